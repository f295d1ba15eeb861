/*
 * Accepts any non-empty text through NonEmptyFormatter and reports the billing address string as
 * the field's error message.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.content.Context;
import android.text.Editable;

import com.zalrito.vouchrcreate.R;

public class AddressFormatter extends NonEmptyFormatter {

    @Override
    public String getErrorMessage(Context context, Editable e) {
        return context.getString(R.string.billing_address);
    }
}
