/*
 * One page of vouchers from the feed together with its PagingObject; the vouchers list stays null
 * rather than empty when its key is absent.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherList {

    @SerializedName("pagingObject")
    @Expose
    private PagingObject pagingObject;
    @SerializedName("vouchers")
    @Expose
    private List<Voucher> vouchers = null;

    public PagingObject getPagingObject() {
        return pagingObject;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

}
