/*
 * Callback that ignores both success and error results.
 */
package com.zalrito.vouchrcommon.engine.callback;

public class EmptyCallback<T> implements Callback<T> {
    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onError(Throwable err) {

    }
}
