/*
 * Maps a single transaction's status reply with Gson: a status enum, a label-and-message block, a
 * control number block and a product code. getStatusDetails, getMoneyTransferControl and
 * getWuProduct return null when the matching key is absent.
 */
package com.zalrito.vouchrcommon.engine.server.westernunion.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatusResponse {


    public class StatusDetails {

        @SerializedName("statusLabel")
        @Expose
        private String statusLabel;
        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }

    public class MoneyTransferControl {

        @SerializedName("mtcn")
        @Expose
        private String mtcn;
        @SerializedName("mtcnCreationDate")
        @Expose
        private String mtcnCreationDate;
        @SerializedName("date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }

        public String getMtcn() {
            return mtcn;
        }

        public String getMtcnCreationDate() {
            return mtcnCreationDate;
        }

        /**
         * The only setter in this file, letting a caller replace the control number after parsing.
         */
        public void setMtcn(String mtcn) {
            this.mtcn = mtcn;
        }
    }

    public class WuProduct {

        @SerializedName("code")
        @Expose
        private String code;

        public String getCode() {
            return code;
        }
    }

    public StatusDetails getStatusDetails() {
        return statusDetails;
    }

    /**
     * Gson matches JSON strings to these constant names exactly, so "HOLD" maps to HOLD.
     */
    public enum TransactionStatus {
        AVAILABLE,
        HOLD,
        REMOVED,
        UNKNOWN;
    }

    @SerializedName("transactionStatus")
    @Expose
    private TransactionStatus transactionStatus=TransactionStatus.UNKNOWN;

    public WuProduct getWuProduct() {
        return wuProduct;
    }

    @SerializedName("statusDetails")
    @Expose
    private StatusDetails statusDetails;
    @SerializedName("moneyTransferControl")
    @Expose
    private MoneyTransferControl moneyTransferControl;
    @SerializedName("wuProduct")
    @Expose
    private WuProduct wuProduct;

    public MoneyTransferControl getMoneyTransferControl() {
        return moneyTransferControl;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

}
