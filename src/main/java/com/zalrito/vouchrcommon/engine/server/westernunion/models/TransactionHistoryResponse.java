/*
 * Maps a transaction history reply with Gson: the root wraps a Transactions object, which wraps
 * the list under the key "transaction", and each Transaction nests a receiver name, a product, a
 * control number block and payment details. A field's @SerializedName must match the JSON key
 * exactly, or that field stays null. Callers walk down by getters, e.g.
 * getTransactions().getTransaction().get(0).getPaymentDetails().getOrigination().getPrincipalAmount(),
 * and any link can be null when its key is absent. No setters are declared, so values come from
 * Gson filling the private fields.
 */
package com.zalrito.vouchrcommon.engine.server.westernunion.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryResponse {


    public Transactions getTransactions() {
        return transactions;
    }

    /**
     * Root key; for a body {"transactions":{"transaction":[...]}} this holds the inner object, not
     * the list itself.
     */
    @SerializedName("transactions")
    @Expose
    private Transactions transactions;

    /**
     * Only the nested name object of the receiver is mapped; Gson skips any other receiver keys in
     * the JSON.
     */
    public class Receiver {

        @SerializedName("name")
        @Expose
        private Name name;

        public Name getName() {
            return name;
        }
    }

    /**
     * Product descriptor kept as three raw strings; nothing here interprets code or
     * speedIndicator.
     */
    public class WuProduct {

        @SerializedName("speedIndicator")
        @Expose
        private String speedIndicator;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("code")
        @Expose
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getSpeedIndicator() {
            return speedIndicator;
        }
    }


    public class Transactions {

        @SerializedName("transaction")
        @Expose
        private List<Transaction> transaction = null;

        public List<Transaction> getTransaction() {
            return transaction;
        }
    }
    /**
     * One history entry; status, statusMessage, filingDate and filingTime are kept as the server's
     * strings, with no date parsing or status mapping here.
     */
    public class Transaction {

        public Receiver getReceiver() {
            return receiver;
        }

        @SerializedName("receiver")
        @Expose
        private Receiver receiver;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("statusMessage")
        @Expose
        private String statusMessage;
        @SerializedName("filingTime")
        @Expose
        private String filingTime;
        @SerializedName("filingDate")
        @Expose
        private String filingDate;
        @SerializedName("wuProduct")
        @Expose
        private WuProduct wuProduct;
        @SerializedName("moneyTransferControl")
        @Expose
        private MoneyTransferControl moneyTransferControl;
        @SerializedName("paymentDetails")
        @Expose
        private PaymentDetails paymentDetails;

        public String getStatus() {
            return status;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public PaymentDetails getPaymentDetails() {
            return paymentDetails;
        }

        public WuProduct getWuProduct() {
            return wuProduct;
        }

        public MoneyTransferControl getMoneyTransferControl() {
            return moneyTransferControl;
        }

        public String getFilingDate() {
            return filingDate;
        }

        public String getFilingTime() {
            return filingTime;
        }
    }

    public class Name {

        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }



    /**
     * Separates the sent amount (origination) from the destination country; either part may be
     * null.
     */
    public class PaymentDetails {

        @SerializedName("origination")
        @Expose
        private Origination origination;
        @SerializedName("destination")
        @Expose
        private Destination destination;

        public Origination getOrigination() {
            return origination;
        }

        public Destination getDestination() {
            return destination;
        }
    }

    public class Origination {

        @SerializedName("principalAmount")
        @Expose
        private Integer principalAmount;
        @SerializedName("currencyISOCode")
        @Expose
        private String currencyISOCode;

        public Integer getPrincipalAmount() {
            return principalAmount;
        }

        public String getCurrencyISOCode() {
            return currencyISOCode;
        }
    }
    /**
     * A separate type from TransactionStatusResponse.MoneyTransferControl, which also maps
     * mtcnCreationDate, so instances of one cannot be used as the other.
     */
    public class MoneyTransferControl {

        @SerializedName("mtcn")
        @Expose
        private String mtcn;
        @SerializedName("date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }

        public String getMtcn() {
            return mtcn;
        }
    }
    /**
     * Only the country code is mapped from the destination object.
     */
    public class Destination {

        @SerializedName("countryISOCode")
        @Expose
        private String countryISOCode;

        public String getCountryISOCode() {
            return countryISOCode;
        }
    }

}
