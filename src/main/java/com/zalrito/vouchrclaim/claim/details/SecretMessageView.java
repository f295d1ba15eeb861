/*
 * Shows a voucher's secret message next to its creator's profile image in a frame layout that
 * inflates its own child layout. Every constructor ends in init, so the bound child views exist
 * before setZalrito fills them.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

/**
 * Displays given message with sender's profile photo next to it.
 */
public class SecretMessageView extends FrameLayout {
    @BindView(R.id.secretProfileImageView)
    protected ProfileWebImage profileWebImageView;

    @BindView(R.id.secretBubbleView)
    protected TextView secretMessageTextView;

    @BindView(R.id.secretMessageContainer)
    protected ViewGroup secretMessageContainer;


    public SecretMessageView(@NonNull Context context) {
        // Chains to the three-argument constructor, so init runs on every construction path.
        this(context, null);
    }

    public SecretMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecretMessageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children, and
        // ButterKnife.bind must come after it, since the required ids are only found once they are
        // in the hierarchy.
        inflate(getContext(), R.layout.secret_message_view, this);
        ButterKnife.bind(this);

        // Prevent clicks from passing through this view to views below
        setClickable(true);
    }

    public void setZalrito(Voucher voucher) {
        // Set secret message and sender's profile photo
        profileWebImageView.setUser(voucher.getCreator());
        secretMessageTextView.setText(voucher.getSecretMessage());
    }
}
