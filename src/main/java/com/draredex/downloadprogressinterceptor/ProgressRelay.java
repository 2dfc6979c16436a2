package com.draredex.downloadprogressinterceptor;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class ProgressRelay {
    private final PublishSubject<DownloadProgress> subject = PublishSubject.create();
    /**
     * Hands out the same subject that publish() feeds, so every observer shares one stream.
     */
    public final Observable<DownloadProgress> observe() {
        return subject;
    }
    public final void publish(DownloadProgress progress) {
        subject.onNext(progress);
    }
}
