/*
 * Renders a voucher's guest list as a header row, then an optional invite row, then one row per
 * guest. setGuests supplies the list, voucher and invite flag that every bind reads, and it
 * redraws all rows. A list position maps to a guest by subtracting 1, or 2 when canInvite is true,
 * and getItemCount adds the same offset. Deleting goes out through GuestListListener, while
 * deletingIds remembers which rows show a spinner until removeIdsFromDeleting takes them out.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GuestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the two user actions, the invite row tap and the delete menu choice.
     */
    private GuestListListener guestListListener;

    private List<User> guests = new ArrayList<>();
    /**
     * Ids of guests whose deletion was requested; each bind checks this set, so the spinner
     * survives scrolling and rebinding.
     */
    private Set<Long> deletingIds = new HashSet<>();

    /**
     * Taken from voucher.getCreator() in setGuests and compared by id to mark the creator's row.
     */
    private User creator;
    private Voucher voucher;
    /**
     * When true, position 1 is the invite row and guests begin at position 2.
     */
    private boolean canInvite;

    private final int HEADER_VIEW_TYPE = 0;
    private final int VIEWER_VIEW_TYPE = 1;

    public GuestListAdapter(GuestListListener guestListListener) {
        this.guestListListener = guestListListener;
    }

    /**
     * The caller's list is kept as given, so later changes to it show only after another notify.
     */
    public void setGuests(List<User> guests, Voucher voucher, boolean canInvite) {
        this.guests = guests;
        this.voucher = voucher;
        this.creator = voucher.getCreator();
        this.canInvite = canInvite;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;

        // Any type other than the header inflates the guest row layout, which serves both the
        // invite row and guest rows.
        if (viewType == HEADER_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.guest_list_header, parent, false);
            holder = new HeaderViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.item_guest_list, parent, false);
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setData(voucher);
        } else {
            // With canInvite true and 3 guests there are 5 positions: 0 is the header, 1 the
            // invite row, and 2 to 4 map to guests 0 to 2 by position - 2. Without invite,
            // positions 1 to 3 map by position - 1.
            if (position == 1 && canInvite) {
                ((ViewHolder) holder).setupInviteItem();
            } else {
                User guest = canInvite ? guests.get(position - 2) : guests.get(position - 1);
                // The same for every row: delete is offered only when the current user created the
                // voucher.
                boolean canDeleteItem = Engine.userManager().isSelf(voucher.getCreator());
                // False whenever either user is null; the two users are matched by id, not by
                // object identity.
                boolean isCreator = !(guest == null || creator == null) && guest.getId() == creator.getId();
                ((ViewHolder) holder).setupAttendeeItem(guest, isCreator, canDeleteItem);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the invite row and guest rows share one type.
        return position == 0 ? HEADER_VIEW_TYPE : VIEWER_VIEW_TYPE;
    }

    /**
     * Called with ids whose deletion has finished. Nothing is redrawn here; visible rows drop the
     * spinner on their next bind.
     */
    public void removeIdsFromDeleting(List<Long> userIds) {
        deletingIds.removeAll(userIds);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, plus one more for the invite row when canInvite is true.
        return canInvite ? guests.size() + 2 : guests.size() + 1;
    }

    /**
     * One layout plays two roles. Holders are recycled between the invite row and guest rows, so
     * each setup method sets the visibility of every view it uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileWebImageView) protected ProfileWebImage profileWebImage;
        @BindView(R.id.addFriendImageView) protected ImageView addFriendImageView;
        @BindView(R.id.nameTextView) protected TextView nameTextView;
        @BindView(R.id.fromTextView) protected TextView fromTextView;

        @BindView(R.id.moreOption) protected ImageView moreOption;
        @BindView(R.id.deleteLoading) protected ProgressBar deleteLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setupInviteItem() {
            // Resets views a recycled guest row may have left visible.
            profileWebImage.setVisibility(View.GONE);
            this.addFriendImageView.setVisibility(View.VISIBLE);

            if(voucher.isZalritoMode()) {nameTextView.setText(R.string.invite_friends_to_join_the_race);} else {
                this.nameTextView.setText(R.string.invite_friends_to_join_your_party);
            }
            this.fromTextView.setVisibility(View.GONE);
            moreOption.setVisibility(View.GONE);
            deleteLoading.setVisibility(View.GONE);
            // Only the invite row opens the invite panel on a tap on the whole row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guestListListener.showInvitePanel();
                }
            });
        }

        public void setupAttendeeItem(final User user, boolean isCreator, boolean canDeleteItem) {
            profileWebImage.setVisibility(View.VISIBLE);
            addFriendImageView.setVisibility(View.GONE);
            // Removes any invite tap listener left on a recycled holder.
            itemView.setOnClickListener(null);

            // TextUtils.isEmpty treats both null and "" as no photo, so initials are drawn
            // instead.
            if (TextUtils.isEmpty(user.getPhotoUrl())) {
                this.profileWebImage.setInitials(user.getInitials());
            } else {
                this.profileWebImage.setUser(user);
            }
            this.nameTextView.setText(user.getFullName());

            fromTextView.setVisibility(View.GONE);

            // Shown by default, then hidden for users who did not create the voucher.
            moreOption.setVisibility(View.VISIBLE);

            if (!canDeleteItem) {
                moreOption.setVisibility(View.GONE);
            }

            // A row whose delete is still pending keeps showing the spinner when it is bound
            // again.
            if (deletingIds.contains(user.getId())) {
                deleteLoading.setVisibility(View.VISIBLE);
            } else {
                deleteLoading.setVisibility(View.GONE);
            }

            moreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(itemView.getContext(), moreOption);
                    popupMenu.getMenuInflater().inflate(R.menu.delete_guest_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            boolean handled = false;
                            if (item.getItemId() == R.id.delete) {
                                // Shows the spinner and records the id right after asking the
                                // listener, before any reply, so the row stays marked until
                                // removeIdsFromDeleting.
                                guestListListener.deleteUsers(Arrays.asList(user.getId()));
                                moreOption.setVisibility(View.GONE);
                                deleteLoading.setVisibility(View.VISIBLE);
                                deletingIds.add(user.getId());
                                handled = true;
                            }
                            // Items other than delete return false, leaving them unhandled.
                            return handled;
                        }
                    });
                    popupMenu.show();
                }
            });

        }

    }

    /**
     * Shows the creator on the from side and a recipient or claimer on the to side, with labels
     * chosen by whether the voucher is in race mode.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fromProfileImageView) protected ProfileWebImage fromProfileImageView;
        @BindView(R.id.fromNameTextView) protected TextView fromNameTextView;

        @BindView(R.id.toProfileImage) protected ProfileWebImage toProfileImage;
        @BindView(R.id.trophy) protected View trophyView;
        @BindView(R.id.toNameTextView) protected TextView toNameTextView;

        @BindView(R.id.toTitleTextView) protected TextView toTitleTextView;
        @BindView(R.id.guestListHeader) protected TextView guestListHeaderTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Voucher voucher) {
            // Race mode adds the winner title and the trophy and renames the list header;
            // otherwise the trophy is hidden and toTitleTextView keeps its layout text.
            if(voucher.isZalritoMode()) {
                toTitleTextView.setText(toTitleTextView.getResources().getString(R.string.winner)+":");
                trophyView.setVisibility(View.VISIBLE);
                guestListHeaderTextView.setText(R.string.race_participants);
            } else {
                trophyView.setVisibility(View.GONE);
                guestListHeaderTextView.setText(R.string.guest_list);
            }

            // A claimed voucher shows its claimer. Otherwise, outside race mode, it shows the
            // first id in the to field, looked up through userManager. In every other case
            // titleUser stays null.
            User titleUser = null;
            if (voucher.isClaimed()) {
                titleUser = voucher.getClaimer();
            } else if (voucher.getToField().getTo().size() > 0 && !voucher.isZalritoMode()) {
                long toUserId = voucher.getToField().getTo().get(0);
                titleUser = Engine.userManager().getProfile(toUserId);
            }

            //the "from" side always shows the creator
            fromNameTextView.setText(voucher.getCreator().getFirstName() + "\n"
                    + voucher.getCreator().getLastName());
            if (TextUtils.isEmpty(voucher.getCreator().getPhotoUrl())) {
                fromProfileImageView.setInitials(voucher.getCreator().getInitials());
            } else {
                fromProfileImageView.setUser(voucher.getCreator());
            }

            if (titleUser != null) {
                toNameTextView.setText(titleUser.getFirstName() + "\n"
                        + titleUser.getLastName());
                if (TextUtils.isEmpty(titleUser.getPhotoUrl())) {
                    toProfileImage.setInitials(titleUser.getInitials());
                } else {
                    toProfileImage.setUser(titleUser);
                }
            } else {
                // Only the image is reset to "?"; toNameTextView keeps whatever text it already
                // held.
                toProfileImage.setInitials("?");
            }
        }
    }
}
