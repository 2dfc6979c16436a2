package com.draredex.downloadprogressinterceptor;

/**
 * Callback interface; each call carries the url it refers to plus its byte counts.
 */
public interface ProgressListener {
    void onProgress(String url, long bytesRead, long totalBytes, boolean done);
}
