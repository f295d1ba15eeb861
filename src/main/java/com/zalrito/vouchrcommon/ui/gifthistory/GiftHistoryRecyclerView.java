/*
 * RecyclerView that inflates its layout into itself and binds it in init, which every constructor
 * calls.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import java.util.List;

public class GiftHistoryRecyclerView extends RecyclerView {
    private List<Voucher> voucherList;


    // region Initialization

    public GiftHistoryRecyclerView(Context context) {
        super(context);

        init();
    }

    public GiftHistoryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public GiftHistoryRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_gift_history_recycler, this);

        ButterKnife.bind(this);
    }

    //endregion

    public void setData(List<Voucher> vouchers) {
        // Only the reference is kept. No adapter is set and no redraw is requested, so later
        // changes to the caller's list show through this field.
        this.voucherList = vouchers;

    }
}
