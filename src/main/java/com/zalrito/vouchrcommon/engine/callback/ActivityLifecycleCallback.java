/*
 * Routes a result to one of two handler pairs depending on whether the activity given at
 * construction is still usable. onSuccess and onError each look the activity up and treat it as
 * gone when it was collected, destroyed or finishing; subclasses must implement the in-lifecycle
 * handlers and may override the out-of-lifecycle ones, which do nothing by default.
 */
package com.zalrito.vouchrcommon.engine.callback;

import android.app.Activity;
import android.support.annotation.CallSuper;

import java.lang.ref.WeakReference;

public abstract class ActivityLifecycleCallback<T> implements Callback<T> {

    /**
     * Weak, so a pending callback does not keep the activity from being garbage-collected.
     */
    private WeakReference<Activity> activityWeakReference;

    public ActivityLifecycleCallback(Activity activity){
        activityWeakReference = new WeakReference<>(activity);
    }


    @Override
    @CallSuper
    public final void onSuccess(T data) {
        final Activity activity = activityWeakReference.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()){
            onSuccessOutOfLifecycle(data);
        }
        else{
            onSuccessInLifecycle(data);
        }
    }

    @Override
    @CallSuper
    public final void onError(Throwable err) {
        final Activity activity = activityWeakReference.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()){
            onErrorOutOfLifecycle(err);
        }
        else{
            onErrorInLifecycle(err);
        }
    }

    public void onSuccessOutOfLifecycle(T data){

    }

    public void onErrorOutOfLifecycle(Throwable e){

    }

    public abstract void onSuccessInLifecycle(T data);

    public abstract void onErrorInLifecycle(Throwable err);

}
