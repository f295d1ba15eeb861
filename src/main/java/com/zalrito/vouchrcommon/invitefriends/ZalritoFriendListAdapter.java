package com.zalrito.vouchrcommon.invitefriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of ZalritoFriendList: a "friends with Zalrito" title row (until removeHeader), then one
 * row per friend with avatar, name and a checkbox. The selection itself lives in the
 * ZalritoFriendListListener; this adapter only reports taps to it and reads it back when drawing.
 * Friends that are already on the voucher show a ticked box and cannot be tapped.
 */
public class ZalritoFriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;
    private static final int FRIEND_VIEW_TYPE = 1;

    private static final int AVATAR_SIZE_DP = 40;

    private final ZalritoFriendListListener listener;

    private List<Contact> friends = new ArrayList<>();
    /**
     * Keyed by user id. These friends are already part of the voucher.
     */
    private Map<Long, Contact> alreadyAdded = new HashMap<>();
    private boolean showHeader = true;

    public ZalritoFriendListAdapter(ZalritoFriendListListener listener) {
        this.listener = listener;
    }

    /**
     * Friends already on the voucher, keyed by user id, are shown ticked and locked. They are not
     * added to the listener's selection, so they are not sent again.
     */
    public void setFriendList(List<Contact> friends, Map<Long, Contact> alreadyAdded) {
        this.friends = friends;
        this.alreadyAdded = alreadyAdded;
        notifyDataSetChanged();
    }

    /**
     * The friends whose user id is in selectedIds start out selected: each one not yet in the
     * listener's selection is reported through friendSelected, so it can be unticked again.
     */
    public void setFriendList(List<Contact> friends, List<Long> selectedIds) {
        this.friends = friends;
        this.alreadyAdded = new HashMap<>();
        if (selectedIds != null) {
            for (Contact contact : friends) {
                if (containsId(selectedIds, contact) && !listener.getSelected().contains(contact)) {
                    listener.friendSelected(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void removeHeader() {
        if (showHeader) {
            showHeader = false;
            notifyDataSetChanged();
        }
    }

    private static boolean containsId(List<Long> ids, Contact contact) {
        for (Long id : ids) {
            if (id != null && String.valueOf(id).equals(contact.getContactId())) {
                return true;
            }
        }
        return false;
    }

    private boolean isAlreadyAdded(Contact contact) {
        for (Long id : alreadyAdded.keySet()) {
            if (id != null && String.valueOf(id).equals(contact.getContactId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return showHeader && position == 0 ? HEADER_VIEW_TYPE : FRIEND_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return friends.size() + (showHeader ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(parent.getContext());
        }
        return new FriendViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {
            // Rows after the header are shifted by one.
            int index = showHeader ? position - 1 : position;
            ((FriendViewHolder) holder).setData(friends.get(index));
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(Context context) {
            super(new TextView(context));
            TextView titleView = (TextView) itemView;
            int padding = Util.dpToPixel(16);
            titleView.setPadding(padding, padding, padding, Util.dpToPixel(8));
            titleView.setTextSize(14);
            titleView.setAllCaps(true);
            titleView.setText(R.string.friends_with_zalrito);
            titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        private final ProfileWebImage profileImageView;
        private final TextView nameTextView;
        private final ImageView checkBoxImageView;

        FriendViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Util.dpToPixel(16);
            row.setPadding(padding, Util.dpToPixel(8), padding, Util.dpToPixel(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            profileImageView = new ProfileWebImage(context);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(Util.dpToPixel(AVATAR_SIZE_DP), Util.dpToPixel(AVATAR_SIZE_DP));
            avatarParams.rightMargin = padding;
            row.addView(profileImageView, avatarParams);

            nameTextView = new TextView(context);
            nameTextView.setTextSize(16);
            row.addView(nameTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            checkBoxImageView = new ImageView(context);
            row.addView(checkBoxImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setData(final Contact contact) {
            profileImageView.setContact(contact);
            nameTextView.setText(contact.getFullName());

            final boolean locked = isAlreadyAdded(contact);
            boolean selected = locked || listener.getSelected().contains(contact);
            checkBoxImageView.setImageResource(selected ? R.drawable.checkbox_on : R.drawable.checkbox_off);
            // Locked rows are dimmed and ignore taps.
            itemView.setAlpha(locked ? 0.5f : 1f);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locked) {
                        return;
                    }
                    if (listener.getSelected().contains(contact)) {
                        listener.friendUnselected(contact);
                    } else {
                        listener.friendSelected(contact);
                    }
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
