package com.zalrito.vouchrcommon.engine.callback;

public class EmptyCallback implements Callback{
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(Throwable err) {

    }
}
