/*
 * Shows a conversation's messages, newest first, as chat bubbles in a RecyclerView. Each row gets
 * one of three layouts. Server messages get the system layout. Messages from the current user get
 * the right-side layout, and all others get the cell layout. Binding compares each message with
 * its older neighbour (position + 1) and newer neighbour (position - 1). From these it decides
 * whether the bubble shows a timestamp and where it sits in a run from one sender, then passes
 * that to the bubble. A tap launches the message's action, opens the image viewer, starts the
 * claim stage or toggles selection, and the selection is tracked in the adapter-wide selectedView
 * field.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.engine.ZalritoOpenHelper;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.annotations.Experimental;

@Experimental
public class TimelineAdapter
        extends RecyclerView.Adapter<TimelineAdapter.ViewHolder>
{
    /**
     * These values are returned by getItemViewType and switched on when creating and binding rows.
     */
    static final int SELF_BUBBLE_VIEW_TYPE = 0;
    static final int OTHER_BUBBLE_VIEW_TYPE = 1;
    static final int SYSTEM_BUBBLE_VIEW_TYPE = 2;

    /**
     * This is the bubble last toggled into its selected state, shared by every view holder. It is
     * null when nothing is selected.
     */
    @Nullable
    private ZalritoChatBubble selectedView;
    /**
     * This colour is passed to every bubble at bind time as the colour to wash against.
     */
    @ColorRes
    private int closestColorToWrappingPaper;
    /**
     * The ordered list of messages. Should be stored in descending order (i.e. newest message is item #0).
     */
    @NonNull
    private List<ZalritoMessage> data = new ArrayList<>();
    /**
     * The voucher is handed to each bubble and to the tap handlers. It stays null until setData is
     * called.
     */
    @Nullable
    private Voucher voucher;

    /**
     * Gives a bubble's place in a run of consecutive messages with the same sender and message
     * type. RIGHT_* is used for self rows, LEFT_* for all other rows, and SINGLE for a bubble that
     * stands alone.
     */
    public enum ChatLocation {
        RIGHT_TOP, RIGHT_MIDDLE, RIGHT_BOTTOM,
        LEFT_TOP, LEFT_MIDDLE, LEFT_BOTTOM,
        SINGLE
    }

    /**
     * OTHER_BUBBLE_VIEW_TYPE and any unknown type fall to the default cell layout. The casts
     * require each layout's root view to be a ZalritoChatBubble.
     */
    @Override
    public TimelineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        switch(viewType) {
            case SELF_BUBBLE_VIEW_TYPE: {
                ZalritoChatBubble view = (ZalritoChatBubble) inflater.inflate(R.layout.zalrito_chat_bubble_right, parent, false);
                holder = new TimelineAdapter.ViewHolder(view);
                break;
            }
            case SYSTEM_BUBBLE_VIEW_TYPE: {
                ZalritoChatBubble view = (ZalritoChatBubble) inflater.inflate(R.layout.zalrito_chat_bubble_system, parent, false);
                holder = new TimelineAdapter.ViewHolder(view);
                break;
            }
            default: {
                ZalritoChatBubble view = (ZalritoChatBubble) inflater.inflate(R.layout.zalrito_chat_bubble_cell, parent, false);
                holder = new TimelineAdapter.ViewHolder(view);
                break;
            }
        }
        return holder;
    }

    public void setClosestColorToWrappingPaper(@ColorRes int closestColorToWrappingPaper) {
        this.closestColorToWrappingPaper = closestColorToWrappingPaper;
        // Every row is redrawn because each bound bubble receives this colour.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is newest first, so position + 1 holds the older message and position - 1 the
        // newer one. The last row has no older neighbour and row 0 has no newer one.
        ZalritoMessage curMessage = data.get(position);
        ZalritoMessage prevMessage = null; //occurred before
        if (position < data.size() - 1) {
            prevMessage = data.get(position + 1);
        }
        ZalritoMessage nextMessage = null; //occurred after
        if (position != 0) {
            nextMessage = data.get(position - 1);
        }

        // For a missing neighbour the calendar keeps the current time, but it is never read in
        // that case.
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(curMessage.getDate());
        Calendar prevCal = Calendar.getInstance();
        if (prevMessage != null) {
            prevCal.setTime(prevMessage.getDate());
        }

        Calendar nextCal = Calendar.getInstance();
        if (nextMessage != null) {
            nextCal.setTime(nextMessage.getDate());
        }

        long curTime = curCal.getTimeInMillis();
        // The time is shown unless the older message is less than 15 minutes earlier. Integer
        // division truncates, so with the older message at 10:00 a message at 10:14:59 gives 14
        // (hidden), while one at 10:15 gives 15 (shown).
        boolean showTime = true;
        if (prevMessage != null) {
            long prevTime = prevCal.getTimeInMillis();
            long diffInMin = (curTime - prevTime) / DateUtils.MINUTE_IN_MILLIS;
            if (diffInMin < 15) {
                showTime = false;
            }
        }
        // This is true when the newer message is at least 15 minutes later, meaning the newer
        // message will show its own time.
        boolean displayAfterTime = false;
        if (nextMessage != null) {
            long nextTime = nextCal.getTimeInMillis();
            long diffInMin = (nextTime - curTime) / DateUtils.MINUTE_IN_MILLIS;
            if (diffInMin >= 15) {
                displayAfterTime = true;
            }
        }

        // Two messages count as the same person only when the last path segments of their sender
        // URIs match and their message types are equal.
        boolean nextAndCurHaveSamePerson;
        if (nextMessage != null) {
            String nextPerson = nextMessage.getSenderUri().getLastPathSegment();
            String curPerson = curMessage.getSenderUri().getLastPathSegment();
            nextAndCurHaveSamePerson = nextPerson.equals(curPerson) && (nextMessage.getMessageType() == curMessage.getMessageType());
        } else {
            nextAndCurHaveSamePerson = false;
        }

        boolean prevAndCurHaveSamePerson;
        if (prevMessage != null) {
            String prevPerson = prevMessage.getSenderUri().getLastPathSegment();
            String curPerson = curMessage.getSenderUri().getLastPathSegment();
            prevAndCurHaveSamePerson = prevPerson.equals(curPerson) && (prevMessage.getMessageType() == curMessage.getMessageType());
        } else {
            prevAndCurHaveSamePerson = false;
        }

        // The branches are tested in order. Example: older message from the same sender 5 minutes
        // earlier, newer one 2 minutes later. Then showTime is false, both same-person flags are
        // true and displayAfterTime is false, so the first three tests fail and the fourth gives
        // MIDDLE. The newest message in that run has no same-person newer neighbour, so it gets
        // BOTTOM.
        ChatLocation cellLocation;
        switch (getItemViewType(position)) {
            case SELF_BUBBLE_VIEW_TYPE: {
                if (nextAndCurHaveSamePerson && showTime && !displayAfterTime) {
                    cellLocation = ChatLocation.RIGHT_TOP; //top
                } else if (!prevAndCurHaveSamePerson && nextAndCurHaveSamePerson) {
                    cellLocation = ChatLocation.RIGHT_TOP; //top
                } else if ((!nextAndCurHaveSamePerson && prevAndCurHaveSamePerson && !showTime) || (nextAndCurHaveSamePerson && displayAfterTime && !showTime)) {
                    cellLocation = ChatLocation.RIGHT_BOTTOM; //bottom
                } else if (nextAndCurHaveSamePerson && !showTime) {
                    cellLocation = ChatLocation.RIGHT_MIDDLE; //middle
                } else {
                    cellLocation = ChatLocation.SINGLE; //single
                }
                break;
            }
            // This branch covers both other-user and system rows, so system bubbles also get
            // LEFT_* positions.
            default: {
                if (nextAndCurHaveSamePerson && showTime && !displayAfterTime) {
                    cellLocation = ChatLocation.LEFT_TOP; //top
                } else if (!prevAndCurHaveSamePerson && nextAndCurHaveSamePerson) {
                    cellLocation = ChatLocation.LEFT_TOP; //top
                } else if ((!nextAndCurHaveSamePerson && prevAndCurHaveSamePerson && !showTime) || (nextAndCurHaveSamePerson && displayAfterTime && !showTime)) {
                    cellLocation = ChatLocation.LEFT_BOTTOM; //bottom
                } else if (nextAndCurHaveSamePerson && !showTime) {
                    cellLocation = ChatLocation.LEFT_MIDDLE; //middle
                } else {
                    cellLocation = ChatLocation.SINGLE; //single
                }
                break;
            }
        }

        // The whole list and the position are passed so that the tap handler can open the image
        // viewer at this message.
        holder.setData(data, position, voucher, showTime, cellLocation, closestColorToWrappingPaper);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder is an inner class so that it can read and replace the adapter's selectedView.
     */
    class ViewHolder
            extends RecyclerView.ViewHolder
    {
        ZalritoChatBubble view;
        public ViewHolder(ZalritoChatBubble itemView)
        {
            super(itemView);
            this.view = itemView;
        }

        /**
         * A new click listener is installed on every bind. It captures this bind's message, list,
         * position and voucher.
         */
        public void setData(final List<ZalritoMessage> message, final int position, final Voucher voucher, boolean showTime, ChatLocation chatLocation, @ColorRes int colorToWashAgainst) {
            final ZalritoMessage data = message.get(position);
            view.setData(data, voucher, showTime, chatLocation, colorToWashAgainst);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The host activity is unwrapped from the view's context. The deep-link calls
                    // below cast it to FragmentActivity.
                    final Context context = ActivityUtil.getActivity(v.getContext());
                    boolean containsImage = messageContainsImage(data);
                    boolean isSystemMessage = data.getMessageType() == ZalritoMessage.MessageType.SERVER;
                    boolean containsSupriiseImage = messageIsSupriiseImage(data);
                    Uri action = data.getAction();
                    // Tap priority: action, then image, then zalrito image, then selection. A
                    // server message with none of these does nothing.
                    if (action != null) {
                        // The label is the text of the first button or link display item, or an
                        // empty string if there is none. It is sent as the "action" analytics
                        // parameter.
                        String buttonText = "";
                        for (DataDisplayItem ddi : data.getDisplayData()) {
                            if (ddi.getType().equals(DataDisplayItem.DataDisplayItemType.DD_TYPE_BUTTON) ||
                                    ddi.getType().equals(DataDisplayItem.DataDisplayItemType.DD_TYPE_LINK)) {
                                buttonText = ddi.getText();
                                break;
                            }
                        }

                        Map<String, String> params = new HashMap<>();
                        params.put("action", buttonText);
                        Engine.analyticsManager().track("Conversation_chat_action_Tapped", params);
                        Engine.deepLinkManager().launchUri(action, (FragmentActivity) context);

                    } else if (containsImage) {
                        Engine.analyticsManager().track("Conversation_image_gallery_Tapped", null);
                        Engine.deepLinkManager().openImageViewer((FragmentActivity) context, message, position, voucher);
                    } else if (containsSupriiseImage) {
                        ZalritoOpenHelper.startClaimStageForZalrito(view.getContext(), voucher);
                    } else if (!isSystemMessage) {
                        setViewSelectView();
                    }
                }
            });
        }

        /**
         * Toggling the previous selection first and then the tapped view allows only one bubble to
         * be selected. Example: with A selected, tapping B toggles A off, toggles B on and stores
         * B. Tapping B again toggles it off and clears the field.
         */
        private void setViewSelectView() {
            if (selectedView != null) {
                selectedView.toggleSelected();
            }
            if (selectedView != view) {
                view.toggleSelected();
                selectedView = view;
            } else {
                selectedView = null;
            }
        }

        /**
         * Stops at the first display item of the zalrito image type.
         */
        private boolean messageIsSupriiseImage(ZalritoMessage data) {
            boolean isZalritoImage = false;
            for (DataDisplayItem ddi : data.getDisplayData()) {
                if (ddi.getType() == DataDisplayItem.DataDisplayItemType.DD_TYPE_ZALRITO_IMAGE) {
                    isZalritoImage = true;
                    break;
                }
            }
            return isZalritoImage;
        }

        /**
         * Returns true if any display item has an image type according to isImageType.
         */
        private boolean messageContainsImage(ZalritoMessage data) {
            boolean containsImage = false;
            for (DataDisplayItem ddi : data.getDisplayData()) {
                if (DataDisplayItem.DataDisplayItemType.isImageType(ddi.getType())) {
                    containsImage = true;
                }
            }
            return containsImage;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        final ZalritoMessage data = this.data.get(position);
        String senderId = data.getSenderUri().getLastPathSegment();
        // The sender id is parsed before the server check, so every message needs a numeric last
        // path segment. If it is not numeric, Long.parseLong throws NumberFormatException.
        boolean isSelf = Engine.userManager().isSelf(Long.parseLong(senderId));
        return data.getMessageType() == ZalritoMessage.MessageType.SERVER ? SYSTEM_BUBBLE_VIEW_TYPE : isSelf ? SELF_BUBBLE_VIEW_TYPE : OTHER_BUBBLE_VIEW_TYPE;
    }

    /**
     * The list reference is stored as given. The binding logic expects it to be ordered newest
     * first.
     */
    public void setData(List<ZalritoMessage> data, Voucher voucher) {
        this.data = data;
        this.voucher = voucher;
        notifyDataSetChanged();
    }

}
