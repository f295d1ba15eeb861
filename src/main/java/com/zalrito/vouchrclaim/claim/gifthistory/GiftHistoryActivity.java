/*
 * Screen showing a gift history list: onCreate sets the layout, then ButterKnife fills the list
 * field from it.
 */
package com.zalrito.vouchrclaim.claim.gifthistory;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryRecyclerView;

/**
 * Screen holding a gift history list.
 */
public class GiftHistoryActivity extends LoadingBaseActivity {

    /**
     * Stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.giftRecyclerView)
    protected GiftHistoryRecyclerView giftHistoryRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_history);
        // Must follow setContentView, because binding looks the list up in the layout just set.
        ButterKnife.bind(this);
    }
}
