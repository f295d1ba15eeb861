/*
 * Builds a FrameLayout button holding a text label and a loading spinner, which ButterKnife binds
 * after a fixed layout is inflated. init reads the button's type from styled attributes and picks
 * a background and top text padding for it. It then applies any explicit background, tint, text,
 * text colour and text size from XML. Each background change keeps two copies of the drawable: one
 * shown normally and one recoloured darker, which a StateListDrawable shows while pressed, focused
 * or selected. setTint recolours both copies, and onAttachedToWindow gives ROUND buttons fixed
 * margins inside a BottomBarLayout.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;
import com.urbanairship.R;

/**
 * A bottom bar button whose background shape and padding follow its {@link TopAngleType}.
 */
public class BottomBarButton extends FrameLayout
{

    /**
     * Types for a bottom button view
     */
    public enum TopAngleType
    {
        /**
         * The numbers match the integer read from the first entry of the BottomBarButton styleable
         * in init, so reordering the constants does not change which XML value selects which type.
         */
        ANGLED(0), FLAT(1), ROUND(2);
        int value;

        /**
         * Linear search over the constants; any value other than 0, 1 or 2 throws
         * IllegalArgumentException, so an unknown attribute value fails inflation instead of
         * falling back to some type.
         */
        public static TopAngleType fromValue(int value) {
            for (TopAngleType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }

        TopAngleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Filled in pixels by the generated binding class when ButterKnife.bind runs in init, and zero
     * before that; angled buttons use it as the label's top padding.
     */
    protected @BindDimen(R.dimen.default_half_margin)
    int angledTopPadding;

    /**
     * Set once in init on both branches; onAttachedToWindow and BottomBarLayout read it through
     * getType.
     */
    private TopAngleType topAngleType;


    @BindView(com.zalrito.vouchrcommon.R.id.sendButtonText) protected TextView textView;
    @BindView(com.zalrito.vouchrcommon.R.id.dialogLoading) protected ProgressBar loadingSpinner;
    /**
     * Copy shown in the default state; setTint recolours it.
     */
    private Drawable backgroundDrawable;
    /**
     * Copy shown while pressed, focused or selected; setBackground and setBackgroundResource give
     * it the black30 filter, and setTint replaces that with a darkened tint.
     */
    private Drawable imageDarkening;

    public BottomBarButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Constructor used by XML inflation; it passes the library's own style attribute so a theme
     * can style every button through it.
     */
    public BottomBarButton(Context context, AttributeSet attrs) {
        super(context, attrs, com.zalrito.vouchrcommon.R.attr.obbetec_BottomBarButtonStyle);
        init(context, attrs, com.zalrito.vouchrcommon.R.attr.obbetec_BottomBarButtonStyle);
    }

    public BottomBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes reaches only the superclass; init still uses BottomBarButtonStyle as its default
     * style resource.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomBarButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only ROUND buttons get margins here; other types keep whatever margins their layout
        // params already have.
        switch (topAngleType) {
            default:
                break;
            case ROUND:
                // The cast holds because BottomBarLayout is a LinearLayout, whose params extend
                // MarginLayoutParams. The margins become 16dp, 8dp, 16dp and 16dp converted to
                // pixels, and BottomBarLayout keeps the 8dp top because it returns a non-angled
                // button's own top margin.
                if (getParent() instanceof BottomBarLayout) {
                    ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) this.getLayoutParams();
                    params.setMargins(Util.dpToPixel(16), Util.dpToPixel(8), Util.dpToPixel(16),
                                      Util.dpToPixel(16));
                }
                break;
        }

    }

