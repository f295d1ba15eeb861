/*
 * Runs the card payment form for one voucher. It loads the voucher by the id in its intent, may
 * prefill the form from stored payment source info, and sends click submits to the form view. The
 * form reports back through the listener methods: a valid model shows a loading state and asks the
 * gift manager to activate the voucher with this activity as the callback, while an invalid form
 * or a failed activation shakes the form and may show a snackbar. On success it sets RESULT_OK,
 * plays a done animation and moves on when tapped or after three seconds. A global layout
 * listener, active from onStart to onStop, hides the send button while the soft keyboard seems
 * open.
 */
package com.zalrito.vouchrcreate.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfo;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentError;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentModel;
import com.zalrito.vouchrcommon.engine.obj.payment.RadialVoucherInfo;
import com.zalrito.vouchrcommon.engine.obj.payment.VestaVoucherInfo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.YouDidItActivity;

import java.util.HashMap;
import java.util.Map;

public class PaymentSetupActivity extends LoadingBaseActivity implements PaymentView.PaymentViewListener, Callback<Voucher>, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Intent extra key for the voucher id; onCreate reads it with -1 as the default when it is
     * absent.
     */
    private static final String EXTRA_OBBETEC_ID = "EXTRA_OBBETEC_ID";

    @BindView(R.id.paymentRootView)
    protected View paymentRootView;

    @BindView(R.id.toolbar)
    protected CreateToolbar toolbarView;

    @BindView(R.id.scrollView)
    protected ScrollView scrollView;

    @BindView(R.id.paymentView)
    protected PaymentView paymentView;

    @BindView(R.id.doneScreen)
    protected View doneScreen;

    @BindView(R.id.sendButton)
    protected BottomBarButton sendButton;

    @Nullable
    protected Snackbar snackbar;

    /**
     * The id is only looked up later in onCreate, so callers must pass an id the gift manager can
     * resolve.
     */
    public static Intent createIntent(Context context, long voucherId) {
        Intent intent = new Intent(context, PaymentSetupActivity.class);
        intent.putExtra(EXTRA_OBBETEC_ID, voucherId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_setup);
        ThemeUtil.setStatusBarColor(R.color.zalrito_darkBlue, this);

        // Must follow setContentView, because binding looks views up in the inflated layout; every
        // @BindView field is null before this call.
        ButterKnife.bind(this);

        paymentView.setPaymentViewListener(this);

        long obbetecId = getIntent().getLongExtra(EXTRA_OBBETEC_ID, -1);
        // A null result skips all prefilling below and leaves the form blank.
        voucher = Engine.giftManager().getVoucher(obbetecId);

        if (voucher != null) {
            // Incomm/Vesta
            boolean vesta = voucher.getPaymentInfo().getPaymentSourceInfo().getType() == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_INCOMM_VESTA;
            boolean vesta2 = voucher.getPaymentInfo().getPaymentSourceInfo().getType() == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_VESTA;
            boolean radial = voucher.getPaymentInfo().getPaymentSourceInfo().getType() == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_RADIAL;

            // The flag is true for every error state except ERROR_STATE_USER_SETUP_REQUIRED.
            boolean error = voucher.getPaymentInfo().getError() != PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED;
            // Pre-populate the form from the stored payment source info, without the card number
            if (!vesta && !vesta2 || !error) {
                if (radial && error) {
                    RadialVoucherInfo radialVoucherInfo = RadialVoucherInfo.fromJson(voucher.getPaymentInfo().getPaymentSourceInfo().getJSONUserInfo());
                    PaymentModel paymentModel = new PaymentModel(radialVoucherInfo);
                    paymentModel.setCardNumber("");
                    paymentView.setPaymentModel(paymentModel);
                }

            } else {
                VestaVoucherInfo vesatoVoucherInfo = VestaVoucherInfo.fromJson(voucher.getPaymentInfo().getPaymentSourceInfo().getJSONUserInfo());
                PaymentModel paymentModel = new PaymentModel(vesatoVoucherInfo);
                paymentModel.setCardNumber("");
                paymentView.setPaymentModel(paymentModel);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the keyboard check runs only while the activity is
        // started.
        paymentRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        paymentRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        Engine.analyticsManager().track("Create_Credit_Card_cancel_clicked", null);
        onBackPressed();
    }

    /**
     * The bottom send button and the toolbar's done control both submit; any snackbar left from an
     * earlier failure is dismissed right after submit is requested.
     */
    @OnClick({R.id.sendButton, R.id.done})
    public void onSend() {
        Engine.analyticsManager().track("Create_Credit_Card_place_order_clicked", null);
        paymentView.submit();
        hideSnackBar();
    }

    /**
     * Brings back the opacity that animateLoading faded out and removes the loading overlay.
     * CycleInterpolator(1.0f) runs one full sine cycle, so the form swings toward the half-margin
     * y and past it, then ends where it started, which reads as a shake.
     */
    private void animateError() {
        Util.hideKeyboardForSearchView(getCurrentFocus(), this);
        toolbarView.animate().alpha(1.0f).start();
        scrollView.animate().alpha(1.0f).start();
        sendButton.animate().alpha(1.0f).start();
        paymentView
                .animate()
                .y(getResources().getDimensionPixelSize(R.dimen.default_half_margin))
                .setInterpolator(new CycleInterpolator(1.0f))
                .start();
        dismissLoadingActivityOnTop();
    }

    /**
     * Fades out the form and overlays the done screen. The screen grows from scale 0 to 1 after a
     * 200 ms delay over 400 ms, and the overshoot makes it briefly pass full size.
     */
    private void animateDone() {
        Util.hideKeyboardForSearchView(getCurrentFocus(), this);
        toolbarView.animate().alpha(0.0f).start();
        scrollView.animate().alpha(0.0f).start();
        sendButton.animate().alpha(0.0f).start();
        dismissLoadingActivityOnTop();
        doneScreen.setVisibility(View.VISIBLE);
        doneScreen.setScaleY(0.0f);
        doneScreen.setScaleX(0.0f);
        doneScreen.animate()
                .withLayer()
                .setStartDelay(200)
                .setDuration(400)
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setInterpolator(new OvershootInterpolator())
                .start();
        // Tapping the done screen moves on at once instead of waiting for the timer below.
        doneScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YouDidItActivity.startActivity(PaymentSetupActivity.this, voucher.getId());
            }
        });

        // Continue automatically after a delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // isActive comes from the base activity; this check stops the delayed start if the
                // screen is no longer active when the 3000 ms delay ends.
                if (isActive()) {
                    YouDidItActivity.startActivity(PaymentSetupActivity.this, voucher.getId());
                }
            }
        }, 3000);
    }

    private void animateLoading() {
        Util.hideKeyboardForSearchView(getCurrentFocus(), this);
        toolbarView.animate().alpha(0.0f).start();
        scrollView.animate().alpha(0.0f).start();
        sendButton.animate().alpha(0.0f).start();
        // Hides the form before showing the loading overlay on top, so onSuccess or onError must
        // later call dismissLoadingActivityOnTop.
        showLoadingActivityOnTop(0);
    }

    /**
     * An indefinite snackbar stays until OK is tapped or the next submit calls hideSnackBar. Each
     * call replaces the field, so only the latest snackbar is tracked.
     */
    private void showSnackBar(String errorMessage) {
        snackbar = Snackbar.make(paymentView, errorMessage, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(this.getResources().getColor(R.color.zalrito_yellow));
        snackbar.setAction(android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        }).show();
    }

    private void hideSnackBar() {
        // The field stays null until the first showSnackBar call.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onFormValid(PaymentModel paymentModel) {
        // The loading state is shown before the activation request. As the Callback<Voucher>, this
        // activity receives the result in onSuccess or onError.
        animateLoading();
        Engine.giftManager().activateVoucherWithId(voucher, paymentModel, this, this);
    }

    @Override
    public void onFormInvalid() {
        animateError();
    }

    @Override
    public void onFormChanged(boolean valid) {
        // Light blue with white text marks a submittable form; dark blue with light grey text
        // marks one that is not yet valid.
        if (valid) {
            int backgroundColor = this.getResources().getColor(R.color.zalrito_lightBlue);
            sendButton.setTint(backgroundColor);
            sendButton.setTextColor(Color.WHITE);
        } else {
            int backgroundColor = this.getResources().getColor(R.color.zalrito_darkBlue);
            sendButton.setTint(backgroundColor);
            sendButton.setTextColor(Color.LTGRAY);
        }
    }

    /**
     * Set once in onCreate and read by activation and by both navigations to YouDidItActivity; it
     * is null if the lookup found nothing.
     */
    private Voucher voucher;

    @Override
    public void onSuccess(Voucher data) {
        // Set before the animation so the caller gets RESULT_OK whenever this activity finishes.
        this.setResult(RESULT_OK);
        animateDone();
    }

    @Override
    public void onError(Throwable err) {
        Map<String, String> params = new HashMap<>();
        // A null message is stored as is, because HashMap accepts null values.
        params.put("e", err.getMessage());
        Engine.analyticsManager().track("Create_Credit_Card_error", params);

        animateError();
        // For a PaymentError, the snackbar appears only when setPaymentError returns true; any
        // other Throwable always gets the generic snackbar.
        if (err instanceof PaymentError) {
            boolean errorShown = paymentView.setPaymentError((PaymentError) err);
            if (errorShown) {
                showSnackBar(getResources().getString(R.string.billing_generic_error));
            }
        } else {
            showSnackBar(getResources().getString(R.string.billing_generic_error));
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        paymentRootView.getWindowVisibleDisplayFrame(r);
        // The difference is the full root height minus the visible frame height. For example, a
        // 1920 px root with a 1000 px visible frame gives 920, which beats 72 px of status bar
        // plus 144 px of soft buttons (216), so the keyboard counts as open. Without a keyboard
        // the difference is about those two bars alone, so the test fails.
        int heightDiff = paymentRootView.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > ViewUtil.getStatusBarHeight(this) + ViewUtil.getSoftButtonsBarHeight(this)) {
            // Hide the send button when the soft keyboard is visible
            sendButton.setVisibility(View.GONE);
            toolbarView.showDone(true);
        } else {
            sendButton.setVisibility(View.VISIBLE);
            toolbarView.showDone(false);
        }
    }
}
