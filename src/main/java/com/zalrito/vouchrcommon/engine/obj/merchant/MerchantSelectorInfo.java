/*
 * A Gson-mapped container for a merchant selector screen's data: featured merchants, cash
 * merchants, categories and banners. Each is a public list that starts empty, so a missing JSON
 * key leaves an empty list rather than null.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantSelectorInfo implements Serializable {
    @Expose
    @SerializedName("featuredMerchants")
    public List<Merchant> featuredMerchants = new ArrayList<>();

    @Expose
    @SerializedName("cashMerchants")
    public List<Merchant> cashMerchants = new ArrayList<>();

    @Expose
    @SerializedName("categories")
    public List<Category> categories = new ArrayList<>();

    @Expose
    @SerializedName("banners")
    public List<Banner> banners = new ArrayList<>();
}
