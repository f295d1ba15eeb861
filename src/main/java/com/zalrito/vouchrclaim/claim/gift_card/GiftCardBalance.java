package com.zalrito.vouchrclaim.claim.gift_card;

/**
 * A balance history row: the title describes the entry, the date is in epoch milliseconds.
 */
public class GiftCardBalance extends GiftCardData {

    private long date;
    private double balance;
    private String currency;

    public GiftCardBalance() {
        super(2);
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
