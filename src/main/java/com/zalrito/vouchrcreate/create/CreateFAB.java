/*
 * Floating action button that gets a spring touch effect, the create icon and a tint color, and on
 * click records an analytics event and starts CreateZalritoActivity through its IntentBuilder.
 * Every constructor funnels into init. In init, ButterKnife binding fills iconCreate and attaches
 * the click handler before the icon is applied.
 */
package com.zalrito.vouchrcreate.create;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

public class CreateFAB extends FloatingActionButton {

    /**
     * Filled by the binding inside init; it is null until ButterKnife.bind runs.
     */
    @BindDrawable(R.drawable.icon_create) protected Drawable iconCreate;

    public CreateFAB(Context context) {
        super(context);
        init(null, 0);
    }

    public CreateFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CreateFAB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Must run first: it sets iconCreate and the click listener that calls openCreateGift, so
        // setImageDrawable below receives the loaded icon.
        ButterKnife.bind(this);

        // Spring animation on touch
        setOnTouchListener(new SpringTouchListener());

        setImageDrawable(iconCreate);
        setBackgroundTintList(getResources()
                .getColorStateList(com.zalrito.vouchrcreate.R.color.zalrito_lightTurqoise));
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, com.zalrito.vouchrcreate.R.styleable.CreateFAB, defStyle, 0);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @OnClick
    protected void openCreateGift() {
        // The event is recorded with no extra properties, before the next screen starts.
        Engine.analyticsManager().track("Create_Zalrito_clicked", null);
        CreateZalritoActivity.IntentBuilder.init().start(getContext());
    }
}
