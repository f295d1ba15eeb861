package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.text.Editable;

/**
 * Allows for multiple implementations of {@link android.text.TextWatcher},
 * where each handles the particular formatting differently
 */
public interface InputFormatter {

    /**
     * Validates the uncompressed input
     * Compressed input should not have any spaces or gaps in it
     *
     * @param input The input that will need to be validated
     * @return true if the uncompressed input is valid, false otherwise.
     */
    boolean isInputCorrect(Editable input);

    /**
     * Get the error string describing why this input is incorrect
     *
     * @param context - Used to get strings from context resources
     * @param text - The input text.
     * @return - Error message.
     */
    String getErrorMessage(Context context, Editable text);

    /**
     * Updates the given uncompressed text
     *
     * @param editable The text that will be updated
     */
    void updateValue(Editable editable);

    /**
     * @param editable The value that is being checked.
     * @return true if the value has reached the max length
     */
    boolean isMaxLength(Editable editable);

    /**
     * Checks if at least the minimum length has been reached
     *
     * @param editable The value that is being checked
     * @return true if it has more or equal amount of digits
     */
    boolean atLeastMinLength(Editable editable);
}
