/*
 * Base activity that keeps a screen in step with login state and can cover it with a loading
 * overlay. On each resume it checks login against the security level from the class's
 * ActivitySecurity annotation, listens for logout notifications until pause, restarts the logout
 * timer (touches restart it too) and calls weakly held lifecycle listeners. onStart opens a Branch
 * session whose result reaches onInitFinished, which may launch a deep link; onStop closes it.
 * From create to destroy a receiver opens the email issue view on request. The toolbar's title
 * color tints menu icons, and its background, darkened, colors the status bar.
 */
package com.zalrito.vouchrcommon.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.UserManager;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkScheme;
import com.zalrito.vouchrcommon.ui.components.SUActivityIndicator;
import com.zalrito.vouchrcommon.ui.login.EmailSetupHelper;
import com.zalrito.vouchrcommon.util.ActivityUtil;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.MenuTintUtils;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity booth to observe login and show/hides progress bar
 */
public class LoadingBaseActivity extends AppCompatActivity
        implements Branch.BranchReferralInitListener {

    /**
     * Assigned in onStart and closed in onStop.
     */
    private Branch branch;

    /**
     * Callbacks added through addLifeCycleListener and called at the end of every onResume.
     */
    public interface ActivityLifecycleListener {
        void onResume(LoadingBaseActivity activity);
    }

    /**
     * Created lazily by the showLoadingActivityOnTop overloads and shared by both. It is null
     * until first shown, which is why dismiss and onStop check it.
     */
    protected SUActivityIndicator activityIndicator;

    /**
     * True only between onResume and onPause; onInitFinished uses it so deep links launch only
     * from the resumed activity.
     */
    private boolean isActivityActive = false;

    /**
     * Registered in onResume and removed in onPause, so only the resumed activity reacts to a
     * logout notification. A logout during a pause is caught by the direct checkForLogout call in
     * onResume.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkForLogout();
        }
    };

    /**
     * Listens from onCreate to onDestroy for the verify-email and missing-email notifications. The
     * intent's user-info map supplies the ERROR and LOGIN_TYPE entries used to open the email
     * issue view.
     */
    private BroadcastReceiver openVerifyEmailReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Map<String, ?> data = (Map<String, ?>) intent.getSerializableExtra(
                            "notification.i.userinfo");
                    com.zalrito.vouchrcommon.engine.obj.error.Error error =
                            (com.zalrito.vouchrcommon.engine.obj.error.Error) data.get("ERROR");
                    UserManager.LoginType loginType =
                            (UserManager.LoginType) data.get("LOGIN_TYPE");
                    EmailSetupHelper.openEmailIssueView(error, loginType,
                            LoadingBaseActivity.this,
                            new com.zalrito.vouchrcommon.engine.callback.Callback() {
                                @Override
                                public void onSuccess(Object token) {
                                    // When the callback's onSuccess runs, the token is read on an
                                    // io thread. A null token throws, which goes to the empty
                                    // onError so the view stays open; a token reaches onNext on
                                    // the main thread.
                                    Observable.fromCallable(
                                            new Callable<Object>() {
                                                @Override
                                                public Object call()
                                                        throws Exception {
                                                    if (Engine.getToken() ==
                                                            null) {
                                                        throw new RuntimeException();
                                                    }
                                                    return Engine.getToken();
                                                }
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(
                                                    AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    new Subscriber<Object>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(
                                                                Throwable e) {

                                                        }

                                                        @Override
                                                        public void onNext(
                                                                Object o) {
                                                            // The result arrives asynchronously, so the activity
                                                            // may be gone by then; in that case closing the view
                                                            // is skipped.
                                                            if (LoadingBaseActivity.this.isDestroyed() ||
                                                                    LoadingBaseActivity.this.isFinishing()) {
                                                                return;
                                                            }
                                                            EmailSetupHelper.closeEmailIssueView(
                                                                    LoadingBaseActivity.this);
                                                        }
                                                    });
                                }

                                @Override
                                public void onError(Throwable err) {

                                }
                            });
                }
            };

    private Toolbar toolbar = null;
    private WeakHashMap<ActivityLifecycleListener,
            ActivityLifecycleListener> listenerWeakHashMap = new WeakHashMap<>();

    @Override
    public void setContentView(final int layoutResID) {
        // The base layout is inflated with no parent, then the caller's layout is inflated into it
        // with attachToRoot true. Every subclass's content therefore sits inside the same base
        // container, which is what is finally set.
        ViewGroup loadingBaseLayout = (ViewGroup) getLayoutInflater().
                inflate(R.layout.activity_loading_base, null);
        getLayoutInflater().inflate(layoutResID, loadingBaseLayout, true);
        super.setContentView(loadingBaseLayout);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Kept so updateMenuOptionsColors can read the toolbar; with no toolbar set through here,
        // menu tinting is skipped.
        this.toolbar = toolbar;
    }

    @Override public void onBackPressed() {
        // A Backable current fragment gets the first chance; returning true consumes the event and
        // skips everything below, including the logout.
        Fragment currentFragment = ActivityUtil.getCurrentFragment(this);
        if ((currentFragment instanceof Backable)) {
            if (((Backable) currentFragment).onBackPressed()) {
                return;
            }
        }
        Fragment addEmailView =
                getSupportFragmentManager().findFragmentByTag(
                        "ADD_EMAIL_FRAGMENT_TAG");
        // Backing out of a visible add-email screen while logged in logs the user out before the
        // default back handling runs.
        if (addEmailView != null && addEmailView.isVisible() &&
                Engine.userManager().isLoggedIn()) {
            Engine.userManager().logout();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean returnValue = super.onPrepareOptionsMenu(menu);
        updateMenuOptionsColors(menu);
        return returnValue;
    }

    private void updateMenuOptionsColors(Menu menu) {
        if (toolbar == null) {
            return;
        }

        Integer textColorObject = getToolbarTextColor();
        // if it null, than we should just be using what is set.
        if (textColorObject == null) {
            return;
        }
        // we found the color, lets tint the back button for sanity sake
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(textColorObject);
        }
        // lets set the status bar color to be the same but darker if we can,
        // it makes the app look more seamless
        if (toolbar.getBackground()
                instanceof ColorDrawable &&
                !ThemeUtil.isTranslucentStatusBar(this)) {
            ColorDrawable toolbarBackground =
                    (ColorDrawable) toolbar.getBackground();
            int darkenColor = ImageUtils
                    .darkenColor(toolbarBackground.getColor());
            ThemeUtil.setStatusBarColorInt(darkenColor, this);
        }

        // Menu icons get the same color as the toolbar title, so they match the text.
        MenuTintUtils.tintAllIcons(menu, textColorObject);
    }

    @Nullable
    private Integer getToolbarTextColor() {
        Integer value = null;
        CharSequence titleHolder = toolbar.getTitle();
        // Temporarily set a marker title to find the title TextView among the toolbar's children
        toolbar.setTitle("---***---***");
        // Each TextView child whose text equals the marker is checked. If several match, the last
        // one's color is returned; if none does, null is returned.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            if (toolbar.getChildAt(index) instanceof TextView) {
                if (((TextView) toolbar.getChildAt(index)).getText().toString()
                        .equals(toolbar.getTitle().toString())) {
                    value =
                            ((TextView) toolbar.getChildAt(index))
                                    .getCurrentTextColor();
                }
            }
        }
        // Restoring the saved title removes the marker, so callers never see it.
        toolbar.setTitle(titleHolder);
        return value;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font handling apply to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch on the window counts as activity and restarts the logout countdown before the
        // event is dispatched.
        restartLogoutTimer();
        return super.dispatchTouchEvent(event);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.addObserver(openVerifyEmailReceiver,
                "SHOULD_SHOW_VERIFY_EMAIL");
        Util.addObserver(openVerifyEmailReceiver,
                "SHOULD_SHOW_MISSING_EMAIL");
    }

    @Override protected void onStart() {
        super.onStart();
        this.branch = Branch.getInstance();
        Uri data = this.getIntent().getData();
        // Passing this as the listener routes the session result to onInitFinished. The URI comes
        // from the current intent, which onNewIntent replaces.
        this.branch.initSession(this, data, this);
        // When the claim config enables it, the decor view drops touches that arrive while another
        // visible window covers this one.
        getWindow().getDecorView().setFilterTouchesWhenObscured(
                Engine.getClaimConfig().isTouchOnWindowEnabled());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityActive = true;
        // Runs before the receiver is registered, to catch a logout that happened while this
        // activity was paused or stopped.
        checkForLogout();
        Util.addObserver(logoutReceiver, "notification.logout");
        restartLogoutTimer();
        // The map's keys are the listeners and its values are all null. A listener with no other
        // strong reference can drop out of the map at any time and is then not called.
        for (ActivityLifecycleListener listener : listenerWeakHashMap.keySet()) {
            listener.onResume(this);
        }

    }

    private void restartLogoutTimer() {
        // Only when the logout timer is enabled in the claim config and a user is logged in;
        // otherwise the timer is left as it is.
        if (Engine.getClaimConfig().isLogoutTimerEnabled() &&
                Engine.userManager().isLoggedIn()) {
            LogoutService.restartTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityActive = false;
        Util.removeObserver(logoutReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (activityIndicator != null) {
            activityIndicator.stopLoadingActivity(this);
        }
        Engine.analyticsManager().onStop(this);
        branch.closeSession();
    }

    @Override
    protected void onDestroy() {
        Util.removeObserver(openVerifyEmailReceiver);
        Engine.analyticsManager().onDestroy(this);
        super.onDestroy();
    }

    private void checkForLogout() {
        boolean isLoggedIn = Engine.userManager().isLoggedIn();
        boolean hasGuestToken = Engine.userManager().getGuestResourceToken() != null;
        ActivitySecurity.Security securityLevel = getSecurity();
        SULogger.d(getClass().getSimpleName(), "Security:" + securityLevel.name());
        // Which login state triggers onLogout depends on the level. For GUEST_AUTH, a guest token
        // or a login is enough, so only when both are missing does the user get logged out. For
        // FULL_AUTH only a login counts, so a guest token alone still logs out. Any other level
        // never logs out here.
        switch (securityLevel) {
        case GUEST_AUTH:
            if (!hasGuestToken && !isLoggedIn) {
                onLogout();
            }
            break;
        case FULL_AUTH:
            if (!isLoggedIn) {
                onLogout();
            }
            break;
        default:
            break;
        }
    }

    protected
    @NonNull
    ActivitySecurity.Security getSecurity() {
        // Read from the runtime class, so a subclass's annotation applies; a class without one is
        // treated as FULL_AUTH.
        ActivitySecurity securityAnnotation = getClass().getAnnotation(
                ActivitySecurity.class);
        return securityAnnotation != null ? securityAnnotation.value() :
                ActivitySecurity.Security.FULL_AUTH;
    }

    protected void onLogout() {
        // Passes the current show-login flag, then resets it to false. A later logout shows login
        // only if the flag is set again, as LogoutService does when its timer ends.
        Engine.getLogoutActionHandler()
                .onLogout(this, Engine.getLogoutActionHandler().showLogin());
        Engine.getLogoutActionHandler().setShowLogin(false);
    }

    public void showLoadingActivityOnTop() {
        if (activityIndicator == null) {
            activityIndicator = new SUActivityIndicator();
        }

        activityIndicator.showLoadingActivity(this, R.id.content_frame);
    }

    public void showLoadingActivityOnTop(@ColorInt int backgroundColor) {
        if (activityIndicator == null) {
            activityIndicator = new SUActivityIndicator();
        }
        activityIndicator.setBackgroundColor(backgroundColor);
        activityIndicator.showLoadingActivity(this, R.id.content_frame);
    }

    public void dismissLoadingActivityOnTop() {
        if (activityIndicator != null) {
            activityIndicator.stopLoadingActivity(this);
        }
    }

    public boolean isActive() {
        return isActivityActive;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();

        if (view != null) {
            // Without a focused view there is no window token to use, so the keyboard is left as
            // it is.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void addLifeCycleListener(ActivityLifecycleListener listener) {
        // Only the key matters: the map works as a weak set. Adding the same listener twice keeps
        // one entry, and the caller must hold its own reference for the listener to stay
        // registered.
        listenerWeakHashMap.put(listener, null);
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        // A deep link is launched only without error, while resumed, for a clicked Branch link
        // carrying $deeplink_path; the path is appended to the app scheme, e.g. "a/b" gives
        // ZALRITO_SCHEME_STRING + "a/b".
        if (error != null) {
            SULogger.e(this, error.getMessage());
        } else {
            if (isActive()) {
                if (referringParams
                        .optBoolean("+clicked_branch_link") &&
                        referringParams.has("$deeplink_path")) {
                    try {
                        SULogger.i(this,
                                "Branch params: " + referringParams.toString());
                        Uri uri = Uri.parse(DeeplinkScheme.ZALRITO_SCHEME_STRING +
                                referringParams.getString("$deeplink_path"));
                        Engine.deepLinkManager().launchUri(uri, this);
                    } catch (Exception e) {
                        SULogger.e(this, e.getMessage());
                    }

                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets the next onStart pass the new intent's data to Branch.
        // Without it, the session would read the URI of the intent that first started the
        // activity.
        this.setIntent(intent);
    }
}
