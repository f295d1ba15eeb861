/*
 * Displays one zalrito's conversation in a RecyclerView through a TimelineAdapter. newInstance
 * builds the zalrito id and a reverse-layout flag into the arguments, and onCreate reads them
 * back. Between onResume and onPause a receiver listens for conversation update broadcasts, and
 * onResume also calls the engine with its refresh flag set. When an update for this id arrives,
 * the conversation is read again and the voucher is fetched. The messages then go to the adapter
 * and the list scrolls back to position 0.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoConversation;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;
import java.util.Map;

import rx.annotations.Experimental;

/**
 * Shows one zalrito's conversation as a chat timeline and refreshes it on update notifications
 * while resumed.
 */
@Experimental
public class ZalritoTimelineFragment
        extends Fragment
{
    /**
     * These are the argument keys written by newInstance and read in onCreate.
     */
    private static final String ARG_ZALRITO_ID = "zalrito-id";
    private static final String ARG_REVERSE_CHAT = "reverse-chat";
    private long zalritoId;
    private boolean reverseChat = false;

    /**
     * One adapter is created with the fragment and attached to each view that onCreateView builds.
     */
    private TimelineAdapter timelineAdapter = new TimelineAdapter();

    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;

    public ZalritoTimelineFragment() {}

    public static ZalritoTimelineFragment newInstance(long zalritoId, boolean reverseChat) {
        ZalritoTimelineFragment fragment = new ZalritoTimelineFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ZALRITO_ID, zalritoId);
        args.putBoolean(ARG_REVERSE_CHAT, reverseChat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, zalritoId stays 0 and reverseChat stays false.
        if (getArguments() != null) {
            zalritoId = getArguments().getLong(ARG_ZALRITO_ID);
            reverseChat = getArguments().getBoolean(ARG_REVERSE_CHAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surpriisetimeline_list, container, false);
        Context context = view.getContext();
        // The cast requires the inflated layout's root view to be a RecyclerView.
        recyclerView = (RecyclerView) view;

        layoutManager = new LinearLayoutManager(context);
        // A reversed vertical layout draws position 0, the newest message, at the bottom. Stacking
        // from the end anchors the content there, as in a chat.
        if (reverseChat) {
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            layoutManager.setSmoothScrollbarEnabled(false);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(timelineAdapter);
        // Scrolls to position 0, the newest message.
        layoutManager.scrollToPositionWithOffset(0, 0);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The receiver is registered here and removed in onPause, so updates are handled only
        // while the fragment is resumed. It is in place before the reload starts.
        Util.addObserver(onConversationUpdated, "notification.update.surpriiseconversation");
        reloadData();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Util.removeObserver(onConversationUpdated);
    }

    private void reloadData() {
        // The engine is called with true and an EmptyCallback, so any result is ignored. Messages
        // reach the screen only through displayConversation, which passes false.
        Engine.zalritoConversation().getConversationForZalritoId(zalritoId, true, new EmptyCallback());
    }

    private void displayConversation() {
        // The callback is tied to the host activity's lifecycle. An error is ignored, and nothing
        // is shown when no voucher exists for this id.
        Engine.zalritoConversation().getConversationForZalritoId(zalritoId, false, new ActivityLifecycleCallback<ZalritoConversation>(getActivity())
        {
            @Override
            public void onSuccessInLifecycle(ZalritoConversation data)
            {
                final Voucher voucher = Engine.giftManager().getVoucher(zalritoId);
                if (voucher != null) {
                    List<ZalritoMessage> messages = data.getMessages();
                    updateUI(voucher, messages);
                }
            }

            @Override
            public void onErrorInLifecycle(Throwable err) {

            }
        });
    }

    private BroadcastReceiver onConversationUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The broadcast's user-info extra is a Map that carries the updated zalrito's id under
            // "notification.data.id".
            Map userInfo = (Map) intent.getSerializableExtra("notification.i.userinfo");
            Long updatedId = (Long) userInfo.get("notification.data.id");
            // The long field is boxed to a Long, so equals compares values. Only updates for this
            // zalrito trigger a redraw.
            if (updatedId.equals(ZalritoTimelineFragment.this.zalritoId)) {
                displayConversation();
            }
        }
    };

    /**
     * Replaces the adapter's messages and voucher, then scrolls back to the newest message.
     */
    private void updateUI(Voucher voucher, List<ZalritoMessage> messages) {
        timelineAdapter.setData(messages, voucher);
        layoutManager.scrollToPositionWithOffset(0, 0);
    }
}
