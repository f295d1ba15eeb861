package com.zalrito.vouchrclaim.claim.gift_card;

/**
 * The expiry row. Nothing sets the date, so the row shows the "none" text.
 */
public class GiftCardExpiry extends GiftCardData {

    private String expiryDate;

    public GiftCardExpiry() {
        super(4);
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
