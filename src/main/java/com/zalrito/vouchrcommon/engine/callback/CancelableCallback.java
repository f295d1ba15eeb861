/*
 * Wraps a Callback and drops every result delivered after cancel is called.
 */
package com.zalrito.vouchrcommon.engine.callback;

public class CancelableCallback<T> implements Callback<T> {

    private Callback<T> callback;

    /**
     * One-way flag: nothing resets it, so once canceled the wrapper stays silent for both success
     * and error.
     */
    private boolean canceled = false;

    public CancelableCallback(Callback<T> callback){
        this.callback = callback;
    }

    public void cancel(){
        canceled = true;
    }

    @Override
    public void onSuccess(T data) {
        if (!canceled){
            callback.onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable err) {
        if (!canceled){
            callback.onError(err);
        }
    }
}
