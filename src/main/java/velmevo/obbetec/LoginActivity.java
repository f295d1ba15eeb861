/*
 * Shows the login wall and signs the user in with Facebook or Google through the engine's user
 * manager, then forwards to the launcher activity. setViews styles the screen from the current
 * intent. A promo flag switches to a white theme, and optional extras supply a round image and the
 * two message texts, which otherwise come from settings resources looked up by key. A login
 * attempt saves the chosen type, shows a loading overlay and, on failure, branches by error. An
 * HTTP 404 leads to registration, sometimes after e-mail confirmation, and contact problems open
 * an e-mail issue view; both paths call loginInternal again on success. The logout and
 * forced-upgrade observers are registered only between onResume and onPause.
 */
package velmevo.obbetec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.OperationCanceledException;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.facebook.FacebookOperationCanceledException;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.UserManager;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.login.EmailSetupHelper;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.net.HttpURLConnection;

import velmevo.obbetec.ui.settings.UpdateApplicationDialog;

public class LoginActivity extends ZalritoActivity {

    //region constants

    public static final int REQUEST_FB_LOGIN = 1;

    /**
     * Key under which loginInternal persists the chosen type's credential string before each
     * attempt.
     */
    public static final String USER_LOGIN_TYPE = "USER_LOGIN_TYPE";

    /**
     * Intent extras read by setViews: IMAGE_KEY holds an image URL shown as an oval, while
     * MSG1_KEY and MSG2_KEY override the default texts of msg1 and msg2.
     */
    public static final String IMAGE_KEY = "ca.obbetec.obbetec.fb.key";
    public static final String MSG1_KEY = "ca.obbetec.obbetec.fb.msg1";
    public static final String MSG2_KEY = "ca.obbetec.obbetec.fb.msg2";
    /**
     * Boolean extra, false when absent. When true, setViews uses the white background, the
     * center-cropped image and black text.
     */
    public static final String PROMO_FLAG = "PROMO_FLAG";

    //Internal error codes start at 2345
    public static final int NO_CREDINTIAL = 2346;
    /**
     * Codes 2345 to 2347 are matched in the login error handler. 2345 is UserManager.OFFLINE_CODE
     * and shows the "Offline" toast.
     */
    public static final int INVALID_LOGIN_NETWORK = 2347;
    //endregion


    //region Member Variables
    @BindView(R.id.boxyImageView)
    protected WebImage loginImageView;
    @BindView(R.id.msg1)
    protected BurbankTextView msg1;
    @BindView(R.id.msg2)
    protected BurbankTextView msg2;
    @BindView(R.id.msg3)
    protected BurbankTextView msg3;
    @BindView(R.id.fbLoginButton)
    protected Button fbButton;
    @BindView(R.id.gPlusLoginButton)
    protected Button gplusButton;
    @BindView(R.id.main)
    protected LinearLayout rootView;
    /**
     * Optional hook notified after the IMAGE_KEY image loads: onSuccess(null) once the drawable is
     * set, onError on failure. While it is null, nothing is notified.
     */
    protected Callback _imageLoadedCallback;

    /**
     * Re-read from the intent each time setViews runs, so an intent delivered through onNewIntent
     * can switch the theme.
     */
    protected boolean mIsPromoIntent = false;

    //endregion

