/*
 * A Runnable that handles one ad record. It parses the ad's info and builds a StatInfo report from
 * the position id, ad type and JSON fields. If CacheManager already has an entry for the app id
 * and path, it reports event 5000024 and stops. Otherwise it syncs the time, converts the info to
 * JSON, reports 5000015, derives a result from that JSON, removes the entry and passes the result
 * to reportResult.
 */
package com.qq.e.comm.plugin.cache;

import com.qq.e.comm.plugin.constants.AdType;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.model.WeChatInfo;
import com.qq.e.comm.plugin.stat.StatInfo;
import com.qq.e.comm.plugin.stat.StatTracker;

import org.json.JSONObject;

class RecordSaveTask implements Runnable {

    final CacheManager cacheManager;
    final JSONObject adJson;
    final String cacheKey;
    final AdType adType;

    RecordSaveTask(CacheManager cacheManager, JSONObject adJson,
                   String cacheKey, AdType adType) {
        this.cacheManager = cacheManager;
        this.adJson = adJson;
        this.cacheKey = cacheKey;
        this.adType = adType;
    }

    @Override
    public void run() {
        WeChatInfo weChatInfo = BaseAdInfo.parseWeChatInfo(adJson);
        StatInfo report = new StatInfo()
                .setPosId(cacheKey).setAdType(adType)
                .setProductType(adJson.optInt("producttype")).setCl(adJson.optString("cl"))
                .setAdInfo(adJson);

        // This early exit only reports the event, so syncTime, removeCache and reportResult are
        // all skipped for an entry that already exists.
        if (cacheManager.hasCache(weChatInfo.appId, weChatInfo.path)) {
            StatTracker.reportEvent(5000024, report);
            return;
        }

        cacheManager.syncTime(System.currentTimeMillis());

        JSONObject recordJson = WeChatHelper.toJson(weChatInfo);
        // Taken before event 5000015 and the parseSize step. It is then handed to reportResult
        // together with parseSize's result.
        long saveStartTime = System.currentTimeMillis();
        StatTracker.reportEvent(5000015, report);

        int saveResult = WeChatHelper.parseSize(recordJson);
        // removeCache runs after parseSize and before reportResult, using the same app id and path
        // that hasCache checked.
        cacheManager.removeCache(weChatInfo.appId, weChatInfo.path);

        cacheManager.reportResult(saveStartTime, saveResult, report);
    }
}
