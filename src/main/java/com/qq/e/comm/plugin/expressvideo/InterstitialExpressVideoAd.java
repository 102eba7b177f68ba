/*
 * Fits a template-drawn, full-screen interstitial video to the interstitial listener codes. On the
 * template path, initController wraps the caller's listener so template event codes come out as
 * interstitial codes, and exposure and close also notify the cache scheduler. On the controller
 * path, loadAd builds an InterstitialAdController from the express data model. show, which needs
 * loadAd to have run first, launches the full-screen activity and relays its event-center codes to
 * the controller's listener. The shown flag is reset by loadAd and set on the first successful
 * show, so each loaded ad is displayed once.
 */
package com.qq.e.comm.plugin.expressvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.constants.AdScene;
import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.core.PluginContext;
import com.qq.e.comm.plugin.fullscreen.ActivityStyle;
import com.qq.e.comm.plugin.fullscreen.FullScreenEventCenter;
import com.qq.e.comm.plugin.intersitial2.express.InterstitialAdController;
import com.qq.e.comm.plugin.intersitial3.InterstitialTemplateAd;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.model.ExpressRewardVideoAdDataModel;
import com.qq.e.comm.plugin.model.InterstitialFSADData;
import com.qq.e.comm.plugin.rewardvideo.RewardHelper;
import com.qq.e.comm.plugin.stat.StatContext;
import com.qq.e.comm.plugin.util.ActivityNames;
import com.qq.e.comm.plugin.util.DebugLog;
import com.qq.e.comm.plugin.util.ShowReporter;
import com.qq.e.comm.util.GDTLogger;

public class InterstitialExpressVideoAd extends BaseExpressVideoAd {
   /**
    * Created by loadAd. show dereferences it, so calling show before loadAd throws a
    * NullPointerException.
    */
   private InterstitialAdController interstitialAd;
   /**
    * Reset by each loadAd and set when show launches the activity. A second show on the same load
    * fails with code 4015.
    */
   private boolean shown;

   public InterstitialExpressVideoAd(@NonNull ServerSideVerificationProvider verificationProvider) {
      super(verificationProvider);
   }

   @Override
   protected ExpressRewardVideoAdDataModel createAdDataModel(BaseAdInfo adInfo, boolean isPreload, AdScene posId, VideoOption videoOption) {
      if(adInfo == null) {
         return null;
      }

      return new ExpressRewardVideoAdDataModel(adInfo.getAppId(), adInfo.getPosId(), adInfo.getRequestId(), adInfo.getAdJson(), AdType.INTERSTITIAL3_FULL, posId, adInfo.getLoadParams(), 0, 0, videoOption);
   }

   @Override
   public void loadAd(Context context, ExpressRewardVideoAdDataModel expressAdData, ADListener listener, AdScene posId) {
      this.shown = false;
      // The scene given to the controller is always AdScene.DEFAULT; the caller's scene goes into
      // the ad data below instead.
      this.interstitialAd = new InterstitialAdController(context, new ADSize(-1, -2), expressAdData.getAppId(), expressAdData.getPosId(), "", AdScene.DEFAULT, listener);
      this.interstitialAd.setServerSideVerificationOptions(this.verificationProvider.getVerificationOptions());
      // Copies the express model into interstitial data marked as coming from a template, so the
      // controller gets the same ad JSON, video option, extra info and report data.
      InterstitialFSADData interstitialFSADData = new InterstitialFSADData(expressAdData.getAppId(), expressAdData.getPosId(), expressAdData.getRequestId(), expressAdData.getAdJson(), expressAdData.getLoadParams(), posId);
      interstitialFSADData.setFromTemplate(true);
      interstitialFSADData.setExtInfo(expressAdData.getExtInfo());
      interstitialFSADData.setVideoOption(expressAdData.getVideoOption());
      interstitialFSADData.setReportData(expressAdData.getReportData());
      this.interstitialAd.loadAdData(interstitialFSADData, true);
   }

