package com.zalrito.vouchrclaim.claim.gift_card;

/**
 * One row of the gift card details list. The data type is also the row's view type: 1 divider,
 * 2 balance, 3 link, 4 expiry.
 */
public class GiftCardData {

    private int data_type;
    private String title;

    public GiftCardData(int data_type) {
        this.data_type = data_type;
    }

    public int getData_type() {
        return data_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
