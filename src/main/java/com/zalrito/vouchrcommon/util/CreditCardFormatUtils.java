/*
 * Text helpers for card entry. They strip input to digits, group a 16-character number into blocks
 * of four, split strings into fixed chunks, mark padding positions in an Editable with CharSpan,
 * and turn a month/year entry into a Calendar.
 */
package com.zalrito.vouchrcommon.util;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.util.string.CharSpan;

import java.util.Arrays;
import java.util.Calendar;

public class CreditCardFormatUtils {

    /* PUBLIC CONSTANTS */
    public static final int CARD_DATE_STARTING_YEAR_VALUE = 2000;



    /* PUBLIC FUNCTIONS */
    public static void replaceSpans(Editable editable, int[] paddingIndices,
                                    char paddingChar) {

        // All existing CharSpan spans are cleared first, so calling this again after each edit
        // never leaves stale padding marks.
        Object[] toRemove = editable.getSpans(0, editable.length(), CharSpan.class);

        for (Object span2Remove : toRemove) {
            editable.removeSpan(span2Remove);
        }

        int paddingLength =  editable.length();
        for (int position : paddingIndices) {
            // Only indices within the current text get a span, which covers the character just
            // before the index. For example, indices {4, 8} on 6 characters mark only index 3.
            if (position <= paddingLength) {
                editable.setSpan(new CharSpan(paddingChar), position-1, position,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Returns a char [] containing only the number characters from input String
     * Note that the length of this array may not be the same as the length of the input string
     * because we're not returning any character that is not a digit.
     */
    public static char[] getDigitArray(final String inputString) {
        // Sizes output to the full input and then trims it to the digit count. For example,
        // "12/25" gives ['1','2','2','5'], length 4.
        final char input[] = new char[inputString.length()];
        char output[] = new char[input.length];
        int outputLength = 0;
        inputString.getChars(0, input.length, input, 0);
        for (char c : input) {
            // isDigit will return true for any Unicode character that is a decimal digit
            if (Character.isDigit(c)) {
                output[outputLength++] = c;
            }
        }
        output = Arrays.copyOf(output, outputLength);
        return output;
    }

    public static String getFormattedStringForVisa(String creditCardNumber){
        // Null, empty or non-16-character input is returned unchanged. The characters are not
        // checked to be digits. For example, "1234567812345678" becomes "1234 5678 1234 5678".
        if(TextUtils.isEmpty(creditCardNumber) || creditCardNumber.length() != 16){
            return creditCardNumber;
        }

        String[] strings = splitStringEvery(creditCardNumber, 4);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[0]);
        stringBuilder.append(" ");
        stringBuilder.append(strings[1]);
        stringBuilder.append(" ");
        stringBuilder.append(strings[2]);
        stringBuilder.append(" ");
        stringBuilder.append(strings[3]);

        return stringBuilder.toString();
    }

    /**
     * Splits the string into chunks of the given length; the last chunk holds the remainder.
     */
    public static String[] splitStringEvery(String string, int interval) {
        // The chunk count is rounded up, so the last chunk takes the remainder. For example,
        // "abcdefghij" split every 4 gives ceil(2.5) = 3 chunks: "abcd", "efgh", "ij".
        int arrayLength = (int) Math.ceil(((string.length() / (double)interval)));
        String[] result = new String[arrayLength];

        int j = 0;
        int lastIndex = result.length - 1;
        for (int i = 0; i < lastIndex; i++) {
            result[i] = string.substring(j, j + interval);
            j += interval;
        }
        result[lastIndex] = string.substring(j);

        return result;
    }

    public static String getNumbers(String dateString) {
        return String.valueOf(getDigitArray(dateString));
    }

    @Nullable
    public static Calendar getCalendarFromFormat(String monthYearString) {

        String monthYearNumbers = CreditCardFormatUtils.getNumbers(monthYearString);

        // The first DATE_SLASH_INDICES[0] digits are the month and the rest the year. There must
        // be at least one year digit, or the method returns null.
        final int digitCountForMonth = ExpiryInputFormatter.DATE_SLASH_INDICES[0];
        if (monthYearNumbers.length() <= digitCountForMonth) {
            return null;
        }

        final int month = Integer.parseInt(monthYearNumbers.substring(0, digitCountForMonth));
        final int year = Integer.parseInt(monthYearNumbers.substring(digitCountForMonth));

        // The year is two-digit style and offset from 2000, so 25 becomes 2025.
        final int yearOffset = year + CreditCardFormatUtils.CARD_DATE_STARTING_YEAR_VALUE;
        final Calendar calendar = Calendar.getInstance();
        // The day is set to 1 so that the current day, such as the 31st, cannot roll the date into
        // the following month. The month is made zero-based for Calendar.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, yearOffset);
        return calendar;
    }
}
