/*
 * Shows an email address with options to resend or change it. The address comes from the fragment
 * arguments written by newInstance. A resend tap calls Engine's register with
 * EmailSetupHelper.loginType and the displayed address, showing loadingResetLayout until the call
 * ends. Whenever the fragment is destroyed, it reports a "Canceled" error to
 * EmailSetupHelper.callback().
 */
package com.zalrito.vouchrcommon.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.ui.components.LoadingLayout;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VerifyEmailFragment extends Fragment {

    /**
     * Argument key shared by newInstance, which writes it, and onCreateView, which reads it.
     */
    private static final String EMAIL_TAG = "EMAIL_STRING";

    @BindView(R.id.emailTextView)
    TextView emailTextView;
    @BindView(R.id.loadingResetLayout)
    LoadingLayout loadingResetLayout;
    @BindView(R.id.resendText)
    TextView resendText;
    @BindView(R.id.resentTextDescription)
    TextView resentTextDescription;

    public VerifyEmailFragment() {
    }

    /**
     * The framework keeps a fragment's arguments across re-creation, which is why the address goes
     * there rather than into a field. The empty constructor stays for that re-creation.
     */
    public static VerifyEmailFragment newInstance(String email) {

        VerifyEmailFragment fragment = new VerifyEmailFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_TAG, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_verify_email, container, false);
        ButterKnife.bind(this, view);

        // Without arguments the text keeps the layout's value, and a resend would register
        // whatever that value is.
        if (getArguments() != null) {
            emailTextView.setText(getArguments().getString(EMAIL_TAG));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, with no check of whether a resend worked, so the helper's
        // callback always receives this error when the screen goes away.
        EmailSetupHelper.callback().onError(new Exception("Canceled"));
    }

    @OnClick(R.id.loadingResetLayout)
    public void onViewClicked(View view) {

        // Loading is shown before the request. Both outcomes hide it, the success path only after
        // the delay below.
        loadingResetLayout.showLoading();

        // The address is read back from the text view, so the resend uses exactly what is
        // displayed.
        Engine.userManager().register(getActivity(), EmailSetupHelper.loginType, emailTextView.getText().toString(), new Callback<User>() {
            @Override
            public void onSuccess(User data) {
                // After a successful resend, the loading state stays up another 750 ms before
                // hiding, on the main thread.
                Observable.timer(750, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        loadingResetLayout.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingResetLayout.hideLoading();
                    }
                });
            }

            @Override
            public void onError(Throwable err) {
                loadingResetLayout.hideLoading();
            }
        });
    }

    @OnClick(R.id.changeEmail)
    public void changeEmail() {
        // Returns to the back stack entry beneath this fragment.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
