/*
 * Fills CreditCardView's shadow field with the credit_card_shadow dimension in pixels. Every
 * constructor ends in the Context one, taking the context from the target or from the source view.
 */
package com.zalrito.vouchrcreate.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.zalrito.vouchrcreate.R;

public class CreditCardView_ViewBinding implements Unbinder {
    @UiThread
    public CreditCardView_ViewBinding(CreditCardView target){
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public CreditCardView_ViewBinding(CreditCardView target, View source){
        this(target, source.getContext());
    }

    @UiThread
    public CreditCardView_ViewBinding(CreditCardView target, Context context){
        Resources res = context.getResources();

        target.shadow = res.getDimensionPixelSize(R.dimen.credit_card_shadow);
    }

    /**
     * Nothing needs releasing, since only a resource value is bound and no views or listeners are
     * held.
     */
    @Override
    @CallSuper
    public void unbind(){
    }
}
