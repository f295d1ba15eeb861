/*
 * Shows the email add and verify screens in an overlay placed over an activity's window, and
 * decides which screen a login or register error calls for. Each entry point stores the caller's
 * callback and login type in static fields, which the fragments read later, so every open replaces
 * the state of the one before. Opening creates or reuses the overlay, removes email fragments
 * still attached, adds the new ones under one back-stack name, and registers a listener that
 * detaches the overlay once no email fragments remain. closeEmailIssueView pops that named stack
 * and removes the overlay directly.
 */
package com.zalrito.vouchrcommon.ui.login;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.UserManager;
import com.zalrito.vouchrcommon.engine.UserManager.LoginType;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;

import java.util.List;
import java.util.Map;

public class EmailSetupHelper {
    /**
     * Fragment tags for the add and verify screens inside the overlay.
     */
    public static final String ADD_EMAIL_FRAGMENT_TAG = "ADD_EMAIL_FRAGMENT_TAG";
    public static final String VERIFY_EMAIL_FRAGMENT_TAG = "VERIFY_EMAIL_FRAGMENT_TAG";
    /**
     * Error codes that route to an email screen: the two unverified-contact codes open
     * verification and the two missing-contact codes open the add screen.
     */
    public static final int REGISTER_FORBIDDEN_UNVERIFIED_CONTACT = 12003;
    public static final int LOGIN_FORBIDDEN_UNVERIFIED_CONTACT = 14003;
    public static final int REGISTER_FORBIDDEN_MISSING_CONTACT = 12002;
    public static final int ERROR_LOGIN_FORBIDDEN_MISSING_CONTACT = 14002;
    /**
     * Key in an Error's fields whose message carries the email address used to prefill the
     * screens.
     */
    public static final String EXTERNAL_USER_ID = "EXTERNAL_USER_ID";
    /**
     * All email fragments are pushed under this name so one inclusive pop removes every one of
     * them.
     */
    private static final String EMAIL_BACK_STACK_NAME = "EMAIL_BACK_STACK_NAME";
    /**
     * Set by createVerifyEmail and createAddEmail before any fragment is added, since the
     * fragments reach this state only through callback() and loginType.
     */
    private static Callback callback;
    static UserManager.LoginType loginType;

    /**
     * Any throwable that is not an Error returns false; e.g. an Error with code 14002 returns
     * true. The code set matches openEmailIssueView, so a true result never reaches its exception.
     */
    public static boolean shouldShowEmailIssue(Throwable e) {
        boolean shouldShow = false;
        if (e instanceof Error) {
            if (((Error) e).getCode() == REGISTER_FORBIDDEN_UNVERIFIED_CONTACT ||
                    ((Error) e).getCode() == LOGIN_FORBIDDEN_UNVERIFIED_CONTACT ||
                    ((Error) e).getCode() == REGISTER_FORBIDDEN_MISSING_CONTACT ||
                    ((Error) e).getCode() == ERROR_LOGIN_FORBIDDEN_MISSING_CONTACT) {
                shouldShow = true;
            }
        }

        return shouldShow;
    }

    /**
     * Accepts only the four codes from shouldShowEmailIssue and throws on any other, so callers
     * check that method first, as AddEmailFragment does.
     */
    public static void openEmailIssueView(final Error e, LoginType loginType, FragmentActivity context, Callback callback) {
        if (e.getCode() == REGISTER_FORBIDDEN_UNVERIFIED_CONTACT ||
                e.getCode() == LOGIN_FORBIDDEN_UNVERIFIED_CONTACT) {
            openVerifyEmail(e, loginType, context, callback);
        } else if (e.getCode() == REGISTER_FORBIDDEN_MISSING_CONTACT ||
                e.getCode() == ERROR_LOGIN_FORBIDDEN_MISSING_CONTACT) {
            openAddEmail(e, loginType, context, callback);
        } else {
            throw new RuntimeException("NOT AN EMAIL ISSUE");
        }
    }

    /**
     * Opens the add screen with the email prefilled, which AddEmailFragment shows with confirm
     * wording when the email is non-empty.
     */
    @SuppressLint("ResourceType")
    public static void openEmailConfirm(String email, LoginType loginType, FragmentActivity context, Callback callback) {
        createAddEmail(email, loginType, context, callback);
    }

    public static void openVerifyEmail(String email, LoginType loginType, FragmentActivity context, Callback callback) {
        createVerifyEmail(email, loginType, context, callback);
    }

