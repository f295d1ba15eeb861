package com.zalrito.vouchrclaim.claim.gift_card;

/**
 * A row that opens a text page: the title is the row label and the page heading, the description
 * its body.
 */
public class GiftCardLink extends GiftCardData {

    private String desciption;

    public GiftCardLink() {
        super(3);
    }

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }
}
