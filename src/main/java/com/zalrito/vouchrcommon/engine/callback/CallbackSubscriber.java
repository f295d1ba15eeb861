/*
 * Adapts an RxJava Subscriber to a Callback: each emitted item goes to onSuccess and an error to
 * onError, so a stream of several items calls onSuccess several times, and completion is ignored.
 */
package com.zalrito.vouchrcommon.engine.callback;

import rx.Subscriber;

public class CallbackSubscriber<T> extends Subscriber<T>{

    private Callback<T> _callback;

    // INITIALIZERS
    public CallbackSubscriber(Callback callback){
        _callback = callback;
    }

    // OVERRIDES
    @Override
    public void onCompleted() {
        // nothing
    }

    @Override
    public void onError(Throwable e) {
        _callback.onError(e);
    }

    @Override
    public void onNext(T result) {
        _callback.onSuccess(result);
    }

}
