/*
 * Overrides only the error message of an inherited formatter, always returning one localized
 * string that asks the user to enter a city.
 */
package com.zalrito.vouchrcreate.payment;

import android.content.Context;
import android.text.Editable;

import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.payment.formatter.NonEmptyFormatter;

class CityFormatter extends NonEmptyFormatter {

    @Override
    public String getErrorMessage(Context context, Editable s) {
        return context.getString(R.string.please_enter_a_city);
    }
}
