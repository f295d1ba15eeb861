/*
 * Accepts zip or postal codes of 1 to 16 characters, cutting longer input down to 16 and reporting
 * one fixed error message.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.content.Context;
import android.text.Editable;

import com.zalrito.vouchrcommon.util.InputFormatter;
import com.zalrito.vouchrcreate.R;

public class ZipPostalFormatter implements InputFormatter {

    private static final int MIN_SIZE = 1;
    private static final int MAX_SIZE = 16;

    @Override
    public boolean isInputCorrect(Editable e) {
        // Any text of length 1 or more passes, e.g. 0 characters fails and 6 passes; length 16
        // satisfies both checks.
        return isMaxLength(e) || atLeastMinLength(e);
    }

    @Override
    public String getErrorMessage(Context context, Editable e) {
        return context.getString(R.string.zip_postal_code_invalid);
    }

    @Override
    public void updateValue(Editable e) {
        if (e.length() > MAX_SIZE) {
            // prevents more than MAX_SIZE characters from being entered
            e.delete(MAX_SIZE, e.length());
        }
    }

    @Override
    public boolean atLeastMinLength(Editable e) {
        return e.length() >= MIN_SIZE;
    }

    @Override
    public boolean isMaxLength(Editable e) {
        return e.length() == MAX_SIZE;
    }
}