   @Override
   protected void initController(String appId, String posId, final ADListener adListener) {
      // The view is built with the plugin's application context rather than one supplied by the
      // caller.
      Context appContext = PluginContext.getInstance().getContext();
      // Only the first call builds the view, so this anonymous listener keeps the adListener from
      // the first showAd.
      if(this.videoView == null) {
         this.videoView = new InterstitialTemplateAd(appContext, appId, posId, new ADListener() {
            public void onADEvent(ADEvent event) {
               if(event != null) {
                  // template events are translated into the interstitial event codes
                  switch(event.getType()) {
                  // Events 100, 103, 105 and 106 are sent on with the stored adInfo as their
                  // parameter. adInfo is read when the event arrives, so it reflects the latest
                  // showAd.
                  case 100:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(100, InterstitialExpressVideoAd.this.adInfo));
                     }
                     break;
                  case 102:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(102));
                     }
                     break;
                  // Besides forwarding the event, this notifies the cache scheduler of exposure.
                  // The scheduler is null when showAd was given none.
                  case 103:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(103, InterstitialExpressVideoAd.this.adInfo));
                     }

                     DebugLog.log("插屏视频显示模板插屏视频曝光 定时缓存:" + InterstitialExpressVideoAd.this.cacheController);
                     if(InterstitialExpressVideoAd.this.cacheController != null) {
                        InterstitialExpressVideoAd.this.cacheController.onAdExposed();
                     }
                     break;
                  // Forwarded only when the event carries a String parameter; otherwise it is
                  // dropped.
                  case 104:
                     String url = event.getParam(String.class);
                     if(adListener != null && url != null) {
                        adListener.onADEvent(new ADEvent(104, url));
                     }
                     break;
                  case 105:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(105, InterstitialExpressVideoAd.this.adInfo));
                     }
                     break;
                  case 106:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(106, InterstitialExpressVideoAd.this.adInfo));
                     }

                     DebugLog.log("插屏视频显示模板插屏视频关闭 定时缓存:" + InterstitialExpressVideoAd.this.cacheController);
                     if(InterstitialExpressVideoAd.this.cacheController != null) {
                        InterstitialExpressVideoAd.this.cacheController.onAdClosed();
                     }
                     break;
                  // The integer parameter picks the outgoing code: 5002 becomes event 207 carrying
                  // that code, and any other value becomes 101. An event with no integer is
                  // dropped.
                  case 107:
                     Integer code = event.getParam(Integer.class);
                     if(code != null && adListener != null) {
                        if(code == 5002) {
                           adListener.onADEvent(new ADEvent(207, code));
                        } else {
                           adListener.onADEvent(new ADEvent(101, code));
                        }
                     }
                     break;
                  case 109:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(109));
                     }
                     break;
                  case 110:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(110));
                     }
                     break;
                  case 201:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(201));
                     }
                     break;
                  // Both template codes become the single outgoing code 202.
                  case 202:
                  case 203:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(202));
                     }
                     break;
                  case 204:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(204));
                     }
                     break;
                  case 206:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(206));
                     }
                     break;
                  case 209:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(209));
                     }
                     break;
                  // Forwarded with its integer parameter only when one is present.
                  case 210:
                     Integer errorCode = event.getParam(Integer.class);
                     if(errorCode != null && adListener != null) {
                        adListener.onADEvent(new ADEvent(210, errorCode));
                     }
                     break;
                  // Template code 1001 goes out renumbered as 211.
                  case 1001:
                     if(adListener != null) {
                        adListener.onADEvent(new ADEvent(211));
                     }
                     break;
                  // Any code not listed above is not passed on and never reaches the caller.
                  default:
                     break;
                  }
               }

            }
         });
         // Set only when the view is first created, so the provider is asked once for each view.
         this.videoView.setServerSideVerificationOptions(this.verificationProvider.getVerificationOptions());
      }

   }

   @Override
   public boolean isTemplateEnabled(BaseAdInfo adInfo) {
      // The per-placement setting uifrtpl2 defaults to 1, so the template path is on unless the
      // setting holds another value.
      return PluginContext.getInstance().getSettings().getInteger("uifrtpl2", adInfo.getPosId(), 1) == 1;
   }

   @Override
   public void show(final Context context) {
      // A null context only logs an error; no show reports are sent in that case.
      if(context == null) {
         GDTLogger.e("广告展示失败，Context为空");
      } else {
         AdType adType = AdType.UNIFIED_INTERSTITIAL_FULLSCREEN;
         // Show-called and show-start are reported before the checks, so every call with a
         // non-null context is counted even when it then fails.
         final StatContext report = this.interstitialAd.getStatContext();
         ShowReporter.reportShowCalled(adType, true, report);
         ShowReporter.reportShowStart(report);
         int code;
         if(this.shown) {
            code = 4015;
            GDTLogger.e("广告展示失败，同一条广告不允许多次展示，请再次拉取后展示");
         } else {
            // Null until the controller has data loaded, which gives code 4014.
            final InterstitialFSADData adData = this.interstitialAd.getAdData();
            if(adData == null) {
               code = 4014;
               GDTLogger.e("广告展示失败，广告数据尚未准备好");
            } else {
               // Set before the success report and the launch, so any later show on this load
               // takes the 4015 branch.
               this.shown = true;
               ShowReporter.reportShowSuccess(report);
               Intent intent = new Intent();
               // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
               // non-Activity context.
               if(!(context instanceof Activity)) {
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               }

               String className;
               // The string l selects the landscape classes and any other value selects portrait.
               // useAltActivity then picks between the two classes for that orientation.
               if("l".equals(PluginContext.getInstance().getDeviceStatus().getScreenOrientation())) {
                  if(!ActivityStyle.useAltActivity()) {
                     className = ActivityNames.landscapeActivity();
                  } else {
                     className = ActivityNames.landscapeAltActivity();
                  }
               } else if(!ActivityStyle.useAltActivity()) {
                  className = ActivityNames.portraitActivity();
               } else {
                  className = ActivityNames.portraitAltActivity();
               }

               intent.setClassName(context, className);
               // The extras tell the launched activity which delegate to use and pass the app id
               // and the loaded ad data.
               intent.putExtra("gdt_activity_delegate_name", "interstitialFullScreen");
               intent.putExtra("appid", adData.getAppId());
               intent.putExtra("admodel", adData);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
               // Taken after startActivity. Event 10009 reports the elapsed time from here; a
               // 10009 arriving 15000 ms later reports 15000.
               long startTime = System.currentTimeMillis();
               // Events are relayed to the controller's listener, which is the one given to
               // loadAd.
               final ADListener adListener = this.interstitialAd.getAdListener();
               final String adId = adData.getTraceId();
               // events from the full screen activity are mapped to listener event codes
               FullScreenEventCenter.getInstance().register(adId, new FullScreenEventCenter.Callback() {
                  @Override
                  public void onEvent(String id, int code, Object obj) {
                     // Events carrying any other id are ignored, so only this ad's events are
                     // relayed.
                     if(id.equals(adId)) {
                        switch(code) {
                        case 10001:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(102));
                           }
                           break;
                        case 10002:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(103));
                           }
                           break;
                        case 10003:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(105));
                           }
                           break;
                        case 10004:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(106));
                           }
                           break;
                        case 10005:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(201));
                           }
                           break;
                        case 10006:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(209));
                           }
                           break;
                        case 10007:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(211));
                           }
                           break;
                        // A payload that is not an Integer is reported as error code -1.
                        case 10008:
                           int errorCode = -1;
                           if(obj instanceof Integer) {
                              errorCode = (Integer)obj;
                           }

                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(210, errorCode));
                           }
                           break;
                        // Both 10009 and 10010 become 202, but only 10009 also records the play
                        // duration.
                        case 10009:
                           ShowReporter.reportPlayDuration(report, System.currentTimeMillis() - startTime);
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(202));
                           }
                           break;
                        case 10010:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(202));
                           }
                           break;
                        case 10011:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(204));
                           }
                           break;
                        case 10012:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(206));
                           }
                           break;
                        case 10013:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(207, obj));
                           }
                           break;
                        // Needs a RewardResult payload. Its reward info goes to the listener as
                        // event 104, and then the reward is reported with the verification info
                        // and the controller's server-side options.
                        case 10014:
                           if(obj instanceof FullScreenEventCenter.RewardResult && adListener != null) {
                              FullScreenEventCenter.RewardResult result = (FullScreenEventCenter.RewardResult)obj;
                              adListener.onADEvent(new ADEvent(104, RewardHelper.toRewardParams(result.rewardInfo)));
                              RewardHelper.reportReward(adData, result.verifyInfo, InterstitialExpressVideoAd.this.interstitialAd.getServerSideVerificationOptions());
                           }
                           break;
                        // Passes the payload on unchanged as event 107.
                        case 10015:
                           if(adListener != null) {
                              adListener.onADEvent(new ADEvent(107, obj));
                           }
                        }
                     }

                  }
               });
               // Returning here skips the failure report, which only the 4015 and 4014 branches
               // reach.
               return;
            }
         }

         // code holds 4015 or 4014, the only values assigned on the way here.
         ShowReporter.reportShowFailed(adType, true, code, report);
      }
   }
}
