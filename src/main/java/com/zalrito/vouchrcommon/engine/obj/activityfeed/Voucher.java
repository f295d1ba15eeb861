/*
 * Voucher or gift entry in the activity feed, read from JSON: status, creator and claimer, gift
 * and redemption states, amount and currency, dates, recipients, last comment, game info, merchant
 * and wrapping details. Most fields are read-only, but conversation name, last comment and gift
 * state have setters, so that local state can change after parsing. Equality and hashing depend
 * only on the id, so two instances with the same id match in sets and maps whatever their other
 * fields hold. isZalritoMode combines the realm list and the recipient count held by Recipients.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;

public class Voucher {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("status")
    @Expose
    private VoucherStatus status;
    @SerializedName("creator")
    @Expose
    private Recipient creator;
    @SerializedName("claimer")
    @Expose
    private Claimer claimer;
    @SerializedName("giftState")
    @Expose
    private GiftState giftState;
    @SerializedName("redemptionStatus")
    @Expose
    private RedemptionStatus redemptionStatus;
    @SerializedName("paymentDestType")
    @Expose
    private PaymentMerchantInfo.Type paymentDestType;
    @SerializedName("dateClaimable")
    @Expose
    private Long dateClaimable;
    @SerializedName("dateModified")
    @Expose
    private Long dateModified;
    @SerializedName("dateCreated")
    @Expose
    private Long dateCreated;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("recipients")
    @Expose
    private Recipients recipients;
    @SerializedName("lastComment")
    @Expose
    private LastComment lastComment;
    @SerializedName("conversationName")
    @Expose
    private String conversationName;
    /**
     * Read from the JSON key game, not gameInfo.
     */
    @SerializedName("game")
    @Expose
    private ZalritoGameInfo gameInfo;
    /**
     * Primitive float, so a missing amount key leaves 0 rather than null, unlike Promo's boxed
     * Integer amount.
     */
    @SerializedName("amount")
    @Expose
    private float amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("feedBackgroundColor")
    @Expose
    private String feedBackgroundColor;
    @SerializedName("wrappingPaperUrl")
    @Expose
    private String wrappingPaperUrl;
    /**
     * Read from the JSON key wrappingRibbonColor.
     */
    @SerializedName("wrappingRibbonColor")
    @Expose
    private String wrappingColor;
    @SerializedName("merchant")
    @Expose
    private Merchant merchant;
    @SerializedName("giftCardPreviewImageUrl")
    @Expose
    private String giftCardPreviewImageUrl;

    /**
     * The realm name that marks zalrito mode when it appears first in the realms list.
     */
    private final String ZALRITO_MODE = "ZALRITO_MODE";

    /**
     * No-argument constructor used when Gson builds the object from JSON.
     */
    public Voucher() {

    }

    public Long getId() {
        return id;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public Long getDateClaimable() {
        return dateClaimable;
    }

    public String getTitle() {
        return title;
    }

    public String getConversationName() {
        return conversationName;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public VoucherStatus getStatus() {
        return status;
    }

    public Recipients getRecipients() {
        return recipients;
    }

    public Recipient getCreator() {
        return creator;
    }

    public Claimer getClaimer() {
        return claimer;
    }

    public String getCurrency() {
        return currency;
    }

    public float getAmount() {
        return amount;
    }

    public ZalritoGameInfo getGameInfo() {
        return gameInfo;
    }

    public LastComment getLastComment() {
        return lastComment;
    }

    public void setLastComment(LastComment lastComment) {
        this.lastComment = lastComment;
    }

    public String getWrappingPaperUrl() {
        return wrappingPaperUrl;
    }

    public String getFeedBackgroundColor() {
        return feedBackgroundColor;
    }

    public GiftState getGiftState() {
        return giftState;
    }

    public void setGiftState(GiftState giftState) {
        this.giftState = giftState;
    }

    public String getGiftCardPreviewImageUrl() {
        return giftCardPreviewImageUrl;
    }

    public RedemptionStatus getRedemptionStatus() {
        return redemptionStatus;
    }

    public PaymentMerchantInfo.Type getPaymentDestType() {
        return paymentDestType;
    }

    public String getWrappingColor() {
        return wrappingColor;
    }

    /**
     * True when the first realm is ZALRITO_MODE, or when there are zero or several recipients.
     * For example, empty realms with two recipients gives true. Recipients and both its lists must
     * be non-null, or this throws NullPointerException.
     */
    public boolean isZalritoMode() {
        // The && short-circuits, so get(0) is never reached on an empty realm list. With realms
        // [ZALRITO_MODE] and one recipient, the first test alone gives true. With realms [OTHER]
        // and one recipient, both tests fail and the result is false.
        return (getRecipients().getRealms().size() > 0 && ZALRITO_MODE.equals(getRecipients().getRealms().get(0)))
                || getRecipients().getRecipients().size() != 1;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only; a null argument or a non-Voucher fails instanceof and returns false.
        if (o instanceof Voucher && ((Voucher) o).getId().equals(getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public static enum RedemptionStatus {
        AVAILABLE,
        EXHAUSTED
    }

    public static enum GiftState {
        WRAPPED,
        UNWRAPPED,
        CLAIMED,
        THIRD_PARTY,
        UNKNOWN
    }

    public static enum VoucherStatus {
        PENDING,
        CREATED,
        CLAIMED,
        REMOVED,
        FROZEN,
        ERROR
    }
}