    //region Activity Life-cycle Methods
    @Override
    @DebugLog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in an overridable method so a subclass can supply another one. It must
        // run before ButterKnife.bind, which finds the bound views in it, and setViews needs those
        // views bound.
        setLayoutResource();
        ButterKnife.bind(this);
        setViews();
    }

    protected void setLayoutResource() {
        setContentView(R.layout.activity_loginwall);
    }


    @Override
    @DebugLog
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before setViews, which reads getIntent(); without it the screen
        // would be styled from the old intent.
        setIntent(intent);
        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observers are added here and removed in onPause, so logout and upgrade notices are
        // handled only while this screen is in the foreground.
        Util.addObserver(logoutReceiver, "notification.logout");
        Util.addObserver(onUpgradeNeeded, "SHOULD_SHOW_FORCED_UPGRADE");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Util.removeObserver(logoutReceiver);
        Util.removeObserver(onUpgradeNeeded);
    }

    private void setViews() {
        fbButton.setTypeface(Util.getDefaultFontBlack());
        gplusButton.setTypeface(Util.getDefaultFontBlack());

        // Null means no override; the checks at the end then fall back to the settings resources
        // under msg1Key and msg2Key.
        String text_msg1 = null;
        String text_msg2 = null;

        String msg1Key = "txt_login_home_msg1";
        String msg2Key = "txt_login_home_msg2";

        Intent intent = getIntent();
        if (intent != null) {
            mIsPromoIntent = intent.getBooleanExtra(PROMO_FLAG, false);
            // Promo intents get a white background, black text and a center-cropped image; all
            // others get the turquoise background and white text.
            if (mIsPromoIntent) {
                rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.zalrito_white));
                loginImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                msg1.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
                msg2.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
                msg3.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
            } else {
                rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.zalrito_turqoise));
                msg1.setTextColor(ContextCompat.getColor(this, org.andengine.R.color.white));
                msg2.setTextColor(ContextCompat.getColor(this, org.andengine.R.color.white));
                msg3.setTextColor(ContextCompat.getColor(this, org.andengine.R.color.white));
            }
            if (intent.hasExtra(IMAGE_KEY)) {
                final String imageUrl = intent.getStringExtra(IMAGE_KEY);
                // The image is made oval only when an image extra is present. The Glide target
                // below sets the drawable itself and then reports to _imageLoadedCallback.
                loginImageView.setOval(true);
                GlideApp.with(this)
                        .load(imageUrl)
                        .into(new ImageViewTarget<Drawable>(loginImageView) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                loginImageView.setImageDrawable(resource);
                                if (_imageLoadedCallback != null) {
                                    _imageLoadedCallback.onSuccess(null);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (_imageLoadedCallback != null) {
                                    // The failure is reported as a new generic Exception, not the
                                    // cause from Glide.
                                    _imageLoadedCallback.onError(new Exception(""));
                                }
                            }
                        });
            }

            if (intent.hasExtra(MSG1_KEY)) {
                text_msg1 = intent.getStringExtra(MSG1_KEY);
            }
            if (intent.hasExtra(MSG2_KEY)) {
                text_msg2 = intent.getStringExtra(MSG2_KEY);
            }
        }

        // Example: with MSG1_KEY present but no MSG2_KEY, msg1 shows the extra's text and msg2
        // shows the settings resource for txt_login_home_msg2.
        if (text_msg1 != null) {
            msg1.setText(text_msg1);
        } else {
            msg1.setText(Engine.settings().resourceForKey(this, msg1Key));
        }

        if (text_msg2 != null) {
            msg2.setText(text_msg2);
        } else {
            msg2.setText(Engine.settings().resourceForKey(this, msg2Key));
        }


    }

    @OnClick(R.id.fbLoginButton)
    protected void onFBLoginClick() {
        // The click is tracked before login starts, so it is counted even when loginInternal
        // returns early.
        Engine.analyticsManager().track("Login_Facebook_clicked", null);
        loginInternal(UserManager.LoginType.FACEBOOK);
    }

    @OnClick(R.id.gPlusLoginButton)
    protected void onGooglePlusLoginClick() {
        Engine.analyticsManager().track("Login_Google_clicked", null);
        loginInternal(UserManager.LoginType.GOOGLE);
    }

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A logout broadcast only hides the loading overlay; the login screen stays open.
            stopLoading();
        }
    };

    private BroadcastReceiver onUpgradeNeeded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog cannot be dismissed with back or by touching outside it, so it covers the
            // login screen for as long as it is shown.
            UpdateApplicationDialog dialog = new UpdateApplicationDialog(LoginActivity.this, R.style.DialogTheme);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    };

    private void loginInternal(final UserManager.LoginType type) {
        // When the offline check returns true, the attempt ends before the type is saved or the
        // overlay is shown.
        if (Util.checkAndPresentOfflineMsg(this) || Util.checkAndPresentOfflineMsg(this)) {
            return;
        }
        // The type is saved before the login call, so it stays stored even if the login fails.
        Engine.persistManager().saveString(USER_LOGIN_TYPE, type.getCredString());

        // The failure branches below call stopLoading to hide this overlay, and
        // goToLauncherActivity hides it on success.
        startLoading();

        Engine.userManager().login(this, type, new Callback<Credential>() {
            @Override
            public void onSuccess(Credential data) {
                goToLauncherActivity();
            }


            @Override
            public void onError(Throwable err) {
                // This switch only chooses a toast, and codes not listed show none. Handling then
                // continues with the status and code branches below.
                if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error) {
                    switch (((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getCode()) {
                        //region something is wrong on our side
                        case NO_CREDINTIAL:
                            Toast.makeText(LoginActivity.this, "No Credentials", Toast.LENGTH_LONG).show();
                            break;
                        case UserManager.OFFLINE_CODE:
                            Toast.makeText(LoginActivity.this, "Offline", Toast.LENGTH_LONG).show();
                            break;
                        case INVALID_LOGIN_NETWORK:
                            Toast.makeText(LoginActivity.this, "Wrong Login Network", Toast.LENGTH_LONG).show();
                            break;
                        //endregion
                    }
                }

                // An HTTP 404 status on login is treated as an account that does not exist yet.
                // The user is registered with the same login type, and when that succeeds the
                // login runs again.
                if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error && ((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    Engine.userManager().register(LoginActivity.this, type, null, new Callback<User>() {
                        @Override
                        public void onSuccess(User data) {
                            // Only a Facebook registration that returns a user goes through e-mail
                            // confirmation first, using that user's e-mail. Any other registration
                            // result retries the login at once.
                            if (type == UserManager.LoginType.FACEBOOK && data != null) {
                                EmailSetupHelper.openEmailConfirm(data.getEmail(), UserManager.LoginType.FACEBOOK, LoginActivity.this, new Callback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // After confirmation the user may already be logged in. If
                                        // so, the launcher opens directly; otherwise the login is
                                        // retried.
                                        if (Engine.userManager().isLoggedIn()) {
                                            goToLauncherActivity();
                                        } else {
                                            loginInternal(type);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable err) {
                                        stopLoading();
                                    }
                                });
                            } else {
                                loginInternal(type);
                            }
                        }

                        @Override
                        public void onError(Throwable err) {
                            stopLoading();
                            // A registration refused for an unverified or missing contact opens
                            // the e-mail issue view and retries the login on success. Any other
                            // registration error shows the generic alert.
                            if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error && (((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getCode() == EmailSetupHelper.REGISTER_FORBIDDEN_UNVERIFIED_CONTACT
                                    || ((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getCode() == EmailSetupHelper.REGISTER_FORBIDDEN_MISSING_CONTACT)) {

                                EmailSetupHelper.openEmailIssueView((com.zalrito.vouchrcommon.engine.obj.error.Error) err, type, LoginActivity.this, new Callback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        loginInternal(type);
                                    }

                                    @Override
                                    public void onError(Throwable err) {
                                        stopLoading();
                                    }
                                });

                            } else {
                                // The alert is skipped once the activity is finishing or
                                // destroyed, because the callback can arrive after the screen has
                                // gone and a dialog needs a live window.
                                if (!isFinishing() && !isDestroyed()) {
                                    Util.alertForKey(LoginActivity.this, "alert_unknown_error");
                                }
                            }
                        }
                    });
                } else if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error && (((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getCode() == EmailSetupHelper.LOGIN_FORBIDDEN_UNVERIFIED_CONTACT
                        || ((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getCode() == EmailSetupHelper.ERROR_LOGIN_FORBIDDEN_MISSING_CONTACT)) {
                    // A login refused for an unverified or missing contact gets the same e-mail
                    // issue flow as a refused registration, again retrying the login on success.
                    EmailSetupHelper.openEmailIssueView((com.zalrito.vouchrcommon.engine.obj.error.Error) err, type,
                            LoginActivity.this, new Callback() {
                                @Override
                                public void onSuccess(Object data) {
                                    loginInternal(type);
                                }

                                @Override
                                public void onError(Throwable err) {
                                    stopLoading();
                                }
                            });
                } else if (err instanceof FacebookOperationCanceledException | err instanceof OperationCanceledException) {
                    // A cancellation from Facebook or from the platform shows a short toast
                    // instead of the error alert.
                    stopLoading();
                    Toast.makeText(getApplicationContext(), R.string.login_canceled, Toast.LENGTH_SHORT).show();
                } else {
                    stopLoading();
                    if (!isFinishing() && !isDestroyed()) {
                        Util.alertForKey(LoginActivity.this, "alert_unknown_error");
                    }
                }
            }

        });
    }


    private void goToLauncherActivity() {
        stopLoading();
        // RESULT_OK lets a caller that started this screen for a result see that the login
        // succeeded.
        setResult(RESULT_OK);
        Intent launcherIntent = new Intent(this, LauncherActivity.class);
        // A deep link on the intent that opened this screen is passed to the launcher as
        // ACTION_VIEW data, so the link is not lost by logging in first.
        if (getIntent() != null && getIntent().getData() != null) {
            launcherIntent.setAction(Intent.ACTION_VIEW);
            launcherIntent.setData(getIntent().getData());
        }
        // AFTER_LOGIN marks this launch as coming from a login. CLEAR_TOP reuses a launcher
        // already on the stack and removes the activities above it, and finish() then removes this
        // screen.
        launcherIntent.putExtra("AFTER_LOGIN", true);
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launcherIntent);
        finish();
    }


    /**
     * stopLoading and startLoading wrap the base activity's loading overlay, which the login
     * callbacks show and hide.
     */
    private void stopLoading() {
        dismissLoadingActivityOnTop();
    }

    private void startLoading() {
        showLoadingActivityOnTop();
    }


    //endregion

}
