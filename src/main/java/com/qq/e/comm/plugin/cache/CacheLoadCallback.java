/*
 * Handles the result of one file download in a batch. A download error, or a file whose MD5
 * differs from the expected one, ends the load on the given CacheManager as failed. Each verified
 * file increments a counter that is passed in and can be shared by several callbacks. Only the
 * callback whose increment reaches the total stores the JSON array under the report key and ends
 * the load as successful.
 */
package com.qq.e.comm.plugin.cache;

import com.qq.e.comm.plugin.download.DownloadCallback;
import com.qq.e.comm.plugin.download.DownloadException;
import com.qq.e.comm.plugin.util.FileUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

class CacheLoadCallback extends DownloadCallback {
    final CacheManager cacheManager;
    final String adInfoKey;
    final long reportStartTime;
    final int totalQueryCount;
    /**
     * incrementAndGet makes the check-and-count step atomic, so with a total of 3 exactly one
     * verified file sees the value 3.
     */
    final AtomicInteger successCount;
    final String cacheReportKey;
    final JSONArray adInfoArray;

    CacheLoadCallback(CacheManager manager, String key, long startTime, int total,
                      AtomicInteger count, String reportKey, JSONArray array) {
        super();
        this.cacheManager = manager;
        this.adInfoKey = key;
        this.reportStartTime = startTime;
        this.totalQueryCount = total;
        this.successCount = count;
        this.cacheReportKey = reportKey;
        this.adInfoArray = array;
    }

    @Override
    public void onError(DownloadException exception) {
        this.cacheManager.finishLoad(false, this.reportStartTime, this.totalQueryCount,
                exception.getErrorCode());
    }

    @Override
    public void onFileLoaded(File file, long fileSize) {
        // adInfoKey serves as the expected MD5 of the downloaded file. On a mismatch the file is
        // deleted so it is not kept, and the load ends with error code 8 instead of a download
        // error code.
        if (!this.adInfoKey.equals(FileUtil.getMd5(file))) {
            file.delete();
            this.cacheManager.finishLoad(false, this.reportStartTime, this.totalQueryCount,
                    8);
            return;
        }

        // Returns until this success is the last one expected. For example, with totalQueryCount 3
        // the first two verified files get 1 and 2 and stop here.
        if (this.successCount.incrementAndGet() != this.totalQueryCount) {
            return;
        }

        this.cacheManager.putCache(this.cacheReportKey, this.adInfoArray);
        this.cacheManager.finishLoad(true, this.reportStartTime, this.totalQueryCount, 0);
    }
}
