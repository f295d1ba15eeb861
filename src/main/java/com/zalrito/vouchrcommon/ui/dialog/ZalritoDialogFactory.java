/*
 * Builds, configures and returns ZalritoDialog instances for a few fixed situations: a two-step
 * photo tip for a voucher, an "oh no" notice that a gift has no options, and a "did you know" tip
 * whose text depends on the voucher's payment destination. Each method reads Android string
 * resources from the passed Activity and sets up the dialog through its chained setters. The two
 * tip methods call show() themselves before returning, while showOhNoGiftOptions only builds the
 * dialog. Voucher fields, the current user's profile from Engine.userManager() and CurrencyUtil
 * formatting supply the texts.
 */
package com.zalrito.vouchrcommon.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.util.CurrencyUtil;

/**
 *  This class provides convenient static factory methods for creating dialogs in the app for specific situations.
 *
 */
public class ZalritoDialogFactory {

    /**
     * The activity must really be an AppCompatActivity, because it is cast for the dialog
     * constructor and a plain Activity throws ClassCastException. voucher.getCreator() must be
     * non-null, since its full name fills both descriptions.
     */
    public static ZalritoDialog showTakeAPhotoTip(final Activity activity, final Voucher voucher) {
        String title1 = activity.getString(R.string.step_1);
        String title2 = activity.getString(R.string.step_2);
        String descriptionOne = activity.getString(R.string.take_photo_so_X_can_see_how_much_fun_you_are_having,
                voucher.getCreator().getFullName());

        // Merchant label for the second description. It is empty when there is no merchant and
        // otherwise the merchant name. A non-empty payment merchant list overrides it with the
        // first entry's name. If that first entry is of type PAYPAL and named "PayPal", the label
        // becomes "PayPal", a space, then the money_transfer string.
        String merchantName = "";
        if (voucher.getMerchant() != null) {
            merchantName = voucher.getMerchant().getName();
            if (voucher.getMerchant().getPaymentMerchantInfoList() != null && voucher.getMerchant().getPaymentMerchantInfoList().size() > 0) {
                if (voucher.getMerchant().getPaymentMerchantInfoList().get(0).getType().equals(PaymentMerchantInfo.Type.PAYPAL)) {
                    merchantName = voucher.getMerchant().getPaymentMerchantInfoList().get(0).getName() + " " + activity.getString(R.string.money_transfer);
                } else {
                    merchantName = voucher.getMerchant().getPaymentMerchantInfoList().get(0).getName();
                }
            }
        }

        // The format arguments are passed in the order amount, merchant label, creator name, so
        // the string resource's placeholders must follow that order.
        String descriptionTwo = activity.getString(R.string.your_photo_will_unlock_a_money_xfer, CurrencyUtil.formatCurrency(voucher.getCurrency(), voucher.getAmount(), false, false), merchantName, voucher.getCreator().getFullName());
        // Each setter returns the dialog, so the chain builds the whole dialog before the
        // listeners are attached below.
        final ZalritoDialog zalritoDialog = new ZalritoDialog(
                (AppCompatActivity) activity,
                null)
                .setTitle(title1)
                .setTitle2(title2)
                .setDescription(descriptionOne)
                .setDescription2(descriptionTwo)
                .setSecondaryButtonText(activity.getString(R.string.FAQ))
                .setPrimaryButtonText(activity.getString(R.string.got_it));
        zalritoDialog.setOnPrimaryButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "got it" button only closes the dialog.
                zalritoDialog.dismiss();
            }
        });
        zalritoDialog.setOnSecondaryButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The dialog is shown here, so the caller receives a dialog that is already visible and
        // can keep the reference to dismiss it later.
        zalritoDialog.show();

        return zalritoDialog;
    }

    /**
     * Unlike the two tip methods, this one does not call show(), so the caller must show the
     * returned dialog.
     */
    public static ZalritoDialog showOhNoGiftOptions(final Activity activity) {
        return new ZalritoDialog(activity)
                .setTitle(activity.getString(R.string.oh_no))
                .setDescription(activity.getString(R.string.there_are_no_options_for_this_gift))
                .setSingleButton()
                .setPrimaryButtonText(activity.getString(android.R.string.ok));
    }

    public static ZalritoDialog showDidYouKnowPromoTip(final Activity activity, final Voucher voucher) {
        final ZalritoDialog zalritoDialog = new ZalritoDialog(activity)
                .setTitle(activity.getString(R.string.did_you_know));
        zalritoDialog.setSingleButton()
                .setPrimaryButtonText(activity.getString(R.string.got_it))
                .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zalritoDialog.dismiss();
                    }
                });

        // How the description is chosen: if the voucher is not addressed to the current user, a
        // preview text is used, worded differently when that user created it. If it is addressed
        // to the user but has no payment destination, the no-money text is used. Otherwise the
        // destination type decides.
        String description;
        // When a venue is present, the "_at_venue" string variants are used; they take the venue
        // as a third format argument.
        boolean venue = voucher.getVenue() != null;
        String creatorName = voucher.getCreator().getFirstName();
        String amountString = CurrencyUtil.formatCurrency(voucher.getCurrency(), voucher.getAmount(), false, false);
        if (!voucher.isVoucherToUser(Engine.userManager().getMyProfile())) {

            if (voucher.isCreator(Engine.userManager().getMyProfile())) {
                description = activity.getString(R.string.preview_of_gift_from_you);
            } else {
                description = activity.getString(R.string.preview_of_gift);
            }

        } else if (voucher.getPaymentInfo() == null || voucher.getPaymentInfo().getPaymentDestInfo() == null) {

            description = activity.getString(R.string.no_money_for_your_right_now);

        } else {

            switch (voucher.getPaymentInfo().getPaymentDestInfo().getType()) {

                // VANILLA_VISA and INCOMM show the voucher's gift card preview image loaded from a
                // URL, while PAYPAL and RBC show a bundled drawable.
                case VANILLA_VISA:
                    if (venue) {
                        description = activity.getString(R.string.X_put_Y_on_a_vanilla_card_to_spend_at_venue, creatorName, amountString, voucher.getVenue());
                    } else {
                        description = activity.getString(R.string.X_put_Y_on_a_vanilla_card_to_spend, creatorName, amountString);
                    }
                    zalritoDialog.setCardImageUrl(voucher.getGiftCardPreviewImageUrl());
                    break;
                case PAYPAL:
                    if (venue) {
                        description = activity.getString(R.string.X_sent_you_a_paypal_money_transfer_for_Y_to_spend_at_Z, creatorName, amountString, voucher.getVenue());
                    } else {
                        description = activity.getString(R.string.X_sent_you_a_paypal_money_transfer_for_Y, creatorName, amountString);
                    }
                    zalritoDialog.setCardImageResource(R.drawable.img_howdoesthiswork_paypal);
                    break;
                case INCOMM:
                    // When the creator's first name equals the merchant name, the merchant is
                    // named as the giver. Otherwise the card brand is the first payment merchant
                    // entry's name. It falls back to the merchant name, or to an empty string when
                    // there is no merchant.
                    if (voucher.getCreator().getFirstName().equals(voucher.getMerchant().getName())) {
                        description = activity.getString(R.string.X_put_Y_on_a_gift_card_for_you, voucher.getMerchant().getName(), amountString);
                    } else {

                        String merchantName = "";
                        if (voucher.getMerchant() != null) {
                            if (voucher.getMerchant().getPaymentMerchantInfoList() != null && voucher.getMerchant().getPaymentMerchantInfoList().size() > 0) {
                                merchantName = voucher.getMerchant().getPaymentMerchantInfoList().get(0).getName();
                            } else {
                                merchantName = voucher.getMerchant().getName();
                            }
                        }
                        description = activity.getString(R.string.X_put_Y_on_a_Z_gift_card_for_you, creatorName, amountString, merchantName);
                    }
                    zalritoDialog.setCardImageUrl(voucher.getGiftCardPreviewImageUrl());
                    break;
                case RBC:
                    description = activity.getString(R.string.RBC_egift_blurb);
                    zalritoDialog.setCardImageResource(R.drawable.img_howdoesthiswork_interac);
                    break;
                // Any other destination type gets the same no-money text as a voucher with no
                // destination.
                default:
                    description = activity.getString(R.string.no_money_for_your_right_now);
                    break;
            }
        }

        // The description is set only after the switch has already chosen the card image, and then
        // the dialog is shown.
        zalritoDialog.setDescription(description);
        zalritoDialog.show();

        return zalritoDialog;
    }

    /**
     * Starts the help screen only when Engine supplies an intent; a null intent is skipped without
     * any message.
     */
    private static void onLaunchObbetecHelpActivity(Activity activity) {
        Intent i = Engine.getHelpIntent(activity);
        if (i != null) activity.startActivity(i);
    }
}
