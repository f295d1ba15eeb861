/*
 * Mutable card and billing details, either typed in by a user or rebuilt from saved voucher info,
 * where only the last four digits exist and cardNumber is null. Getters derive the forms sent
 * onward: a masked number, an MMYY string, a card type read from the number, and first and last
 * names split from nameOnCard. RadialVoucherInfo's constructor reads these getters, so changing
 * them changes what it sends.
 */
package com.zalrito.vouchrcommon.engine.obj.payment;

import com.braintreepayments.cardform.utils.CardType;
import com.zalrito.vouchrcommon.util.CreditCardFormatUtils;

import java.util.Calendar;

public class PaymentModel {
    private String cardNumber = "";
    private String last4cardNumbers = "";
    private CardType cardType = CardType.UNKNOWN;
    private Integer expiryMonth;
    private Integer expiryYear;
    private String cvv;
    private String nameOnCard;
    private String addressOne;
    private String addressTwo;
    private String city;
    private String regionCode; // Code representing a province/state.
    private String countryCode;
    private String zipOrPostal;
    private String phoneNumber;

    public PaymentModel() {
    }

    /**
     * Expiry strings must parse as integers; the text "null", which String.valueOf writes for a
     * missing value, throws NumberFormatException. The card type string must be a CardType
     * constant name, as RadialVoucherInfo stores it through name(); otherwise valueOf throws
     * IllegalArgumentException.
     */
    public PaymentModel(RadialVoucherInfo radialVoucherInfo) {
        this.cardNumber = null;
        this.last4cardNumbers = radialVoucherInfo.getBillingCardNumberLast4();
        this.expiryMonth = Integer.valueOf(radialVoucherInfo.getBillingExpiryMonth());
        this.expiryYear = Integer.valueOf(radialVoucherInfo.getBillingExpiryYear());
        this.cvv = null;
        this.nameOnCard = radialVoucherInfo.getBillingFirstName() + " " + radialVoucherInfo.getBillingLastName();
        this.addressOne = radialVoucherInfo.getBillingAddress1();
        this.addressTwo = radialVoucherInfo.getBillingAddress2();
        this.city = radialVoucherInfo.getBillingCity();
        this.regionCode = radialVoucherInfo.getBillingRegion();
        this.countryCode = radialVoucherInfo.getBillingCountry();
        this.zipOrPostal = radialVoucherInfo.getBillingZipPostalCode();
        this.phoneNumber = radialVoucherInfo.getBillingPhoneNumber();

        if (radialVoucherInfo.getBillingCardType() != null) {
            this.cardType = CardType.valueOf(radialVoucherInfo.getBillingCardType());
        }
        if (this.cardType == null) this.cardType = CardType.UNKNOWN;
    }

    /**
     * Copies fewer fields than the Radial constructor. City, region, country, phone and card type
     * keep their defaults, so cardType stays UNKNOWN.
     */
    public PaymentModel(VestaVoucherInfo vestaVoucherInfo) {
        this.cardNumber = null;
        this.last4cardNumbers = vestaVoucherInfo.getBillingCardNumberLast4();
        this.expiryMonth = Integer.valueOf(vestaVoucherInfo.getBillingExpiryMonth());
        this.expiryYear = Integer.valueOf(vestaVoucherInfo.getBillingExpiryYear());
        this.cvv = vestaVoucherInfo.getBillingCvv();
        this.nameOnCard = vestaVoucherInfo.getBillingFirstName() + " " + vestaVoucherInfo.getBillingLastName();
        this.addressOne = vestaVoucherInfo.getBillingAddress1();
        this.addressTwo = vestaVoucherInfo.getBillingAddress2();
        this.zipOrPostal = vestaVoucherInfo.getBillingZipPostalCode();
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Masks the number using only the last four digits. "1234" gives four bullets, a space and
     * "1234"; "98761234" gives the same by taking its last four characters. A null value gives the
     * four bullets alone. Anything shorter than four characters, including the empty default,
     * gives null.
     */
    public String getCardNumberHidden() {
        if (last4cardNumbers != null) {
            if (last4cardNumbers.length() == 4) {
                return "\u2022\u2022\u2022\u2022" + " " + last4cardNumbers;
            } else if (last4cardNumbers.length() > 4) {
                return "\u2022\u2022\u2022\u2022" + " " + last4cardNumbers.substring(last4cardNumbers.length() - 4);
            } else {
                return null;
            }
        } else {
            return "\u2022\u2022\u2022\u2022";
        }
    }

    public String getCvv() {
        return cvv;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getZipOrPostal() {
        return zipOrPostal;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Calendar months run from 0 to 11, hence the +1, so January becomes 1. The year keeps only
     * its last two digits through % 100. A null calendar leaves both fields unchanged.
     */
    public void setExpiryDate(Calendar expiryDate) {
        if (expiryDate == null) return;
        this.expiryMonth = expiryDate.get(Calendar.MONTH) + 1;
        this.expiryYear = expiryDate.get(Calendar.YEAR) % 100;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(Integer expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(Integer expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setZipOrPostal(String zipOrPostal) {
        this.zipOrPostal = zipOrPostal;
    }

    /**
     * Zero-pads each part to two digits, so month 3 and year 7 give "0307". Null is returned only
     * when both parts are missing.
     */
    public String getMonthAndYear() {
        if (expiryYear == null && expiryMonth == null) return null;

        return String.format("%02d%02d", expiryMonth, expiryYear);
    }

    /**
     * A non-empty full number takes priority, and the type is detected from it. Otherwise the
     * stored type is returned, which is UNKNOWN unless it was set otherwise.
     */
    public CardType getCardType() {
        if (cardNumber != null && !cardNumber.isEmpty()) {
            return CardType.forCardNumber(cardNumber);
        }
        return cardType;
    }

    /**
     * Splits at the first space, so "Ann Marie Lee" gives "Ann". With no space, indexOf returns -1
     * and substring throws, so the whole name is returned.
     */
    public String getFirstName() {
        String fn;

        try {
            int index = nameOnCard.indexOf(' ');
            fn = nameOnCard.substring(0, index).trim();
        } catch (IndexOutOfBoundsException e) {
            fn = nameOnCard;
        }

        return fn;
    }

    /**
     * Takes everything after the first space, trimmed, so "Ann Marie Lee" gives "Marie Lee". With
     * no space, the substring call throws and null is returned.
     */
    public String getLastName() {
        String ln = null;

        try {
            int index = nameOnCard.indexOf(' ');
            ln = nameOnCard.substring(index).trim();
        } catch (IndexOutOfBoundsException e) {
            //no last name
        }

        return ln;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Stores a plus sign followed by whatever CreditCardFormatUtils.getNumbers returns for the
     * input, so the getter returns that prefixed form rather than the raw text.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = "+" +
                CreditCardFormatUtils.getNumbers(phoneNumber);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }
}
