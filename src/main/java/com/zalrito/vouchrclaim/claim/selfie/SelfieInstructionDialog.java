/*
 * An instruction overlay that shows the voucher creator's photo and photo prompt. It is not a
 * window dialog: init inflates a dark-themed layout, and show adds it on top of the activity's
 * content view. The confirm button notifies the SelfieDialogListener and removes the overlay
 * unless the optional Listener claims the press. The secondary button either skips the photo step
 * or explains why a photo is required, depending on the voucher. The context must be an Activity,
 * and showHelp also casts it to ClaimActivity.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialogFactory;
import com.zalrito.vouchrcommon.util.AnimationUtil;

public class SelfieInstructionDialog {


    private ViewGroup mainLayout;
    private Context context;
    private Voucher voucher;
    /**
     * When present and its onDonePressed returns true, the overlay stays attached after the
     * confirm button is pressed.
     */
    @Nullable private Listener listener;

    /**
     * A single slot; each call to addSelfieDialogListener replaces the previous listener.
     */
    private SelfieDialogListener selfieDialogListener;

    @BindView(R.id.reaction_profileImg) protected ProfileWebImage profileWebImage;
    @BindView(R.id.selfieBubbleText) protected TextView selfieBubbleText;
    @BindView(R.id.secondaryActionButton) protected TextView secondaryActionButton;

    public interface Listener {
        boolean onDonePressed();
    }

    public SelfieInstructionDialog(Context context, Voucher voucher) {
        this.context = context;
        this.voucher = voucher;
        init();
    }

    public void init() {
        // The theme wrapper applies only to the views inflated here, not to the host activity.
        Context context = new ContextThemeWrapper(this.context, R.style.Theme_Zalrito_Base_Dark_NoActionBar);
        // Inflated with no parent and not attached, so the overlay appears only when show adds it
        // to a container.
        mainLayout = (ViewGroup) ((Activity) this.context).getLayoutInflater()
                .cloneInContext(context)
                .inflate(R.layout.dialog_selfie_instruction, null ,false);
        // A clickable root consumes touches, so taps on the overlay do not reach the screen
        // underneath.
        mainLayout.setClickable(true);
        ButterKnife.bind(this, mainLayout);
        profileWebImage.enableBorder(true);
        profileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);

        // A null voucher leaves the photo, prompt and button text as the layout defines them.
        if (voucher != null) {
            profileWebImage.setUrl(voucher.getCreator().getPhotoUrl());
            selfieBubbleText.setText(voucher.getPhotoPrompt());
            selfieBubbleText.setMovementMethod(new ScrollingMovementMethod());
            // Only vouchers that require a thank-you photo get the explanatory label on the
            // secondary button.
            if (voucher.thankYouPhotoRequired()) {
                secondaryActionButton.setText(this.context.getString(R.string.why_do_i_have_to_take_a_photo));
            }
        }


        AnimationUtil.animateViewEntrance(mainLayout, 300, 50);
    }

    public void show() {
        // android.R.id.content is the activity's content frame, so the overlay covers the
        // activity's own views.
        ViewGroup content = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        show(content);
    }

    public void addSelfieDialogListener(SelfieDialogListener selfieDialogListener) {
        this.selfieDialogListener = selfieDialogListener;
    }

    public void show(ViewGroup container) {
        // Call once for each removal: adding a view that already has a parent throws.
        container.addView(mainLayout);
    }

    @OnClick(R.id.gotItBtn)
    public void onDone() {
        Engine.analyticsManager().track("Photo_take_photo_clicked", null);
        // The SelfieDialogListener is notified before the removal decision and regardless of its
        // outcome.
        if (selfieDialogListener != null) {
            selfieDialogListener.okClicked();
        }

        if (listener == null || !listener.onDonePressed()) {
            // Assumes show has already attached the overlay; otherwise getParent returns null.
            ViewGroup contentGroup = (ViewGroup) mainLayout.getParent();
            contentGroup.removeView(mainLayout);
        }
    }

    @OnClick(R.id.secondaryActionButton)
    protected void showHelp() {
        ClaimActivity claimActivity = (ClaimActivity) context;
        // A null voucher is treated as an optional photo.
        if (voucher == null || !voucher.thankYouPhotoRequired()){
            // photo is optional: skip it and proceed
            if (claimActivity.onlyThankyouPhoto()) {
                // When only a thank-you photo was pending, the activity is closed. Otherwise the
                // photo is skipped, the claim continues and the overlay is removed.
                claimActivity.finish();
            } else {
                claimActivity.skipPhotoAndClaim();
                Engine.analyticsManager().track("Claim_Photo_do_later_clicked", null);
                ViewGroup contentGroup = (ViewGroup) mainLayout.getParent();
                contentGroup.removeView(mainLayout);
            }
        } else {
            Engine.analyticsManager().track("Claim_Photo_why_have_do_this_clicked", null);
            // The required-photo branch shows a tip and leaves this overlay in place.
            ZalritoDialogFactory.showTakeAPhotoTip(claimActivity, voucher);
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }
}
