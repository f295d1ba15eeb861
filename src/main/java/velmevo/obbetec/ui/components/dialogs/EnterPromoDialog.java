package velmevo.obbetec.ui.components.dialogs;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.Util;

import velmevo.obbetec.profile.PromoProcessor;

/**
 * Promo-code entry shown inside a PromoZalritoDialog's frame. The code is checked first; an
 * active promo is shown as accepted, the dialog closes, and PromoProcessor takes the code on to
 * add the gift. Any other outcome stays in the dialog as an error under the field.
 */
public class EnterPromoDialog extends FrameLayout {

    @BindView(R.id.dialogTitleTextView)
    protected BurbankTextView titleView;
    @BindView(R.id.promoDialogActionButton)
    protected BurbankButton actionButton;
    @BindView(R.id.dialogLoading)
    protected ProgressBar loadingProgress;
    @BindView(R.id.dialogLoadingComplete)
    protected ImageView loadingCompleteImageView;
    @BindView(R.id.dialogEditText)
    protected EditText tipEditText;
    @BindView(R.id.textInputLayout)
    protected TextInputLayout textInputLayout;
    @BindView(R.id.acceptedImageView)
    protected ViewGroup acceptedImageView;
    @BindView(R.id.promoCodeTextView)
    protected TextView promoCodeTextView;

    private PromoZalritoDialog dialog;

    /**
     * The context must be the LoadingBaseActivity that hosts the dialog, since PromoProcessor
     * shows its loading screen and dialogs there.
     */
    public EnterPromoDialog(Context context, PromoZalritoDialog dialog) {
        super(context);
        this.dialog = dialog;
        inflate(context, R.layout.dialog_enter_promo, this);
        ButterKnife.bind(this);
        titleView.setText(R.string.enter_promo_code);
    }

    @OnClick(R.id.promoDialogActionButton)
    protected void validatePromo() {
        final String promoCode = tipEditText.getText().toString().trim();
        if (TextUtils.isEmpty(promoCode)) {
            textInputLayout.setError(getContext().getString(R.string.promo_invalid));
            return;
        }
        textInputLayout.setError(null);
        Util.hideKeyboardForSearchView(tipEditText, getContext());
        showLoading();

        Engine.giftManager().validatePromoWithCode(promoCode, new Callback<Promo>() {
            @Override
            public void onSuccess(Promo promo) {
                if (Promo.PromoStatus.STATUS_ACTIVE == promo.getStatus()) {
                    showAccepted(promoCode);
                    dialog.dismiss();
                    new PromoProcessor((LoadingBaseActivity) getContext()).promoProcess(promoCode);
                } else {
                    hideLoading();
                    // The server's own text is used when it sent one.
                    String error = promo.getErrorDetail();
                    if (TextUtils.isEmpty(error)) {
                        error = getContext().getString(R.string.promo_invalid);
                    }
                    textInputLayout.setError(error);
                }
            }

            @Override
            public void onError(Throwable err) {
                hideLoading();
                // The server refuses a code it doesn't know with an error answer (its own text, if it sent one);
                // anything else is a call that failed.
                boolean refused = err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error;
                textInputLayout.setError(refused && !TextUtils.isEmpty(err.getMessage()) ? err.getMessage()
                        : getContext().getString(refused ? R.string.promo_invalid : R.string.promo_error));
            }
        });
    }

    private void showLoading() {
        actionButton.setEnabled(false);
        loadingCompleteImageView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        actionButton.setEnabled(true);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Swaps the field for the accepted view, which repeats the code.
     */
    private void showAccepted(String promoCode) {
        loadingProgress.setVisibility(View.GONE);
        loadingCompleteImageView.setVisibility(View.VISIBLE);
        promoCodeTextView.setText(promoCode);
        textInputLayout.setVisibility(View.GONE);
        acceptedImageView.setVisibility(View.VISIBLE);
    }
}
