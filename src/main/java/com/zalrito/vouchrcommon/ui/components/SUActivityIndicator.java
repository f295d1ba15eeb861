package com.zalrito.vouchrcommon.ui.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.SULogger;

/**
 * <b>Simple activity indicator class.</b>
 * <code><pre>
 * {@code
 * You can call this object with -
 *
 * SUActivityIndicator activityIndicator = new SUActivityIndicator();
 *
 * activityIndicator.setBackgroundColor (color);
 *
 * activityIndicator.showLoadingActivity (activity, layoutViewIDToDisplayActivityIndicatorOver);
 *
 * ...
 *
 * activityIndicator.stopLoadingActivity (activity)
 *
 * }
 * </pre>
 * </code>
 */

public class SUActivityIndicator {

    /**
     * backgroundColorSet marks whether a color has been set; any int, including
     * Integer.MIN_VALUE (half-transparent black), can be applied.
     */
    private int backgroundColor = Integer.MIN_VALUE;
    private boolean backgroundColorSet = false;
    private volatile boolean showingIndicator = false;
    private ViewGroup activityIndicatorLayout = null;
    private ProgressDialog progressDialog;

    public SUActivityIndicator() {
    }

    /** Set the background color of the activity indicator */
    public void setBackgroundColor( @ColorInt int backgroundColor ) {
        this.backgroundColor = backgroundColor;
        this.backgroundColorSet = true;
        // Without a layout yet, the color is only stored and is applied when the layout is
        // inflated.
        if (activityIndicatorLayout != null) {
            activityIndicatorLayout.setBackgroundColor(this.backgroundColor);
        }
    }

    private void displayLoading( final Activity activity ) {

        // showingIndicator becomes true when the show is posted; the runnable does nothing if a
        // stop has cleared it before it runs on the UI thread.
        showingIndicator = true;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!showingIndicator) {
                    return;
                }
                // Touches outside do not cancel the dialog, but cancelling it, for example with
                // back, finishes the activity.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                progressDialog.show();
                progressDialog.setContentView( R.layout.loading_layout );
                // Dimming is off and the window background is transparent, so only the loading
                // layout shows over the activity.
                progressDialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activityIndicatorLayout.setVisibility( View.VISIBLE );
                showingIndicator = true;
            }
        });
    }

    public void showLoadingActivity( Activity onThisActivity, int viewIDtoShowIndicatorOn) {
        SULogger.v("SUActivityIndicator", ".showLoadingActivity()");

        // The call is ignored for a null activity or while the indicator is already showing.
        if (onThisActivity != null && showingIndicator == false) {
            // Later calls reuse the layout and dialog made on the first call, ignoring the new
            // view id.
            if (activityIndicatorLayout != null) {
                displayLoading(onThisActivity);
            }
            else {
                // The id must name a ViewGroup in this activity's current layout.
                ViewGroup containerFrame = (ViewGroup) onThisActivity.findViewById(viewIDtoShowIndicatorOn);

                // attachToRoot is false, so the container's layout params are used and the view is
                // added explicitly below.
                activityIndicatorLayout = (ViewGroup) onThisActivity.getLayoutInflater().inflate(
                        R.layout.su_activity_indicator, containerFrame, false);

                containerFrame.addView(activityIndicatorLayout);

                if (backgroundColorSet) {
                    activityIndicatorLayout.setBackgroundColor(backgroundColor);
                }

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(onThisActivity);
                }
                displayLoading(onThisActivity);
            }
        }
    }

    public void stopLoadingActivity(Activity activity) {

        SULogger.v("SUActivityIndicator", ".stopLoadingActivity()");

        // Nothing happens unless a show has been posted.
        if( showingIndicator ) {
            showingIndicator = false;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The layout stays attached to its container and is only hidden, and the
                    // dialog is kept for reuse by the next show.
                    activityIndicatorLayout.setVisibility( View.GONE );
                    progressDialog.dismiss();
                }
            });
        }
    }
}