    @SuppressLint("ResourceType")
    public static void closeEmailIssueView(FragmentActivity context) {
        // Popping throws once the state is saved, e.g. when the email is verified from a link
        // while this activity is stopped.
        if (!context.getSupportFragmentManager().isStateSaved()) {
            context.getSupportFragmentManager().popBackStackImmediate(EMAIL_BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // These removals allow state loss, so they still run when the pop above was skipped.
        popAllRelatedFragments(context);

        // The overlay is found by id and detached; removeView ignores null, so a missing overlay
        // does no harm.
        final FrameLayout layout = context.findViewById(R.id.popup_login_id);
        removeView(layout);
    }

    /**
     * Without the EXTERNAL_USER_ID field there is no address to verify, so the error goes straight
     * to the callback and no overlay opens.
     */
    public static void openVerifyEmail(Error error, LoginType loginType, FragmentActivity context, Callback callback) {
        final Map<String, Error.ErrorField> errorFields = error.getErrorFields();
        if (!errorFields.containsKey(EXTERNAL_USER_ID)) {
            callback.onError(error);
            return;
        }

        final Error.ErrorField errorField = errorFields.get(EXTERNAL_USER_ID);
        final String email = errorField.getMessage();
        createVerifyEmail(email, loginType, context, callback);
    }

    @SuppressLint("ResourceType")
    private static void createVerifyEmail(String email, LoginType loginType, FragmentActivity context, Callback callback) {
        EmailSetupHelper.callback = callback;
        EmailSetupHelper.loginType = loginType;
        // Reuses an overlay that already has the id, so repeated opens add no extra views.
        final FrameLayout frameLayout = createOverlayView(context);

        if (context instanceof LoadingBaseActivity) {
            final LoadingBaseActivity loadingBaseActivity = (LoadingBaseActivity) context;
            loadingBaseActivity.dismissLoadingActivityOnTop();
        }

        // Clears email fragments left from an earlier open so the overlay holds only the new flow.
        popAllRelatedFragments(context);
        // The add screen is committed first and then replaced by the verify screen, both on the
        // back stack, so back from verification returns to the add screen with the same email;
        // allowing state loss keeps a commit after saved state from throwing.
        context.getSupportFragmentManager().beginTransaction().add(R.id.popup_login_id, AddEmailFragment.newInstance(email), ADD_EMAIL_FRAGMENT_TAG)
                .addToBackStack(EMAIL_BACK_STACK_NAME).commitAllowingStateLoss();
        context.getSupportFragmentManager().beginTransaction().replace(R.id.popup_login_id, VerifyEmailFragment.newInstance(email), VERIFY_EMAIL_FRAGMENT_TAG)
                .addToBackStack(EMAIL_BACK_STACK_NAME).commitAllowingStateLoss();

        // Each open registers a new listener bound to this overlay instance.
        addBackStackListener(context, frameLayout);
    }

    private static void popAllRelatedFragments(FragmentActivity context) {
        final List<Fragment> fragments = context.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if ((fragment instanceof AddEmailFragment) || fragment instanceof VerifyEmailFragment) {
                // Each removal is its own transaction kept off the back stack, with state loss
                // allowed so it still runs after the state is saved.
                context.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    private static void createAddEmail(String email, LoginType loginType, FragmentActivity context, Callback callback) {
        EmailSetupHelper.callback = callback;
        EmailSetupHelper.loginType = loginType;
        final FrameLayout frameLayout = createOverlayView(context);

        if (context instanceof LoadingBaseActivity) {
            final LoadingBaseActivity loadingBaseActivity = (LoadingBaseActivity) context;
            loadingBaseActivity.dismissLoadingActivityOnTop();
        }

        popAllRelatedFragments(context);
        context.getSupportFragmentManager().beginTransaction().add(R.id.popup_login_id, AddEmailFragment.newInstance(email), ADD_EMAIL_FRAGMENT_TAG)
                .addToBackStack(EMAIL_BACK_STACK_NAME).commitAllowingStateLoss();

        addBackStackListener(context, frameLayout);
    }

    public static void openAddEmail(Error error, LoginType loginType, FragmentActivity context, Callback callback) {
        // If the field is missing the email stays null, so the add screen opens empty with its
        // default wording.
        String email = null;
        final Map<String, Error.ErrorField> errorFields = error.getErrorFields();
        if (errorFields.containsKey(EXTERNAL_USER_ID)) {
            final Error.ErrorField errorField = errorFields.get(EXTERNAL_USER_ID);
            email = errorField.getMessage();
        }

        createAddEmail(email, loginType, context, callback);
    }

    @SuppressLint("ResourceType")
    private static void addBackStackListener(final FragmentActivity activity, final FrameLayout frameLayout) {
        activity.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Counts attached email fragments after every back-stack change; at zero, e.g.
                // after back from a lone add screen, the overlay is detached and the activity
                // beneath shows again.
                int emailFragmentCount = 0;
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if ((fragment instanceof AddEmailFragment) || (fragment instanceof VerifyEmailFragment))
                        emailFragmentCount ++;
                }
                if (emailFragmentCount == 0)
                    removeView(frameLayout);
            }
        });
    }

    /**
     * A null overlay or one already detached is ignored, so repeated calls are harmless.
     */
    private static void removeView(FrameLayout relativeLayout) {
        if (relativeLayout != null) {
            final ViewGroup parent = (ViewGroup) relativeLayout.getParent();
            if (parent != null) {
                parent.removeView(relativeLayout);
            }
        }
    }

    @SuppressLint("ResourceType")
    private static FrameLayout createOverlayView(FragmentActivity activity) {
        // Reused when the window already holds a view with this id; otherwise created full-screen
        // with high elevation so it draws above the content, and with a click listener so taps
        // stop at the overlay.
        FrameLayout loginLayout = activity.findViewById(R.id.popup_login_id);
        if (loginLayout == null) {
            loginLayout = new FrameLayout(activity);
            loginLayout.setElevation(9000);
            loginLayout.setId(R.id.popup_login_id);
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* prevent onclick on screen */
                }
            });
            activity.getWindow().addContentView(loginLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return loginLayout;
    }

    /**
     * Returns the callback stored by the latest open; null before any open.
     */
    static Callback callback() {
        return callback;
    }
}
