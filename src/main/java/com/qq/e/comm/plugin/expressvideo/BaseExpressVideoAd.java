/*
 * Base for video ads that are drawn from a template. showAd stores the ad info and cache
 * scheduler, has the subclass build its template view through initController, builds a data model
 * through createAdDataModel and loads it into that view. loadAd and show are a second path,
 * through which a subclass drives its own full-screen controller. checkAdInfo allows the template
 * path only when the ad has a template id and the subclass setting is on.
 */
package com.qq.e.comm.plugin.expressvideo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.cache.CacheScheduler;
import com.qq.e.comm.plugin.constants.AdScene;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.model.ExpressRewardVideoAdDataModel;
import com.qq.e.comm.plugin.template.TemplateAd;

public abstract class BaseExpressVideoAd {
   protected TemplateAd videoView;
   protected CacheScheduler cacheController;
   protected BaseAdInfo adInfo;
   /**
    * Read each time a subclass creates a controller or template view, not once at construction.
    */
   protected final ServerSideVerificationProvider verificationProvider;

   public BaseExpressVideoAd(@NonNull ServerSideVerificationProvider verificationProvider) {
       super();
       this.verificationProvider = verificationProvider;
   }

   protected abstract ExpressRewardVideoAdDataModel createAdDataModel(BaseAdInfo adInfo, boolean isPreload, AdScene posId, VideoOption videoOption);

   /**
    * The context goes to the template view only when it is an Activity; otherwise null is passed.
    * Nothing happens until showAd has created the view.
    */
   public void closeAd(Context ctx) {
      if(this.videoView != null) {
         Activity activity = null;
         if(ctx instanceof Activity) {
            activity = (Activity)ctx;
         }

         this.videoView.show(activity, true);
      }

   }

   protected abstract void initController(String appId, String posId, ADListener adListener);

   protected abstract boolean isTemplateEnabled(BaseAdInfo adInfo);

   public abstract void loadAd(Context context, ExpressRewardVideoAdDataModel expressAdData, ADListener listener, AdScene posId);

   public void showAd(BaseAdInfo adInfo, boolean isPreload, AdScene posId, ADListener listener, CacheScheduler cacheController) {
      if(adInfo != null) {
         this.adInfo = adInfo;
         this.cacheController = cacheController;
         // Must run before loadAdData below, because the view is created lazily inside
         // initController. A later call keeps the first view and its listener.
         this.initController(adInfo.getAppId(), adInfo.getPosId(), listener);
         // Autoplay is muted only when not preloading: isPreload false gives muted autoplay, and
         // isPreload true gives sound.
         VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(!isPreload).setDetailPageMuted(false).setAutoPlayPolicy(1).build();
         ExpressRewardVideoAdDataModel adDataModel = this.createAdDataModel(adInfo, isPreload, posId, videoOption);
         adDataModel.setTemplateMode(true);
         adDataModel.setExtInfo(adInfo.getExtInfo());
         adDataModel.setReportData(adInfo.getReportData());
         this.videoView.loadAdData(adDataModel);
      }

   }

   public abstract void show(Context context);

   /**
    * info must be non-null. The result is true only when the template id is non-empty and the
    * subclass's enable check passes.
    */
   public boolean checkAdInfo(BaseAdInfo info) {
      return !TextUtils.isEmpty(info.getTemplateId()) && this.isTemplateEnabled(info);
   }
}
