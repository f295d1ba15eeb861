/*
 * Root of the activity feed as read from JSON by Gson: it holds three wrapper objects, one each
 * for advertisements, promos and vouchers, exposed only through getters, and each stays null when
 * its key is absent from the response.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityFeed {

    @SerializedName("advertisementList")
    @Expose
    private AdvertisementList advertisementList;
    @SerializedName("promoList")
    @Expose
    private PromoList promoList;
    @SerializedName("voucherList")
    @Expose
    private VoucherList voucherList;

    public VoucherList getVoucherList() {
        return voucherList;
    }

    public AdvertisementList getAdvertisementList() {
        return advertisementList;
    }

    public PromoList getPromoList() {
        return promoList;
    }

}
