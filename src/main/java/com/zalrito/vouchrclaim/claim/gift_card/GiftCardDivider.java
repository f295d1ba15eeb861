/*
 * GiftCardData built with the parent value 1 and an optional title.
 */
package com.zalrito.vouchrclaim.claim.gift_card;

public class GiftCardDivider extends GiftCardData {

    public GiftCardDivider(String txt) {

        super(1);
        super.setTitle(txt);
    }

    public GiftCardDivider() {

        super(1);
    }
}
