/*
 * A Gson-mapped merchant record: identity, images, filtered locations, payment options, redemption
 * details and featured display text, each field bound to its JSON key. Besides plain getters, a
 * few methods derive values from those fields. They give the first location's first category icon,
 * a location status, a localized redemption line, and a payment name taken from the first payment
 * option. List fields start as empty lists and the redemption location type starts as UNKNOWN. The
 * derived methods still check lists for null before reading them. It reports the search-result
 * gift item type.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeItem;

import java.util.ArrayList;
import java.util.List;

public class Merchant extends GiftTypeItem {
    /**
     * The id is a double, so getId returns a floating value even for whole-number ids.
     */
    @Expose
    @SerializedName("id")
    private double id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;

    @Expose
    @SerializedName("previewPhotoUrl")
    private String previewPhotoUrl;

    /**
     * getCategoryIconUrl and hasLocations both read this list. The icon lookup uses only the entry
     * at index 0.
     */
    @Expose
    @SerializedName("filteredLocations")
    private List<V3Location> filteredLocations = new ArrayList<>();

    /**
     * Read by hasLocations() only when there are no filtered locations, where null counts as false.
     */
    @Expose
    @SerializedName("hasMoreLocations")
    private Boolean hasMoreLocations;

    @Expose
    @SerializedName("backgroundColour")
    private String backgroundColour;

    @Expose
    @SerializedName("defaultCurrency")
    private String defaultCurrency;

    /**
     * getPaymentName reads only the first entry.
     */
    @Expose
    @SerializedName("paymentMerchantInfoList")
    private List<PaymentMerchantInfo> paymentMerchantInfoList = new ArrayList<>();

    @Expose
    @SerializedName("cashPurchases")
    private Boolean cashPurchases;

    @Expose
    @SerializedName("onlinePurchases")
    private Boolean onlinePurchases;

    @Expose
    @SerializedName("featuredButtonImageUrl")
    private String featuredButtonImageUrl;

    @Expose
    @SerializedName("featuredBackgroundImageUrl")
    private String featuredBackgroundImageUrl;

    /**
     * The featured heading starts empty rather than null, unlike the image fields. A merchant
     * whose JSON lacks the key still gives a non-null heading, and the subheading below works the
     * same way.
     */
    @Expose
    @SerializedName("featuredHeading")
    private String featuredHeading = "";

    @Expose
    @SerializedName("featuredSubheading")
    private String featuredSubheading = "";

    @Expose
    @SerializedName("externalId")
    private String externalId;

    @Expose
    @SerializedName("uri")
    private String uri;

    @Expose
    @SerializedName("network")
    private String network;

    @Expose
    @SerializedName("redemptionType")
    private String redemptionType;

    /**
     * Defaults to UNKNOWN. The getter also maps a null, such as one read from the JSON, back to
     * UNKNOWN.
     */
    @Expose
    @SerializedName("redemptionLocationType")
    private RedemptionLocationType redemptionLocationType = RedemptionLocationType.UNKNOWN;

    @Expose
    @SerializedName("categoryTypeList")
    private List<String> categoryTypeList = new ArrayList<>();

    @Expose
    @SerializedName("obbetecApproved")
    private Boolean obbetecApproved;

    @Expose
    @SerializedName("obbetecFeatured")
    private Boolean obbetecFeatured;

    @Expose
    @SerializedName("obbetecCatalogue")
    private Boolean obbetecCatalogue;

    @Expose
    @SerializedName("sourceInfo")
    private SourceInfo sourceInfo;

    @Expose
    @SerializedName("productSearchEnabled")
    private Boolean productSearchEnabled;

    @Expose
    @SerializedName("configuredPaymentSource")
    private Boolean configuredPaymentSource;

    @Expose
    @SerializedName("sdkVersionList")
    private List<String> sdkVersionList = new ArrayList<>();

    @Expose
    @SerializedName("socialNetworks")
    private List<Object> socialNetworks = new ArrayList<>();

    /**
     * This field carries no JSON annotations and is filled only through setCurrency.
     */
    private String currency;

    public double getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPreviewPhotoUrl() {
        return previewPhotoUrl;
    }

    public List<V3Location> getFilteredLocations() {
        return filteredLocations;
    }

    public Boolean getHasMoreLocations() {
        return hasMoreLocations;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<PaymentMerchantInfo> getPaymentMerchantInfoList() {
        return paymentMerchantInfoList;
    }

    public Boolean getCashPurchases() {
        return cashPurchases;
    }

    public Boolean getOnlinePurchases() {
        return onlinePurchases;
    }

    public String getFeaturedButtonImageUrl() {
        return featuredButtonImageUrl;
    }

    public String getFeaturedBackgroundImageUrl() {
        return featuredBackgroundImageUrl;
    }

    public String getFeaturedHeading() {
        return featuredHeading;
    }

    public String getFeaturedSubheading() {
        return featuredSubheading;
    }

    public String getNetwork() {
        return network;
    }

    public String getUri() {
        return uri;
    }

    public String getRedemptionType() {
        return redemptionType;
    }

    public RedemptionLocationType getRedemptionLocationType() {
        // getRedeemInstructionTextView switches on this value, and a switch on a null enum would
        // throw. Returning UNKNOWN in place of null avoids that.
        return redemptionLocationType == null ? RedemptionLocationType.UNKNOWN : redemptionLocationType;
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public Boolean getProductSearchEnabled() {
        return productSearchEnabled;
    }

    public List<String> getCategoryTypeList() {
        return categoryTypeList;
    }

    public Boolean getConfiguredPaymentSource() {
        return configuredPaymentSource;
    }

    public List<String> getSdkVersionList() {
        return sdkVersionList;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<Object> getSocialNetworks() {
        return socialNetworks;
    }

    public Boolean getObbetecApproved() {
        return obbetecApproved;
    }

    public Boolean getObbetecCatalogue() {
        return obbetecCatalogue;
    }

    public Boolean getObbetecFeatured() {
        return obbetecFeatured;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /*
        This is not guaranteed to be the Category Icon url
     */
    public String getCategoryIconUrl() {
        // The result stays null unless the first filtered location exists and has at least one
        // category. Only that first category's icon is returned, so a first location with
        // categories Food and Drinks gives Food's icon URL.
        String imgUrl = null;
        if (filteredLocations != null && filteredLocations.size() > 0) {
            List<Category> categoryList = filteredLocations.get(0).getCategories();
            if (categoryList != null && categoryList.size() > 0) {
                imgUrl = categoryList.get(0).getIconUrl();
            }
        }
        return imgUrl;
    }

    /**
     * Any filtered location gives HAS_LOCATION. Otherwise hasMoreLocations chooses between
     * HAS_MORE_LOCATIONS and NO_LOCATION, and a null flag then gives NO_LOCATION.
     */
    public LocationInfo hasLocations() {
        boolean hasLocations = filteredLocations != null && filteredLocations.size() > 0;
        // Boolean.TRUE.equals reads a null flag as false instead of unboxing it.
        return hasLocations ? LocationInfo.HAS_LOCATION : Boolean.TRUE.equals(hasMoreLocations) ? LocationInfo.HAS_MORE_LOCATIONS : LocationInfo.NO_LOCATION;
    }

    public String getRedeemInstructionTextView(Context context) {
        // The text starts with the localized redeem word plus a space. One location phrase, chosen
        // by the redemption type, is then appended.
        StringBuilder builder = new StringBuilder(context.getString(R.string.redeem)).append(" ");
        switch (getRedemptionLocationType()) {
            // UNKNOWN, which includes a null type through the getter, returns null rather than the
            // bare prefix.
            case UNKNOWN:
                return null;
            case IN_STORE:
                builder.append(context.getString(R.string.in_store));
                break;
            case ONLINE:
                builder.append(context.getString(R.string.online));
                break;
            // CASH falls through and shares the in-store-and-online text.
            case CASH:
            case IN_STORE_AND_ONLINE:
                builder.append(context.getString(R.string.in_store_and_online));
                break;
        }

        // For IN_STORE, for example, the result is the redeem string, a space, then the in-store
        // string.
        return builder.toString();
    }

    public String getPaymentName() {
        // The first payment option's name is preferred, and a null or empty list falls back to the
        // merchant's own name. The first entry's name is returned even when it is null.
        if (getPaymentMerchantInfoList() != null && getPaymentMerchantInfoList().size() > 0) {
            return getPaymentMerchantInfoList().get(0).getName();
        } else {
            return getName();
        }
    }

    /**
     * Each constant maps to the identical JSON string. CASH and IN_STORE_AND_ONLINE produce the
     * same redemption text.
     */
    public enum RedemptionLocationType {
        @SerializedName("UNKNOWN")
        UNKNOWN,
        @SerializedName("IN_STORE")
        IN_STORE,
        @SerializedName("ONLINE")
        ONLINE,
        @SerializedName("CASH")
        CASH,
        @SerializedName("IN_STORE_AND_ONLINE")
        IN_STORE_AND_ONLINE
    }

    @Override
    public int getGiftItemType() {
        // This is the search-result type, as opposed to the search-category type that Category
        // returns.
        return SEARCH_RESULT_ITEM_TYPE;
    }
}
