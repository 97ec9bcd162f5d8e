/*
 * Wraps Retrofit's Observable replies. subscribe runs a call on the io scheduler, delivers on the
 * main thread and registers the subscription with RxUtil. The observer turns each BaseApiModel
 * into onSuccess or onFailure by its errorCode, and any error raised by the stream becomes
 * onFailure with the fixed NETWORK_ERROR text.
 */
package com.pelvira.buyer.interface_api;

import com.pelvira.buyer.util.RxUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives a server call's answer on the main thread: the result of a 0 errorCode, or the
 * errorDesc of any other, or the network error.
 */
public abstract class ApiObserver<T> implements Observer<BaseApiModel<T>> {
    static final String NETWORK_ERROR = "网络连接失败";

    /** Runs the call off the main thread and keeps its subscription in RxUtil. */
    public static <T> Subscription subscribe(Observable<BaseApiModel<T>> call, ApiObserver<T> observer) {
        Subscription subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        RxUtil.addSubscription(subscription);
        return subscription;
    }

    protected abstract void onSuccess(T result);

    protected abstract void onFailure(String message);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(NETWORK_ERROR);
    }

    @Override
    public void onNext(BaseApiModel<T> response) {
        // The constant comes first, so a null errorCode counts as a failure instead of throwing.
        if ("0".equals(response.getErrorCode())) {
            onSuccess(response.getResultObject());
        } else {
            onFailure(response.getErrorDesc());
        }
    }
}
