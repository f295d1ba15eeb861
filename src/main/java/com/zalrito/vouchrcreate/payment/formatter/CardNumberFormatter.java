/*
 * Validates and formats a credit card number, detecting the card type afresh from the digits on
 * every call. Length limits, space positions and validation rules all come from that type.
 * updateValue rewrites the text as bare digits, re-applies the dividers and trims the text to the
 * type's maximum; the other methods only read it.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.content.Context;
import android.text.Editable;

import com.braintreepayments.cardform.utils.CardType;
import com.zalrito.vouchrcommon.util.CreditCardFormatUtils;
import com.zalrito.vouchrcommon.util.InputFormatter;
import com.zalrito.vouchrcreate.R;

public class CardNumberFormatter implements InputFormatter {
    private static final char CARD_NUMBER_DIVIDER = ' ';
    /**
     * Set while updateValue rewrites the text, so a nested call triggered by that rewrite, for
     * example from a text watcher, returns without reformatting again.
     */
    private boolean editableLocked = false;

    @Override
    public boolean isInputCorrect(Editable creditCardInputEditable) {
        String cardNumber = CreditCardFormatUtils
                .getNumbers(creditCardInputEditable.toString());
        CardType cardType = CardType.forCardNumber(cardNumber);
        return cardType.validate(cardNumber);
    }

    @Override
    public String getErrorMessage(Context context, Editable e) {
        String errorMessage;
        String numbers = CreditCardFormatUtils.getNumbers(e.toString());
        CardType cardType = CardType.forCardNumber(numbers);

        // Too few digits for the detected type gives the length message filled with that type's
        // minimum, e.g. 16 when only 12 digits are typed for a type whose minimum is 16; any other
        // case gets the generic invalid message.
        if (numbers.length() < cardType.getMinCardLength()) {
            errorMessage = context.getResources().getString(R.string.card_number_not_long_enough, cardType.getMinCardLength());
        } else {
            errorMessage = context.getResources().getString(R.string.card_number_invalid);
        }

        return errorMessage;
    }

    @Override
    public void updateValue(Editable e) {
        if (!editableLocked) {
            editableLocked = true;

            String numbers = CreditCardFormatUtils.getNumbers(e.toString());
            CardType cardType = CardType.forCardNumber(numbers);

            // Replacing the whole text with bare digits first lets the divider spans be rebuilt
            // from scratch for the current type's space indices.
            e.replace(0, e.length(), numbers);
            CreditCardFormatUtils.replaceSpans(e, cardType.getSpaceIndices(), CARD_NUMBER_DIVIDER);

            if (e.length() > cardType.getMaxCardLength()) {
                // prevents more characters than the card type allows from being entered
                e.delete(cardType.getMaxCardLength(), e.length());
            }

            editableLocked = false;
        }
    }

    @Override
    public boolean atLeastMinLength(Editable e) {
        String numbers = CreditCardFormatUtils.getNumbers(e.toString());
        CardType cardType = CardType.forCardNumber(numbers);
        return isAtLeastMinCardNumber(numbers, cardType);
    }

    @Override
    public boolean isMaxLength(Editable e) {
        String numbers = CreditCardFormatUtils.getNumbers(e.toString());
        CardType cardType = CardType.forCardNumber(numbers);
        return isFinishedCardNumber(numbers, cardType);
    }

    private boolean isFinishedCardNumber(String cardNumber, CardType cardType) {
        return cardNumber != null && cardNumber.length() == cardType.getMaxCardLength();
    }

    private boolean isAtLeastMinCardNumber(String cardNumber, CardType cardType) {
        return cardNumber != null && cardNumber.length() >= cardType.getMinCardLength();
    }
}
