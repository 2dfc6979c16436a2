package com.draredex.downloadprogressinterceptor;

/**
 * Stand-in for the download-progress-interceptor library (JitPack, not served here): one progress
 * event of a download tagged with the request header "download-identifier".
 */
public final class DownloadProgress {
    private final String identifier;
    private final long bytesRead;
    private final long contentLength;

    public DownloadProgress(String identifier, long bytesRead, long contentLength) {
        this.identifier = identifier;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** False when the server sent no Content-Length (e.g. a chunked stream). */
    public boolean isPercentKnown() {
        return contentLength > 0;
    }

    public int getPercent() {
        return isPercentKnown() ? (int) (bytesRead * 100 / contentLength) : 0;
    }
}
