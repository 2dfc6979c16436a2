package com.draredex.downloadprogressinterceptor;

import io.reactivex.o;

public final class ProgressRelay {
    private final io.reactivex.subjects.b<DownloadProgress> subject = io.reactivex.subjects.b.P();
    /**
     * Hands out the same subject that publish() feeds, so every observer shares one stream.
     */
    public final o<DownloadProgress> observe() {
        return subject;
    }
    public final void publish(DownloadProgress progress) {
        subject.onNext(progress);
    }
}
