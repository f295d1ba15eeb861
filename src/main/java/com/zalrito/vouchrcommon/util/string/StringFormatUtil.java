/*
 * Static helpers that build text shown to the user. The first pair picks a localized sentence
 * about what a gift's recipient receives, based on the payment type, the recipient and whether the
 * merchant has locations. The others capitalize a string and color everything from the first line
 * break to the end.
 */
package com.zalrito.vouchrcommon.util.string;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;

public class StringFormatUtil {

    public static String getShortDescription(PaymentMerchantInfo paymentMerchantInfo, Merchant merchant, @Nullable Contact recipient, Context context, boolean isZalritoMode) {
        // A null getHasMoreLocations counts as false, so locations are found only through an
        // explicit TRUE or a non-empty filtered list.
        boolean hasLocations = Boolean.TRUE.equals(merchant.getHasMoreLocations()) || (merchant.getFilteredLocations() != null && merchant.getFilteredLocations().size() > 0);
        return getShortDescription(paymentMerchantInfo.getName(), paymentMerchantInfo.getType(), hasLocations, merchant.getName(), recipient, context, isZalritoMode);
    }

    /**
     * Builds the short description of the gift for the given payment type
     */
    public static String getShortDescription(String paymentName, PaymentMerchantInfo.Type pType, boolean hasLocations, String merchantName, @Nullable Contact recipient, Context context, boolean isZalritoMode) {
        // The generic pronoun is used when there is no recipient; Zalrito mode replaces it even
        // when a recipient is given.
        String recipientUsername = context.getString(R.string.they);

        if (isZalritoMode) {
            recipientUsername = context.getString(R.string.one_friend);
        } else if (recipient != null) {
            recipientUsername = recipient.getContactShortUsername();
        }

        String description;

        // pType must not be null, since a switch on a null enum throws NullPointerException.
        switch (pType) {
        case INCOMM:
            // INCOMM wording ignores hasLocations and merchantName.
            description = context.getResources().getString(R.string.name_will_receive_a_gift_card_when_they_unwrap_your_zalrito, recipientUsername, paymentName);
            break;
        case PAYPAL:
            if (hasLocations) {
                // The location wording is the only form that uses merchantName as a third format
                // argument.
                description = context.getResources().getString(R.string.name_will_unlock_money_transfer_when_they_go_to_location, recipientUsername, paymentName, merchantName);
            } else {
                description = context.getResources().getString(R.string.name_will_unlock_money_transfer_when_they_unwrap_your_zalrito, recipientUsername, paymentName);
            }
            break;
        // Every type other than INCOMM and PAYPAL gets the generic wording.
        default:
            if (hasLocations) {
                description = context.getResources().getString(R.string.name_will_receive_a_to_spend_at_location, recipientUsername, paymentName, merchantName);
            } else {
                description = context.getResources().getString(R.string.name_will_receive_a_when_they_unwrap_your_zalrito, recipientUsername, paymentName);
            }
            break;
        }

        return description;
    }

    public static String capitalizeFirstLetter(String string) {
        if ( !TextUtils.isEmpty(string) ) {
            // "abc" becomes "Abc"; toUpperCase uses the default locale.
            return string.substring(0, 1).toUpperCase() + string.substring(1);
        } else {
            // Both null and "" give null, not an empty string.
            return null;
        }
    }

    /**
     * Returns a second line spannable color changed.
     */
    public static @NonNull Spannable setColorOfSecondLine(String string, @ColorInt int color) {
        Spannable spanBuffer;
        spanBuffer = new SpannableString(string);

        // Only the first newline counts, so with three lines the second and third are both
        // colored.
        int lineBreakIndex = spanBuffer.toString().indexOf('\n');
        // a single line has no second line to color
        if (lineBreakIndex < 0) {
            return spanBuffer;
        }

        // The span starts at the newline itself: for "Total\n$5" the newline is at 5, so 5 to 8 is
        // colored; INCLUSIVE_INCLUSIVE also colors text later inserted at either edge.
        spanBuffer.setSpan(new ForegroundColorSpan(color), lineBreakIndex, spanBuffer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spanBuffer;
    }
}
