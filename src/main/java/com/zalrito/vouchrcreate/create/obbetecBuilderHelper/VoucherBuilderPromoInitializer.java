/*
 * Validates a promo code through the gift manager and fills the voucher builder activity from the
 * returned promo, or shows a promo error dialog that closes the activity. Control runs from
 * validatePromoWithCode to prepopulateSucceedPromoData, which first sets the venue from the
 * promo's locations or merchant. It then either applies the title, photo, amount, wrapping paper
 * and mode for an active promo or calls showPromoErrorDialog. Both validation callbacks dismiss
 * the activity's loading overlay before doing anything else.
 */
package com.zalrito.vouchrcreate.create.obbetecBuilderHelper;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.VoucherBuilderActivity;
import com.zalrito.vouchrcreate.create.gifttype.search.location.AddMerchantActivity;

import java.util.List;

public class VoucherBuilderPromoInitializer {

    private VoucherBuilderActivity _voucherBuilderActivity;

    public VoucherBuilderPromoInitializer(VoucherBuilderActivity voucherBuilderActivity) {
        _voucherBuilderActivity = voucherBuilderActivity;
    }

    /**
     * A failed request shows a generic alert and keeps the activity open. A returned promo goes to
     * prepopulation even when it is not active, and its status is checked there.
     */
    public void validatePromoWithCode(String promoCode, final PendingVoucher _request) {
        Engine.giftManager().validatePromoWithCode(promoCode, new Callback<Promo>() {
            @Override
            public void onSuccess(Promo promo) {
                _voucherBuilderActivity.dismissLoadingActivityOnTop();
                prepopulateSucceedPromoData(_request, promo);
            }

            @Override
            public void onError(Throwable error) {
                _voucherBuilderActivity.dismissLoadingActivityOnTop();
                _voucherBuilderActivity.showAlertDialog();
            }
        });
    }

    public void prepopulateSucceedPromoData(PendingVoucher request, Promo promo) {
        // Venue data is applied before the status check, so it is set even for promos that then
        // show an error. With locations, the venue list is cached under ADD_MERCHANT_CACHE plus
        // the promo id (id 42 gives that prefix followed by 42). The first location's venue is
        // shown under a multiple-locations label.
        if (promo.getLocations().size() >= 1) {
            _voucherBuilderActivity.prepopulateVenues(promo.getLocations(), AddMerchantActivity.ADD_MERCHANT_CACHE + promo.getId());
            List<V3Location> locList = promo.getLocations();
            String location = null;
            if (locList != null && locList.size() > 0) {
                location = locList.get(0).getVenue();
            }
            _voucherBuilderActivity.populateLocationData(
                    _voucherBuilderActivity.getString(R.string.multiple_locations),
                    "",
                    "",
                    location,
                    true
            );
        } else if (promo.getMerchant() != null) {
            // Defaults to the promo's own photo and switches to the first payment merchant info's
            // photo when that list is non-empty.
            String merchantPhotoUrl = promo.getPhotoUrl();
            if (promo.getMerchant().getPaymentMerchantInfoList() != null && !promo.getMerchant().getPaymentMerchantInfoList().isEmpty()) {
                merchantPhotoUrl = promo.getMerchant().getPaymentMerchantInfoList().get(0).getPhotoUrl();
            }

            _voucherBuilderActivity.prepopulateVenueTitleAndImage(promo.getMerchant().getName(), merchantPhotoUrl);
            _voucherBuilderActivity.setSelectedItem(promo.getMerchant());
        }
        // Only an active promo fills in the voucher. The true flags mark each value as server-set,
        // matching the isSetByServer parameter of prepopulateAmount.
        if (promo.getStatus() == Promo.PromoStatus.STATUS_ACTIVE) {
            _voucherBuilderActivity.prepopulateTitle((promo.getTitle()), true);
            _voucherBuilderActivity.prepopulatePhotoUrl(promo.getPhotoUrl(), true);
            _voucherBuilderActivity.prepopulateAmount(String.valueOf(promo.getAmount()), promo.getCurrency(), true);
            if (promo.getWrappingPaper() != null) {
                _voucherBuilderActivity.prepopulateWrappingPaper(promo.getWrappingPaper(), true);
            }
            // Zalrito mode is switched on only when the promo requires it and the request is not
            // already in it.
            if (promo.getRealm() != null && promo.getRealm() == Realm.ZALRITO_MODE && request.getRealm() != Realm.ZALRITO_MODE) {
                _voucherBuilderActivity.prepopulateZalritoMode(true);
            }
            // The promo is stored only after all fields are filled, and only then is its tip
            // shown.
            _voucherBuilderActivity.setPromo(promo);
            _voucherBuilderActivity.showPromoTipWithPromo(promo);
        } else {
            showPromoErrorDialog(promo, _voucherBuilderActivity);
        }
    }

    /**
     * Static, so any LoadingBaseActivity can show it. The server's title and detail are used only
     * when both are non-empty. If only the title is set, the status-based strings below are used
     * instead. For statuses not listed, such as active, both title and message stay null.
     */
    public static void showPromoErrorDialog(Promo promo, final LoadingBaseActivity baseActivity) {
        String message = null;
        String title = null;
        if (!TextUtils.isEmpty(promo.getErrorTitle()) && !TextUtils.isEmpty(promo.getErrorDetail())) {
            title = promo.getErrorTitle();
            message = promo.getErrorDetail();
        } else {
            switch (promo.getStatus()) {
                // Cancelled, expired and exhausted promos all share the same expired wording.
                case STATUS_CANCELLED:
                case STATUS_EXPIRED:
                case STATUS_EXHAUSTED:
                    title = baseActivity.getString(R.string.promo_expired);
                    message = baseActivity.getString(R.string.sorry_all_the_gifts_in_this_promo_have_been_claimed);
                    break;
                case STATUS_UNSTARTED:
                    title = baseActivity.getString(R.string.opening_soon);
                    message = baseActivity.getString(R.string.this_gift_promo_has_not_started);
                    break;
                case STATUS_UPGRADE_REQUIRED:
                    title = baseActivity.getString(R.string.update_zalrito);
                    message = baseActivity.getString(R.string.you_need_to_update_to_the_latest_version);
                    break;
                case STATUS_UNKNOWN:
                    title = baseActivity.getString(R.string.warning);
                    message = baseActivity.getString(R.string.unknown_error_has_ocurred);
                    break;
                // Falls into default, which only breaks, so the claimed strings are kept.
                case STATUS_CLAIMED:
                    title = baseActivity.getString(R.string.limit_1_per_customer);
                    message = baseActivity.getString(R.string.you_already_a_free_gift_with_this_promo);
                default:
                    //do nothing.
                    break;
            }
        }
        AlertDialog alert = new AlertDialog.Builder(baseActivity)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.got_it, new DialogInterface.OnClickListener() {
                    // Dismissing the error also finishes the host, so any promo error ends the
                    // screen.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        baseActivity.finish();
                    }
                }).create();
        alert.show();
    }

}
