/*
 * Page of vouchers read by Gson, plus a deprecated paging object.
 */
package com.zalrito.vouchrcommon.engine.obj.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;

import java.util.List;

public class Wallet {
    /**
     * Still parsed and returned, but marked deprecated along with its getter.
     */
    @Deprecated
    @SerializedName("pagingObject")
    @Expose
    private com.zalrito.vouchrcommon.engine.obj.activityfeed.PagingObject pagingObject;
    /**
     * Null rather than an empty list when the JSON has no vouchers key; getVouchers returns this
     * same list.
     */
    @SerializedName("vouchers")
    @Expose
    private List<Voucher> vouchers = null;

    /**
     *
     * @return
     *     The pagingObject
     */
    @Deprecated
    public com.zalrito.vouchrcommon.engine.obj.activityfeed.PagingObject getPagingObject() {
        return pagingObject;
    }

    /**
     *
     * @return
     *     The vouchers
     */
    public List<Voucher> getVouchers() {
        return vouchers;
    }

}
