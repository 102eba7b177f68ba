// Stand-in for a part of the ad SDK, which is not rebuilt here: a failed download and its code.
package com.qq.e.comm.plugin.download;

public class DownloadException extends Exception {
    private final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
