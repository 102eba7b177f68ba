// Stand-in for a part of the ad SDK, which is not rebuilt here: what a file download reports.
package com.qq.e.comm.plugin.download;

import java.io.File;

public abstract class DownloadCallback {
    public abstract void onError(DownloadException exception);

    public abstract void onFileLoaded(File file, long fileSize);
}
