/*
 * Receives one outcome of an async operation: a value or a Throwable.
 */
package com.zalrito.vouchrcommon.engine.callback;

public interface Callback<T> {

    void onSuccess(T data);

    void onError(Throwable err);

}
