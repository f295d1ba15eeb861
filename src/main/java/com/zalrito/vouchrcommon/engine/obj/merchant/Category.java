/*
 * A Gson-mapped merchant category: a name, three image URLs, an icon colour and a location
 * category type, all read through getters. As a GiftTypeItem it reports the search-category item
 * type. That tells it apart from Merchant, whose getGiftItemType returns the search-result type
 * instead.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeItem;

public class Category extends GiftTypeItem {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("smallIconUrl")
    private String smallIconUrl;

    @Expose
    @SerializedName("backgroundUrl")
    private String backgroundUrl;

    @Expose
    @SerializedName("iconColor")
    private String iconColor;

    @Expose
    @SerializedName("locationCategoryType")
    private String locationCategoryType;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getLocationCategoryType() {
        return locationCategoryType;
    }

    @Override
    public int getGiftItemType() {
        // This is a constant, so every Category reports the same type whatever its JSON holds.
        return SEARCH_CATEGORY_ITEM_TYPE;
    }
}
