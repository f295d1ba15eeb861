/*
 * Abstract FrameLayout base for detail headers. It combines back-press handling and
 * ZalritoColorListener with the voucher, initial-data, title, toolbar and teardown hooks that each
 * subclass must supply.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalrito.vouchrclaim.claim.details.chat.ZalritoColorListener;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

public abstract class DetailsHeader extends FrameLayout implements DetailsBackListener, ZalritoColorListener {

    public DetailsHeader(@NonNull Context context) {
        super(context);
    }

    public DetailsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setVoucher(Voucher voucher);

    public abstract void setInitialData(String initialBackgroundUrl, String initialBackgroundColor, String initialProfileImageUrl, String initialTitle);

    public abstract void editTitle();

    public abstract void showToolbar(boolean visible);

    /**
     * May return null, as CommonDetailsHeader's version does.
     */
    public abstract Toolbar getToolbar();

    /**
     * Teardown hook for subclasses; CommonDetailsHeader stops its pending location requests here.
     */
    public abstract void onDestroy();
}
