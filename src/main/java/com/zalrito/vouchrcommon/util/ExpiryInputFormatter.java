/*
 * Validates and formats a card expiry typed as MMYY into an editable field. updateValue rewrites
 * the text to at most four digits and leaves the slash at index 2 to spans, so the text itself
 * holds only digits. isInputCorrect and getErrorMessage both parse that text with
 * CreditCardFormatUtils.getCalendarFromFormat. The first checks the month and year with the
 * card-form DateValidator, and the second tells a past date apart from an unreadable one.
 */
package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.text.Editable;

import com.braintreepayments.cardform.utils.DateValidator;
import com.zalrito.vouchrcommon.R;

import java.util.Calendar;

public class ExpiryInputFormatter implements InputFormatter {

    /**
     * The max length of the date, not counting the {@link #CARD_DATE_DIVIDER}
     */
    public static final int DATE_LENGTH = 4;

    public static final char CARD_DATE_DIVIDER = '/';

    public static final int[] DATE_SLASH_INDICES = { 2 };

    private boolean editableLocked = false;

    @Override
    public boolean isInputCorrect(Editable editable) {
        String input = editable.toString();
        Calendar cal = CreditCardFormatUtils.getCalendarFromFormat(input);

        boolean isInputCorrect = false;

        if (cal != null) {
            // Calendar months count from 0, so 1 is added to get the 1 to 12 month that the
            // validator is given.
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);

            isInputCorrect = DateValidator.isValid(String.valueOf(month), String.valueOf(year));
        }

        return isInputCorrect;
    }

    @Override
    public String getErrorMessage(Context context, Editable editable) {
        String input = editable.toString();
        Calendar cal = CreditCardFormatUtils.getCalendarFromFormat(input);

        // Text that cannot be parsed gets the generic message, and so does a date that is not in
        // the past but still failed validation.
        if (cal != null && cal.before(Calendar.getInstance())) {
            return context.getString(R.string.expiration_date_is_in_the_past);
        } else {
            return context.getResources().getString(R.string.please_enter_a_valid_expiry_date);
        }
    }

    @Override
    public void updateValue(Editable editable) {
        // Changing the editable fires its text listeners, which can call back in here. The flag
        // makes that nested call return at once.
        if (editableLocked) return;
        editableLocked = true;

        String enteredDate = CreditCardFormatUtils.getNumbers(editable.toString());

        // Only a first digit from 2 to 9 is padded, because no month starts with it. For example,
        // "5" becomes "05", while "1" is left alone since it may become 10, 11 or 12.
        if (enteredDate.length() == 1) {
            Integer firstDigit = Integer.parseInt(enteredDate);
            if (firstDigit > 1) {
                enteredDate = "0" + enteredDate;
            }
        }

        editable.replace(0, editable.length(), enteredDate);

        // Extra digits are cut off, so "12345" becomes "1234".
        if (editable.length() > DATE_LENGTH) {
            editable.delete(DATE_LENGTH, editable.length());
        }

        CreditCardFormatUtils.replaceSpans(editable, DATE_SLASH_INDICES, CARD_DATE_DIVIDER);
        editableLocked = false;
    }

    @Override
    public boolean isMaxLength(Editable editable) {
        return editable.length() == DATE_LENGTH;
    }

    /**
     * The minimum and maximum are both four digits, so only a complete MMYY passes.
     */
    @Override
    public boolean atLeastMinLength(Editable editable) {
        return editable.length() == DATE_LENGTH;
    }
}
