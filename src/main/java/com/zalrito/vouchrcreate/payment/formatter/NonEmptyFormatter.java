/*
 * Base for fields that need only some text: input counts as correct exactly when it is non-null
 * and non-empty, and subclasses supply the error message.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.text.Editable;

import com.zalrito.vouchrcommon.util.InputFormatter;

public abstract class NonEmptyFormatter implements InputFormatter {

    @Override
    public boolean isInputCorrect(Editable e) {
        return atLeastMinLength(e);
    }

    @Override
    public void updateValue(Editable e) {
        // do nothing by default
    }

    @Override
    public boolean atLeastMinLength(Editable e) {
        return e != null && e.length() > 0;
    }

    @Override
    public boolean isMaxLength(Editable e) {
        return false;
    }
}
