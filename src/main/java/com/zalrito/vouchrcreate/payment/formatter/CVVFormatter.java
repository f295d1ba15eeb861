/*
 * Checks a card security code against the code length of a card type supplied through setCardType.
 * It trims extra characters and picks an error message by whether that length is matched.
 */
package com.zalrito.vouchrcreate.payment.formatter;

import android.content.Context;
import android.text.Editable;

import com.braintreepayments.cardform.utils.CardType;
import com.zalrito.vouchrcommon.util.InputFormatter;
import com.zalrito.vouchrcreate.R;

public class CVVFormatter implements InputFormatter {

    private CardType cardType = null;

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    @Override
    public boolean isInputCorrect(Editable e) {
        return isMaxLength(e);
    }

    @Override
    public String getErrorMessage(Context context, Editable e) {
        String errorMessage;

        // With a known type whose code length is 3, a 2-character entry yields the length message
        // formatted with 3; a 3-character entry, or no type set, yields the generic invalid
        // message.
        if (cardType != null && e.length() != cardType.getSecurityCodeLength()) {
            errorMessage = context.getString(R.string.cvv_must_be_d_length, cardType.getSecurityCodeLength());
        } else {
            errorMessage = context.getString(R.string.cvv_invalid);
        }

        return errorMessage;
    }

    @Override
    public void updateValue(Editable e) {
        // The limit is read from cardType, so setCardType must be called before any text is
        // formatted.
        if (e.length() > cardType.getSecurityCodeLength()) {
            // prevents more digits than the security code length from being entered
            e.delete(cardType.getSecurityCodeLength(), e.length());
        }
    }

    @Override
    public boolean atLeastMinLength(Editable e) {
        return e != null && e.length() == cardType.getSecurityCodeLength();
    }

    @Override
    public boolean isMaxLength(Editable e) {
        return e != null && e.length() == cardType.getSecurityCodeLength();
    }

}
