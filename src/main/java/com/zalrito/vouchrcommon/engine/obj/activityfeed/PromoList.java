/*
 * Wrapper for the promos array under its JSON key; the list stays null rather than empty when the
 * key is absent.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoList {

    @SerializedName("promos")
    @Expose
    private List<Promo> promos = null;

    public List<Promo> getPromos() {
        return promos;
    }
}
