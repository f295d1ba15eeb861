/*
 * Checks a promo code through the engine's gift manager while a loading screen covers the
 * activity. Only an active promo reaches the caller's callback. Any other status shows the promo
 * error dialog, and the callback is never called. A request error offers a retry dialog that
 * either runs the whole check again or closes the activity.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.obbetecBuilderHelper.VoucherBuilderPromoInitializer;

public class PromoInitializer {

    public static void validatePromoWithCode(final LoadingBaseActivity baseActivity, final String promoCode, final Callback<Promo> callback) {
        baseActivity.showLoadingActivityOnTop();
        Engine.giftManager().validatePromoWithCode(promoCode, new Callback<Promo>() {
            @Override
            public void onSuccess(Promo promo) {
                // The loading screen is dismissed before anything else on both paths, so a dialog
                // or the callback never runs underneath it.
                baseActivity.dismissLoadingActivityOnTop();
                if (promo.getStatus() == Promo.PromoStatus.STATUS_ACTIVE) {
                    callback.onSuccess(promo);
                } else {
                    VoucherBuilderPromoInitializer.showPromoErrorDialog(promo, baseActivity);
                }
            }

            @Override
            public void onError(Throwable err) {
                baseActivity.dismissLoadingActivityOnTop();
                showRetryDialog(baseActivity, promoCode, callback);
            }
        });
    }

    /**
     * Try again re-enters validatePromoWithCode with the same code and callback, showing the
     * loading screen again. Close finishes the activity without ever calling the callback.
     */
    private static void showRetryDialog(final LoadingBaseActivity baseActivity, final String promoCode, final Callback request) {
        AlertDialog alert = new AlertDialog.Builder(baseActivity)
                .setTitle(R.string.thats_weird)
                .setMessage(R.string.uh_oh_something_went_wrong)
                .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        validatePromoWithCode(baseActivity, promoCode, request);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        baseActivity.finish();
                    }
                })
                .create();
        alert.show();
    }
}
