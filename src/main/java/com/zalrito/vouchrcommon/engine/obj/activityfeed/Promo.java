/*
 * Promotion entry in the feed, read from JSON: code, action URI, type, start, end and claimable
 * times, amount and currency, share text and photo, a merchant and display colors. It is
 * read-only. The type and merchant fields reuse FeedPromo.PromoType and FeedMerchant from the
 * promo feed package, so the values under those keys are parsed by those classes.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.promofeed.FeedMerchant;
import com.zalrito.vouchrcommon.engine.obj.promofeed.FeedPromo;

public class Promo {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("actionUri")
    @Expose
    private String actionUri;
    /**
     * Gson sets this only when the JSON value matches a FeedPromo.PromoType constant name; any
     * other value leaves the field null.
     */
    @SerializedName("type")
    @Expose
    private FeedPromo.PromoType type;
    @SerializedName("dateStarts")
    @Expose
    private Long dateStarts;
    @SerializedName("dateEnds")
    @Expose
    private Long dateEnds;
    @SerializedName("dateClaimable")
    @Expose
    private Long dateClaimable;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("shareMessage")
    @Expose
    private String shareMessage;
    @SerializedName("sharePhotoUrl")
    @Expose
    private String sharePhotoUrl;
    /**
     * Typed as FeedMerchant, not the Merchant class of this package, so only the fields
     * FeedMerchant declares are read from this object.
     */
    @SerializedName("merchant")
    @Expose
    private FeedMerchant merchant;
    @SerializedName("feedBackgroundColor")
    @Expose
    private String feedBackgroundColor;
    @SerializedName("feedImage")
    @Expose
    private String feedImage;
    /**
     * Boxed Boolean, so a missing key yields null rather than false, and unboxing it directly
     * would throw NullPointerException.
     */
    @SerializedName("zalritoMode")
    @Expose
    private Boolean zalritoMode;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getActionUri() {
        return actionUri;
    }

    public FeedPromo.PromoType getType() {
        return type;
    }

    public Long getDateStarts() {
        return dateStarts;
    }

    public Long getDateEnds() {
        return dateEnds;
    }

    public Long getDateClaimable() {
        return dateClaimable;
    }

    /**
     * Null when the response had no amount key.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getSharePhotoUrl() {
        return sharePhotoUrl;
    }

    public FeedMerchant getMerchant() {
        return merchant;
    }

    public String getFeedBackgroundColor() {
        return feedBackgroundColor;
    }

    public String getFeedImage() {
        return feedImage;
    }

    public Boolean getZalritoMode() {
        return zalritoMode;
    }

    public static enum PromoType {
        OFFER,
        SPONSORED,
        REWARD
    }
}
