/*
 * Collects an email address in a full-screen overlay, checks it, and reports the outcome through
 * the callback that EmailSetupHelper keeps in a static field. Submitting, by the done button or
 * the keyboard, reads the field and runs updateEmail. An address that already matches the profile
 * succeeds at once. Otherwise a token check runs off the main thread and then either links the
 * email to the existing account or registers with the helper's loginType. Contact-code errors hand
 * off to the helper's verify or add screen, other errors shake the button, and the live request is
 * kept so onDestroy can cancel it.
 */
package com.zalrito.vouchrcommon.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.R2;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.ProfileManager;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.util.Util;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddEmailFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the optional email for onCreateView to read back.
     */
    private static final String EMAIL_TAG = "EMAIL_TAG";
    @BindView(R2.id.doneButton)
    protected BottomBarButton doneButton;
    @BindView(R2.id.enterEmailEditText)
    protected EditText enterEmailEditText;
    @BindView(R2.id.titleTextView)
    protected TextView titleTextView;
    @BindView(R2.id.errorTextView)
    protected TextView errorTextView;
    @BindView(R2.id.extraInfoTextView)
    protected TextView extraInfoTextView;
    /**
     * Holds the request started by updateEmail so onDestroy can unsubscribe; each new submission
     * overwrites it.
     */
    private Subscription subscription;

    /**
     * Accepts null; onCreateView then leaves the field empty and keeps the layout's default title
     * and info text.
     */
    public static AddEmailFragment newInstance(@Nullable String email) {
        AddEmailFragment fragment = new AddEmailFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_TAG, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_email, container, false);
        ButterKnife.bind(this, v);

        if (getArguments() != null) {
            String emailAddress = getArguments().getString(EMAIL_TAG, null);
            enterEmailEditText.setText(emailAddress);
            if (!TextUtils.isEmpty(emailAddress)) {
                titleTextView.setText(getString(R.string.confirm_email_lowercase));
                extraInfoTextView.setText(getString(R.string.is_this_email_address_current_if_not_add_a_new_email_address));
            }
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending link or register result from reaching views that no longer
        // exist.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Each destroy reports an error with the message "Canceled" to the shared callback,
        // including when the user leaves without submitting.
        EmailSetupHelper.callback().onError(new Exception("Canceled"));
    }

    @OnTextChanged(R2.id.enterEmailEditText)
    public void onTextChanged(CharSequence text) {
        // Only non-empty text clears the error, so emptying the field leaves a showing error in
        // place.
        if (text.length() > 0) {
            hideError();
        }
    }

    /**
     * hideError and showError keep the error text and the extra-info text exclusive: one is
     * visible and the other gone.
     */
    private void hideError() {
        errorTextView.setVisibility(View.GONE);
        extraInfoTextView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        errorTextView.setVisibility(View.VISIBLE);
        extraInfoTextView.setVisibility(View.GONE);
    }

    @OnEditorAction(R2.id.enterEmailEditText)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isCompleted = false;
        // Submits on a hardware Enter key event or on the IME done action and returns true to mark
        // the action handled; any other action returns false and falls through to default
        // handling.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            submitAction();
            isCompleted = true;
        }

        return isCompleted;
    }

    @OnClick(R2.id.doneButton)
    protected void onDoneClicked() {
        submitAction();
    }

    private void submitAction() {
        String emailAddress = enterEmailEditText.getText().toString();
        updateEmail(emailAddress);
    }

    private void updateEmail(final String emailAddress) {
        // Hides the error up front; the branches below then set both texts through showError or
        // hideError.
        errorTextView.setVisibility(View.GONE);
        Util.hideKeyboardForSearchView(enterEmailEditText, getContext());
        final User user = Engine.userManager().getMyProfile();
        // An address that fails Util.isEmailValid never reaches the network and only shakes the
        // button.
        if (!isEmailValid(emailAddress)) {
            doneButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            showError();
        } else {
            hideError();
            if (user != null && emailAddress.equalsIgnoreCase(user.getEmail())) {
                EmailSetupHelper.callback().onSuccess(user);
            } else {
                // Reads the token on an IO thread and delivers the flag on the main thread; a
                // non-null token counts as fully logged in.
                Observable<Boolean> loginCheck = Observable.<Boolean>fromCallable(new Func0<Boolean>() {
                    @Override
                    public Boolean call() {
                        return Engine.getTokenNoRefresh() != null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                // The button shows its loading state until onNext or onError turns it off.
                doneButton.loadingInButton(true);
                subscription = loginCheck.flatMap(new Func1<Boolean, Observable<User>>() {
                    @Override
                    public Observable<User> call(Boolean loggedInFully) {
                        Observable<User> observable;
                        // A logged-in user gets the email linked to the existing profile;
                        // otherwise the address registers a user with the login type stored by
                        // EmailSetupHelper, and the callback result is wrapped as an Observable.
                        if (loggedInFully) {
                            observable = Engine.profileManager().linkSource(ProfileManager.Link.EMAIL, emailAddress)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        } else {
                            ObservableCallback<User> callback = new ObservableCallback<>();
                            Engine.userManager().register(getActivity(), EmailSetupHelper.loginType, emailAddress, callback);
                            observable = callback.asObservable();
                        }

                        return observable;
                    }
                }).subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        doneButton.loadingInButton(false);

                        // For the four contact codes the helper opens the verify or add screen
                        // with the same callback; the cast holds because shouldShowEmailIssue
                        // returns true only for Error instances.
                        final boolean showEmailIssue = EmailSetupHelper.shouldShowEmailIssue(e);
                        if (showEmailIssue) {
                            EmailSetupHelper.openEmailIssueView((Error) e, EmailSetupHelper.loginType, getActivity(), EmailSetupHelper.callback());
                        } else {
                            doneButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            showError();
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        // The analytics event is recorded before loading stops and the shared
                        // callback receives the returned user.
                        Engine.analyticsManager().track("Email_Verify_Update_success", null);

                        doneButton.loadingInButton(false);
                        EmailSetupHelper.callback().onSuccess(user);
                    }
                });
            }
        }
    }

    private boolean isEmailValid(String email) {
        return Util.isEmailValid(email);
    }
}
