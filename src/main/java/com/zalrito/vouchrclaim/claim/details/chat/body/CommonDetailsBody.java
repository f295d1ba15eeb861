/*
 * Shows a voucher's conversation as a reversed list: setting a voucher fetches its conversation
 * through the engine, and the result is pushed into a timeline adapter before the list scrolls
 * back to position 0. A progress bar shows only while the list is still empty. A color setter
 * tints the bar and passes the color resource to the adapter.
 */
package com.zalrito.vouchrclaim.claim.details.chat.body;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zalrito.vouchrclaim.claim.details.TimelineAdapter;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoConversation;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;

public class CommonDetailsBody extends DetailsBody {

    /**
     * Holds the last color resource id given to setZalritoMainColor, not a resolved color.
     */
    private int closestColorToWrappingPaper;

    private Voucher voucher;

    private TimelineAdapter zalritoFeedAdapter;
    private LinearLayoutManager linearLayoutManager;

    public CommonDetailsBody(@NonNull Context context) {
        this(context, null);
    }

    public CommonDetailsBody(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDetailsBody(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The superclass constructor has already inflated and bound recyclerView and progressBar, and
     * this setup relies on that.
     */
    private void init() {

        setVerticalScrollBarEnabled(true);
        setEnabled(true);


        zalritoFeedAdapter = new TimelineAdapter();

        linearLayoutManager = new LinearLayoutManager(getContext());
        // With reverse layout and stack from end together, adapter position 0 is drawn at the
        // bottom and the list fills upward from there.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setSmoothScrollbarEnabled(false);


        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(zalritoFeedAdapter);
        linearLayoutManager.scrollToPosition(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll of the list hides the soft keyboard.
                Util.hideKeyboardForSearchView(recyclerView, getContext());
            }
        });

    }

    @Override
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        // Fetches without forcing a refresh; a null voucher is stored and nothing is loaded.
        refreshConversation(false);
    }

    private void updateUI(Voucher voucher, List<ZalritoMessage> messages) {
        zalritoFeedAdapter.setData(messages, voucher);
        // Position 0 sits at the bottom in this layout, so the view returns to the bottom edge
        // after every data update.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void refreshConversation(boolean forceRefresh) {
        if (voucher != null) {
            displayConversation(voucher.getId(), forceRefresh);
        }
    }

    /**
     * Requires the context to be an Activity, because it is cast for the lifecycle callback; any
     * other context throws ClassCastException.
     */
    private void displayConversation(final long zalritoId, boolean forceRefresh) {

        // Display loading indicator
        if (zalritoFeedAdapter.getItemCount() == 0) {
            // The spinner appears only for an empty list, so refreshing a conversation that is
            // already filled keeps the old messages visible and shows no spinner.
            progressBar.setVisibility(VISIBLE);
        }

        // Load comments for zalritoId
        Engine.zalritoConversation().getConversationForZalritoId(zalritoId, forceRefresh, new ActivityLifecycleCallback<ZalritoConversation>((Activity) getContext()) {
            @Override
            public void onSuccessInLifecycle(final ZalritoConversation data) {
                progressBar.setVisibility(GONE);
                // The voucher is looked up again by id rather than taken from the field; when the
                // manager returns null, the fetched messages are not shown.
                final Voucher voucher = Engine.giftManager().getVoucher(zalritoId);
                if (voucher != null) {
                    List<ZalritoMessage> messages = data.getMessages();
                    updateUI(voucher, messages);
                }
            }

            @Override
            public void onErrorInLifecycle(Throwable err) {
                progressBar.setVisibility(GONE);
            }
        });

    }

    @Override
    public void setZalritoMainColor(@ColorRes int colorResId) {

        // The adapter receives the resource id, while the progress bar gets it resolved to an
        // actual color through ContextCompat.
        closestColorToWrappingPaper = colorResId;
        zalritoFeedAdapter.setClosestColorToWrappingPaper(closestColorToWrappingPaper);
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResId));
        progressBar.setProgressTintList(colorStateList);
        progressBar.setSecondaryProgressTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);

    }
}
