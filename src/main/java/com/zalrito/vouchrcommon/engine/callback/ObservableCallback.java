/*
 * Exposes Callback results as an Observable backed by a BehaviorSubject, so a subscriber still
 * receives the latest success value if it subscribes after that value arrived; an error ends the
 * stream.
 */
package com.zalrito.vouchrcommon.engine.callback;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class ObservableCallback<T> implements Callback<T> {

    private Subject<T, T> subject = BehaviorSubject.create();

    @Override
    public final void onSuccess(T data) {
        subject.onNext(data);
    }

    @Override
    public final void onError(Throwable err) {
        if (err != null){
            subject.onError(err);
        }
        else{
            // Substitutes an exception so subscribers always receive a non-null Throwable.
            subject.onError(new NullPointerException("Null Error sent to onError"));
        }
    }

    public Observable<T> asObservable(){
        return subject.asObservable();
    }

}