    /**
     * Inflates the layout and applies the styled attributes (type, background, tint and text).
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Must come before ButterKnife.bind, which looks up the label and spinner among the
        // inflated children and fills angledTopPadding.
        inflate(context, com.zalrito.vouchrcommon.R.layout.bottom_bar_button, this);

        ButterKnife.bind(this);

        TypedArray a;
        // Layout-preview path: no styled type is read and the button is always shown as ROUND with
        // the preview colour; setBackgroundResource loads no drawables in this mode.
        if (this.isInEditMode()) {
            topAngleType = TopAngleType.ROUND;
            setBackgroundResource(com.zalrito.vouchrcommon.R.drawable.btn_rounded_turquoise);
            textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(),
                                textView.getPaddingBottom());
            setOnTouchListener(new SpringTouchListener());
            setTint(getResources().getColor(com.zalrito.vouchrcommon.R.color.zalrito_lightTurqoise));
            // Each attribute is read through its own one-element TypedArray, so index 0 is always
            // the requested attribute.
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            setText(a.getString(0));
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            // Falls back to the label's current default colour when the XML sets none.
            setTextColor(a.getColor(0, getTextColor()));
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
            int fontSize = a.getDimensionPixelSize(0, 0);
            // Zero means no textSize attribute, so the layout's own size is kept; a set size is
            // applied in pixels because getDimensionPixelSize has already converted it.
            if (fontSize != 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
            a.recycle();

        }
        else {
            loadingSpinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context,
                                                                                            com.zalrito.vouchrcommon.R.color.white),
                                                                     PorterDuff.Mode.MULTIPLY);

            // The type defaults to 0, which is ANGLED, when neither the XML, the theme attribute
            // nor BottomBarButtonStyle sets it.
            a = context.obtainStyledAttributes(attrs, com.zalrito.vouchrcommon.R.styleable.BottomBarButton, defStyleAttr,
                                               com.zalrito.vouchrcommon.R.style.BottomBarButtonStyle);
            topAngleType = TopAngleType.fromValue(a.getInt(0, 0));
            switch (topAngleType) {
                case ANGLED:
                    // Angled buttons keep the bound half-margin as top padding on the label; the
                    // other two types set it to zero.
                    setBackgroundResource(com.zalrito.vouchrcommon.R.drawable.btn_createsend_on);
                    textView.setPadding(textView.getPaddingLeft(), angledTopPadding,
                                        textView.getPaddingRight(), textView.getPaddingBottom());
                    break;
                case ROUND:
                    setBackgroundResource(com.zalrito.vouchrcommon.R.drawable.btn_rounded_turquoise);
                    textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(),
                                        textView.getPaddingBottom());
                    // Only ROUND buttons get the spring touch listener.
                    this.setOnTouchListener(new SpringTouchListener());
                    break;
                case FLAT:
                    setBackgroundResource(com.zalrito.vouchrcommon.R.drawable.btn_pixel);

                    textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(),
                                        textView.getPaddingBottom());
                    break;
                default:
                    break;
            }
            a.recycle();

            // An explicit android:background replaces the type's background, and setBackground
            // rebuilds both copies from it.
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            Drawable background = a.getDrawable(0);
            if (background != null) {
                setBackground(background);
            }
            a.recycle();

            // The styleable is read a second time because the first TypedArray has already been
            // recycled.
            a = context.obtainStyledAttributes(attrs, com.zalrito.vouchrcommon.R.styleable.BottomBarButton, defStyleAttr,
                                               com.zalrito.vouchrcommon.R.style.BottomBarButtonStyle);
            // A background_color of 0 counts as unset and the code falls back to android:tint; if
            // that is missing too, setTint(0) clears the filter on the normal copy and leaves the
            // pressed copy at black30.
            int color = a.getColor(com.zalrito.vouchrcommon.R.styleable.BottomBarButton_background_color, 0);
            if (color != 0) {
                setTint(color);
            }
            else {
                // Recycled here because a is reassigned; the recycle after the if/else then
                // releases whichever array is current.
                a.recycle();

                a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.tint});

                color = a.getColor(0, 0);
                setTint(color);
            }
            a.recycle();

            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            setText(a.getString(0));
            a.recycle();

            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            setTextColor(a.getColor(0, getTextColor()));
            a.recycle();

            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
            int fontSize = a.getDimensionPixelSize(0, 0);
            if (fontSize != 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
            a.recycle();

            // setElevation takes pixels, so this is 2px, not 2dp.
            setElevation(2);
        }
    }

    public TopAngleType getType() {
        return topAngleType;
    }

    /**
     * Swaps the label and the spinner, so after any call exactly one of the two is visible.
     */
    public void loadingInButton(boolean loading) {
        if (loading) {
            loadingSpinner.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        }
        else {
            loadingSpinner.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: for a tint c the normal copy is drawn in c and the pressed copy in
     * Util.darkenColor(c); SRC_IN keeps each drawable's shape and alpha but fills it with that
     * flat colour.
     */
    public void setTint(@ColorInt int color) {
        if (backgroundDrawable != null) {
            // mutate stops the colour filter from spreading to other drawables that share this
            // one's constant state.
            backgroundDrawable.mutate();
            if (color != 0) {
                backgroundDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                imageDarkening.setColorFilter(Util.darkenColor(color), PorterDuff.Mode.SRC_IN);
            }
            else {
                backgroundDrawable.clearColorFilter();

                imageDarkening.setColorFilter(getResources().getColor(com.zalrito.vouchrcommon.R.color.black30),
                                              PorterDuff.Mode.SRC_IN);
            }
        }

        super.setBackground(getDimmedDrawable());
    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    public int getTextColor() {
        // Returns only the default colour of the label's colour state list, so pressed or disabled
        // colours are not reported.
        return textView.getTextColors().getDefaultColor();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(@StringRes int text) {
        textView.setText(text);
    }

    public void setTextSize(int unit, float size) {
        textView.setTextSize(unit, size);
    }

    /**
     * Loads the resource twice so the normal and darkened copies are separate mutated drawables,
     * and a filter on one does not show on the other.
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resid) {

        if (!this.isInEditMode()) {
            imageDarkening = getResources().getDrawable(resid).mutate();

            imageDarkening.setColorFilter(getResources().getColor(com.zalrito.vouchrcommon.R.color.black30),
                                          PorterDuff.Mode.SRC_IN);

            backgroundDrawable = getResources().getDrawable(resid).mutate();
        }

        super.setBackground(getDimmedDrawable());
    }

    /**
     * The normal copy is a new drawable made from the argument's constant state, while the
     * argument itself becomes the darkened copy, so the caller's drawable receives the black30
     * filter.
     */
    @Override
    public void setBackground(Drawable background) {
        backgroundDrawable = background.getConstantState().newDrawable().mutate();

        imageDarkening = background.mutate();

        imageDarkening.setColorFilter(getResources().getColor(com.zalrito.vouchrcommon.R.color.black30),
                                      PorterDuff.Mode.SRC_IN);
        super.setBackground(getDimmedDrawable());
    }

    /**
     * StateListDrawable uses the first state set that matches, so the empty set must come last as
     * the fallback; pressed, focused and selected all show the darkened copy.
     */
    private Drawable getDimmedDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, imageDarkening);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, imageDarkening);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, imageDarkening);
        stateListDrawable.addState(new int[]{}, backgroundDrawable);
        return stateListDrawable;
    }
}
