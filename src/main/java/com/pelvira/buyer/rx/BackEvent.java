/*
 * An app-wide bus. The serialized subject lets post() be called from any thread. As a
 * PublishSubject it delivers only to current subscribers, so earlier posts are lost.
 */
package com.pelvira.buyer.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The title bar's back tap, passed from an activity to the fragment that answers it.
 */
public class BackEvent {
    private static final Subject<Boolean, Boolean> BUS = new SerializedSubject<>(PublishSubject.<Boolean>create());

    public static void post(boolean back) {
        BUS.onNext(back);
    }

    public static Observable<Boolean> toObservable() {
        return BUS;
    }
}
