/*
 * Base for the gift option buttons: a RelativeLayout that inflates a subclass-chosen layout into
 * itself, installs a SpringTouchListener, and shows one corner icon that is a checkmark when
 * checked, a lock when disabled, and hidden otherwise. Subclasses call init from their
 * constructors. init calls getLayout and wires clicks. Subclasses then look up their own views and
 * call initializeStyleableAttr last, because that method fills only views already found. A click
 * reaches the callback stored by setOnClickListener only while isEnabled is true; otherwise the
 * button shakes.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public abstract class BaseOptionButton extends RelativeLayout {
    protected ImageView _iconImageView;
    protected ImageView _btnImageView;
    protected BurbankTextView _imageText;
    protected Drawable _mDefaultImageSrc;

    protected View _mainView;
    protected Context _context;
    /**
     * isChecked records whether the checkmark should come back when the button is re-enabled;
     * isEnabled mirrors setEnabled and decides whether a click is delivered or answered with a
     * shake.
     */
    protected boolean isChecked;
    protected boolean isEnabled;

    /**
     * Callback of the nested OnClickListener type, not View's; it is called only from the View
     * listener installed in init.
     */
    private OnClickListener onClickListener;

    public BaseOptionButton(Context context) {
        super(context);
        _context = context;
        isEnabled = true;
    }

    public BaseOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        isEnabled = true;
    }

    public BaseOptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _context = context;
        isEnabled = true;
    }

    /**
     * Must run once, after the constructor and before anything touches _mainView or
     * _iconImageView. Inflating with this as root attaches the layout's views to the button, so
     * _mainView is the button itself and findViewById searches its new children.
     */
    public void init(Context context, AttributeSet attrs) {
        setOnTouchListener(new SpringTouchListener());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _mainView = inflater.inflate(getLayout(), this);

        _imageText = _mainView.findViewById(R.id.imageText);
        _iconImageView = _mainView.findViewById(R.id.iconImageView);

        // The icon starts hidden; only setEnabled or showCheckedIcon reveal it.
        _iconImageView.setVisibility(View.GONE);

        _mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled) {
                    onClickListener.onClick(v);
                } else {
                    startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                }
            }
        });
    }

    /**
     * Reads the GiftOptionButton attributes and applies each one only if it is present and its
     * target view exists. Because subclasses assign _btnImageView, the default image is applied
     * only when they set that view before calling this. The TypedArray is recycled at the end and
     * must not be used afterwards.
     */
    protected void initializeStyleableAttr(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GiftOptionButton);

        if (a.hasValue(R.styleable.GiftOptionButton_textSize) && _imageText != null) {
            Util.setFontSize(
                    _imageText,
                    a.getString(R.styleable.GiftOptionButton_textSize)
            );
        }

        if (a.hasValue(R.styleable.GiftOptionButton_text) && _imageText != null) {
            _imageText.setText(
                    a.getString(R.styleable.GiftOptionButton_text)
            );
        }

        if (a.hasValue(R.styleable.GiftOptionButton_defaultImageSrc) && _btnImageView != null) {
            _mDefaultImageSrc = a.getDrawable(R.styleable.GiftOptionButton_defaultImageSrc);
            _btnImageView.setImageDrawable(_mDefaultImageSrc);
        }

        a.recycle();
    }

    /**
     * Disabled always shows the lock icon, even when checked. Enabling again restores the
     * checkmark if isChecked is true and hides the icon otherwise. Example: showCheckedIcon, then
     * setEnabled(false), then setEnabled(true) ends with the checkmark visible.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnabled = enabled;
        if (isEnabled) {
            if (isChecked) {
                _iconImageView.setImageDrawable(ContextCompat.getDrawable(_context, R.drawable.icon_checkmark));
                _iconImageView.setVisibility(VISIBLE);
            } else {
                _iconImageView.setVisibility(GONE);
            }
        } else {
            _iconImageView.setImageDrawable(ContextCompat.getDrawable(_context, R.drawable.icon_lockedfield));
            _iconImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the checkmark and isChecked without looking at isEnabled, so on a disabled button it
     * replaces the lock icon.
     */
    public void showCheckedIcon() {
        _iconImageView.setImageDrawable(ContextCompat.getDrawable(_context, R.drawable.icon_checkmark));
        _iconImageView.setVisibility(VISIBLE);
        isChecked = true;
    }

    public void hideCheckedIcon() {
        _iconImageView.setVisibility(GONE);
        isChecked = false;
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, since the nested interface shadows
     * View.OnClickListener inside this class; it only stores the callback.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Layout resource that init inflates; it must contain a view with id iconImageView, because
     * init hides that view without a null check.
     */
    public abstract int getLayout();

    public interface OnClickListener {
        void onClick(View v);
    }
}
