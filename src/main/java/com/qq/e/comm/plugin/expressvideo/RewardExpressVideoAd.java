/*
 * Fits a template-drawn reward video to the reward listener codes. initController builds the
 * template view once and forwards every event unchanged, also notifying the cache scheduler on 103
 * and 106. loadAd builds a RewardVideoAdController whose wrapping listener drops event 100. show,
 * which needs loadAd to have run first, plays it in the given Activity or else through the
 * application context.
 */
package com.qq.e.comm.plugin.expressvideo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.constants.AdScene;
import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.core.PluginContext;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.model.ExpressRewardVideoAdDataModel;
import com.qq.e.comm.plugin.model.RewardADData;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoAdController;
import com.qq.e.comm.plugin.rewardvideo2.RewardTemplateAd;
import com.qq.e.comm.plugin.util.DebugLog;

public class RewardExpressVideoAd extends BaseExpressVideoAd {
   /**
    * Created by loadAd; show dereferences it without a null check.
    */
   private RewardVideoAdController rewardAd;

   public RewardExpressVideoAd(@NonNull ServerSideVerificationProvider verificationProvider) {
      super(verificationProvider);
   }

   @Override
   protected ExpressRewardVideoAdDataModel createAdDataModel(BaseAdInfo adInfo, boolean isPreload, AdScene posId, VideoOption videoOption) {
      if(adInfo == null) {
         return null;
      }

      return new ExpressRewardVideoAdDataModel(adInfo.getAppId(), adInfo.getPosId(), adInfo.getRequestId(), adInfo.getAdJson(), AdType.REWARDVIDEOAD2, posId, adInfo.getLoadParams(), 0, 0, videoOption);
   }

   @Override
   public void loadAd(Context context, ExpressRewardVideoAdDataModel expressAdData, final ADListener listener, AdScene posId) {
      // The wrapper forwards every event except type 100, and sends nothing when the listener is
      // null.
      this.rewardAd = new RewardVideoAdController(context, expressAdData.getAppId(), expressAdData.getPosId(), expressAdData.getRequestId(), new ADListener() {
         public final void onADEvent(ADEvent event) {
            if(event != null && listener != null && event.getType() != 100) {
               listener.onADEvent(event);
            }

         }
      });
      this.rewardAd.setServerSideVerificationOptions(this.verificationProvider.getVerificationOptions());
      // Copies the express model into reward data marked as coming from a template, together with
      // the caller's scene.
      RewardADData rewardADData = new RewardADData(expressAdData.getAppId(), expressAdData.getPosId(), expressAdData.getRequestId(), expressAdData.getAdJson(), expressAdData.getLoadParams(), posId);
      rewardADData.setFromTemplate(true);
      rewardADData.setExtInfo(expressAdData.getExtInfo());
      rewardADData.setReportData(expressAdData.getReportData());
      this.rewardAd.loadAdData(rewardADData, false, true);
   }

   @Override
   protected void initController(String appId, String posId, final ADListener adListener) {
      Context appContext = PluginContext.getInstance().getContext();
      if(this.videoView == null) {
         this.videoView = new RewardTemplateAd(appContext, appId, posId, new ADListener() {
            public void onADEvent(ADEvent event) {
               // With a null listener the cache hooks below are skipped too, since they sit inside
               // this check.
               if(event != null && adListener != null) {
                  // Forwarded before the cache hooks run, so the caller sees each event before the
                  // scheduler is told.
                  adListener.onADEvent(event);
                  switch(event.getType()) {
                  case 103:
                     DebugLog.log("激励视频显示模板激励视频曝光 定时缓存:" + RewardExpressVideoAd.this.cacheController);
                     if(RewardExpressVideoAd.this.cacheController != null) {
                        RewardExpressVideoAd.this.cacheController.onAdExposed();
                     }
                     break;
                  // Falls through into the empty default, so nothing further follows the close
                  // hook.
                  case 106:
                     DebugLog.log("激励视频显示模板激励视频关闭 执行缓存:" + RewardExpressVideoAd.this.cacheController);
                     if(RewardExpressVideoAd.this.cacheController != null) {
                        RewardExpressVideoAd.this.cacheController.onAdClosed();
                     }
                  default:
                  }
               }

            }
         });
         this.videoView.setServerSideVerificationOptions(this.verificationProvider.getVerificationOptions());
      }

   }

   @Override
   public boolean isTemplateEnabled(BaseAdInfo adInfo) {
      // The per-placement setting rvrtpl2 defaults to 1, so the template path is on unless it
      // holds another value.
      return PluginContext.getInstance().getSettings().getInteger("rvrtpl2", adInfo.getPosId(), 1) == 1;
   }

   @Override
   public void show(Context context) {
      // An Activity context shows the ad in that Activity. Any other context, null included, falls
      // back to the plugin's application context.
      if(context instanceof Activity) {
         this.rewardAd.showInActivity((Activity)context, false, true);
      } else {
         this.rewardAd.show(PluginContext.getInstance().getContext(), true, true);
      }

   }
}
