/*
 * Shows a verification overlay containing the address over the host activity's content view, and
 * plays it in and out with animations. The owner constructs it with the activity and address,
 * optionally sets a delegate, and then calls openInstruction. The OK button, or an outside call to
 * onHowDoesThisWorkDismiss, plays the dismiss animation, and only the OK button notifies the
 * delegate.
 */
package com.zalrito.vouchrcommon.ui.login;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.HowItWorksDropDownAnimationListener;
import com.zalrito.vouchrcommon.util.Util;

public class VerifyEmail {

    private TextView _verifyEmailTextView;
    private TextView _emailTextView;
    private Button _ok_Btn;

    /**
     * Null until openInstruction runs, so dismissing before opening does nothing.
     */
    private RelativeLayout verify_email_confirmation;

    private FragmentActivity activity;

    private String email;

    private VerifyEmailDelegate _delegate;

    public VerifyEmail(FragmentActivity activity, String email) {

        this.activity = activity;
        this.email = email;
    }

    public void setVerifyEmailDelegate(VerifyEmailDelegate verifyEmailDelegate) {
        this._delegate = verifyEmailDelegate;
    }

    /**
     * Inflates with attachToRoot false so the views can be configured first, then adds the overlay
     * as the last child of the content view so it draws above everything there. Calling this twice
     * adds a second overlay; MissingEmailActivity guards against that with its null check.
     */
    public void openInstruction() {

        ViewGroup mainLayout = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        verify_email_confirmation = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.verify_email_on_confirmation, mainLayout, false);

        _verifyEmailTextView = (TextView) verify_email_confirmation.findViewById(R.id.verifyEmailTextView);
        _verifyEmailTextView.setTypeface(Util.getBurbankBigRegularBold());

        _emailTextView = (TextView) verify_email_confirmation.findViewById(R.id.emailTextView);
        _emailTextView.setTypeface(Util.getBurbankBigRegularMedium());
        _emailTextView.setText(getVerifyEmailMessage());

        _ok_Btn = (Button) verify_email_confirmation.findViewById(R.id.ok_Btn);
        _ok_Btn.setTypeface(Util.getBurbankBigRegularBold());
        _ok_Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onHowDoesThisWorkDismiss();
                if (_delegate != null) {
                    _delegate.onDone();
                }
            }
        });

        Animation hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.howdoesthisworkanim);
        // The entrance animation is set on frameParent before the overlay is attached, and it
        // plays once the overlay is drawn.
        verify_email_confirmation.findViewById(R.id.frameParent).startAnimation(hideAnimation);

        mainLayout.addView(verify_email_confirmation);
    }

    /**
     * Concatenating onto an empty string turns a null email into the text "null".
     */
    private String getVerifyEmailMessage() {

        String emailString = "";
        emailString += email;

        return emailString;
    }

    /**
     * Plays the dismiss animation on frameParent and hands the activity and overlay to the
     * listener, which receives the animation's events. The overlay field is not cleared and the
     * delegate is not called here, so callers that dismiss directly must drop their own reference.
     */
    public void onHowDoesThisWorkDismiss() {

        if( verify_email_confirmation != null) {
            Animation hideAnimation =  AnimationUtils.loadAnimation(activity, R.anim.howdoesthisworkdismiss);
            HowItWorksDropDownAnimationListener listener = new HowItWorksDropDownAnimationListener();
            listener.currentContext = activity;
            listener.viewToAnimate = verify_email_confirmation;
            hideAnimation.setAnimationListener(listener);
            verify_email_confirmation.findViewById(R.id.frameParent).startAnimation(hideAnimation);
        }
    }

    public interface VerifyEmailDelegate {
        public void onDone();
    }
}
