/*
 * Assigns OldRevealView's seven view fields from the source view by id, and reads its half-margin
 * dimension as a pixel size. unbind sets those seven fields to null; calling it a second time
 * throws. No click listener is set, so unbind has no listener to clear, unlike the NoteView
 * binding.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.ZalritoView;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class OldRevealView_ViewBinding implements Unbinder {
    private OldRevealView target;

    @UiThread
    public OldRevealView_ViewBinding(OldRevealView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from the inflated layout or
        // the view is not of the given type, so a layout change shows up when the view is
        // constructed.
        target.chatBubbleLayout = Utils.findRequiredViewAsType(source, R.id.chatBubbleLayout, "field 'chatBubbleLayout'", RelativeLayout.class);
        target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", ViewGroup.class);
        target.bubbleViewTextView = Utils.findRequiredViewAsType(source, R.id.bubbleViewTextView, "field 'bubbleViewTextView'", TextView.class);
        target.bubbleUserImageView = Utils.findRequiredViewAsType(source, R.id.gameEndProfileImageID, "field 'bubbleUserImageView'", ProfileWebImage.class);
        target.sendToFriendButton = Utils.findRequiredViewAsType(source, R.id.sendToFreindBtn, "field 'sendToFriendButton'", Button.class);
        target.zalritoView = Utils.findRequiredViewAsType(source, R.id.zalritoView, "field 'zalritoView'", ZalritoView.class);
        target.cardPreviewView = Utils.findRequiredViewAsType(source, R.id.cardPreviewView, "field 'cardPreviewView'", WebImage.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Rounded to whole pixels, so it can be used directly in setMargins.
        target.defaultHalfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
    }

    @CallSuper
    @Override
    public void unbind() {
        OldRevealView target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // defaultHalfMargin is a plain int and keeps its value after unbinding.
        target.chatBubbleLayout = null;
        target.bubbleView = null;
        target.bubbleViewTextView = null;
        target.bubbleUserImageView = null;
        target.sendToFriendButton = null;
        target.zalritoView = null;
        target.cardPreviewView = null;
    }
}
