/*
 * Formats and checks a phone number whose field keeps a fixed "+1" prefix, chaining a
 * prefix-keeping watcher with Android's phone number formatting watcher. Validity is judged on the
 * text without the prefix, while the length checks count what getNumbers extracts from the whole
 * field.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.widget.EditText;

import com.zalrito.vouchrcommon.util.CreditCardFormatUtils;
import com.zalrito.vouchrcommon.util.InputFormatter;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public class PhoneNumberFormatter implements InputFormatter {
    PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher = new PhoneNumberFormattingTextWatcher();
    IrremovablePrefixTextWatcher irremovablePrefixTextWatcher;

    public PhoneNumberFormatter(EditText editText) {
        irremovablePrefixTextWatcher = new IrremovablePrefixTextWatcher("+1", editText);
    }

    @Override
    public boolean isInputCorrect(Editable phoneNumberInputEditable) {
        return Util.isPhoneValid(irremovablePrefixTextWatcher.stringWithoutPrefix());
    }

    @Override
    public String getErrorMessage(Context context, Editable editable) {
        return context.getString(R.string.please_enter_a_valid_phone_number);
    }

    @Override
    public void updateValue(Editable e) {
        // The prefix watcher runs before the formatting watcher, so formatting works on the text
        // the prefix watcher leaves.
        irremovablePrefixTextWatcher.afterTextChanged(e);
        phoneNumberFormattingTextWatcher.afterTextChanged(e);
    }

    @Override
    public boolean atLeastMinLength(Editable e) {
        // The count must reach 11, e.g. the prefix's 1 plus a ten-digit number; isMaxLength
        // applies the same test.
        return (CreditCardFormatUtils
                .getNumbers(e.toString()).length() >= 11);
    }

    @Override
    public boolean isMaxLength(Editable e) {
        return (CreditCardFormatUtils
                .getNumbers(e.toString()).length() >= 11);
    }
}
