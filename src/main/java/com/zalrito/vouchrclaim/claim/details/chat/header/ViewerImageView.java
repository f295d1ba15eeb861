/*
 * Custom FrameLayout that shows one Viewer as an avatar with a small caption or a trophy icon.
 * Each constructor inflates the same layout and binds its three child views, so the fields are
 * ready before setViewer is called. setViewer then picks what to show from the Viewer's fields.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class ViewerImageView extends FrameLayout {
    @BindView(R.id.profileWebImage)
    protected ProfileWebImage profileWebImage;

    @BindView(R.id.microText)
    protected TextView microTextView;

    @BindView(R.id.trophyImageView)
    protected ImageView trophyImageView;

    public ViewerImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public ViewerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewerImageView(@NonNull Context context, 
                           @Nullable AttributeSet attrs, 
                           @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout's views as children. Binding must follow
     * the inflate, because it looks the child views up by id in that tree.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.viewer_image_view, this);
        ButterKnife.bind(this, view);
        // Turning off clipping on this view and its padding lets children such as the caption or
        // trophy draw past this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * The viewer must be non-null, since it is read without a check. This method only switches
     * views to VISIBLE, so the caption and trophy keep whatever visibility the layout gives them
     * until a matching Viewer arrives.
     */
    public void setViewer(Viewer viewer) {
        if (!TextUtils.isEmpty(viewer.getMicroText())) {
            // A caption equal to the localized winner string is shown as the trophy icon instead
            // of as text. Any other non-empty caption goes to the text view.
            if (getContext().getString(R.string.winner).equals(viewer.getMicroText())) {
                trophyImageView.setVisibility(VISIBLE);
            } else {
                microTextView.setVisibility(VISIBLE);
                microTextView.setText(viewer.getMicroText());
            }
        }

        // Initials take priority. For example, a Viewer built from a user with no photo gets
        // turquoise initials on white text, while one built from a user with a photo has null
        // imageText and falls through to setUrl. A Viewer built from a null user reaches setUrl
        // with a null URL.
        if (!TextUtils.isEmpty(viewer.getImageText())) {
            profileWebImage.setInitials(viewer.getImageText(),
                    ContextCompat.getColor(getContext(), R.color.zalrito_turqoise),
                    Color.WHITE);
        } else {
            profileWebImage.setUrl(viewer.getProfileImageUrl());
        }
    }
}
