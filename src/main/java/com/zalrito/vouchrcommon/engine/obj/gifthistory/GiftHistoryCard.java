/*
 * Holds one gift card's id, balance and expiry date as strings. The public constructor sets them,
 * and no method in the class changes them afterwards.
 */
package com.zalrito.vouchrcommon.engine.obj.gifthistory;

public class GiftHistoryCard {
    private String cardId;
    private String balance;
    private String expiryDate;

    private GiftHistoryCard() {
    }

    public GiftHistoryCard(String cardId, String balance, String expiryDate) {
        this.cardId = cardId;
        this.balance = balance;
        this.expiryDate = expiryDate;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardId() {
        return cardId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
