/*
 * Requires a non-empty name through NonEmptyFormatter and builds its error from the name_required
 * string, filled with the name label.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.content.Context;
import android.text.Editable;

import com.zalrito.vouchrcreate.R;

public class NameFormatter extends NonEmptyFormatter {

    private int getFieldName() {
        return R.string.name;
    }

    @Override
    public String getErrorMessage(Context context, Editable e) {
        String errorMessage = context.getString(R.string.name_required, context.getResources().getString(getFieldName()));
        // Upper-cases only the first character and leaves the rest unchanged.
        return errorMessage.substring(0, 1).toUpperCase() + errorMessage.substring(1); // Capitalize first letter
    }
}
