/*
 * Shows a friend picker: a vertical list of friends sorted by last name, a horizontal strip of
 * chosen avatars, and an invite button. Contacts are picked through the ZalritoFriendListListener
 * callbacks, which this view implements and passes to its list adapter. The picks collect in one
 * list, and the avatar adapter is built on that list. The friend list is filled in one of two
 * ways: setFriends takes ids from the caller, hides the strip and labels the button done;
 * setVoucher uses the engine's friend ids, fetching them when absent, and preselects the voucher's
 * recipient and viewers. The button passes the chosen ids to the FriendListListener if one is set,
 * else to the AddFriendListener.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.ui.components.LoadingLayout;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ZalritoFriendList extends FrameLayout implements ZalritoFriendListListener {

    @BindView(R.id.friendRecyclerView)
    protected RecyclerView friendRecyclerView;
    @BindView(R.id.selectedFriendHorizontal)
    protected RecyclerView selectedFriendHorizontal;
    @BindView(R.id.sendInviteButton)
    protected TextView sendInviteButton;
    @BindView(R.id.sendInviteLoadingLayout)
    protected LoadingLayout sendInviteLoadingLayout;
    @BindView(R.id.emptyStateLayout)
    protected ViewGroup emptyStateLayout;

    /**
     * Contacts checked by the user, in pick order; the avatar adapter is constructed with this
     * same list, and sendInvites reads ids from it.
     */
    private List<Contact> selectedFriends;

    private ZalritoFriendListAdapter adapter;

    /**
     * Friend ids drawn by showVoucherFriends; null until setVoucher or requestFriends assigns it.
     */
    private List<Long> zalritoFriends;
    /**
     * Kept so that a friend fetch finishing later can redraw the list with this voucher's
     * preselection.
     */
    private Voucher voucher;

    private FriendListListener listListener;

    private AddFriendListener addFriendListener;

    /**
     * Cleared by setFriends and never set back, so in that mode checking a friend does not show
     * the avatar strip.
     */
    private boolean showHorizontalView = true;

    private ZalritoFriendAvatarAdapter horizontalAdapter;

    public ZalritoFriendList(@NonNull Context context) {
        this(context, null);
    }

    public ZalritoFriendList(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalritoFriendList(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as parent adds the layout's views as children of this
        // FrameLayout.
        View root = inflate(getContext(), R.layout.zalrito_friend_list_layout, this);
        // Fills the @BindView fields and the click handler; every later line in this class relies
        // on those fields being set.
        ButterKnife.bind(this, root);

        selectedFriends = new ArrayList<>();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        adapter = new ZalritoFriendListAdapter(this);

        friendRecyclerView.setLayoutManager(layoutManager);
        friendRecyclerView.setAdapter(adapter);

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        horizontalAdapter = new ZalritoFriendAvatarAdapter(selectedFriends);

        selectedFriendHorizontal.setLayoutManager(horizontalLayoutManager);
        selectedFriendHorizontal.setAdapter(horizontalAdapter);
    }

    public void setListListener(FriendListListener listener) {
        this.listListener = listener;
    }

    public void addFriendListener(AddFriendListener addFriendListener) {
        this.addFriendListener = addFriendListener;
    }

    @OnClick(R.id.sendInviteButton)
    protected void sendInvites() {

        // An empty selection still reaches the listener, as an empty list.
        List<Long> friendIds = new ArrayList<>();
        for (Contact contact : selectedFriends) {
            friendIds.add(Long.valueOf(contact.getContactId()));
        }

        // listListener wins when both listeners are set; with neither set, the click does nothing.
        if (listListener != null) {
            sendInviteLoadingLayout.showLoading();
            // Observed on the main thread because hiding the loading layout touches views; the
            // spinner is hidden on completion and on error alike.
            listListener.addUsers(friendIds)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action0() {
                        @Override
                        public void call() {
                            sendInviteLoadingLayout.hideLoading();
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            sendInviteLoadingLayout.hideLoading();
                        }
                    });
        }else if (addFriendListener != null) {
            addFriendListener.addFriends(friendIds);
        }

    }

    public ZalritoFriendListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Resets zalritoFriends to an empty list first, so showVoucherFriends can iterate it before
     * the result arrives; the flag is passed to the engine unchanged.
     */
    private void requestFriends(boolean fromPushNotification) {
        zalritoFriends = new ArrayList<>();
        Engine.userManager().requestFriends(new Callback<List<Long>>() {
            @Override
            public void onSuccess(List<Long> data) {
                zalritoFriends = data;

                if (zalritoFriends.isEmpty()) {
                    emptyStateLayout.setVisibility(VISIBLE);
                    friendRecyclerView.setVisibility(GONE);
                } else {
                    emptyStateLayout.setVisibility(GONE);
                    friendRecyclerView.setVisibility(VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                // Redraws with the fetched ids, since setVoucher already drew once from the empty
                // list.
                if (voucher != null) {
                    showVoucherFriends(voucher);
                }
            }

            @Override
            public void onError(Throwable err) {

            }
        }, fromPushNotification);
    }

    /**
     * Fills the list from caller-supplied ids. Ids equal to currentUserId are skipped (the Long is
     * unboxed, so values are compared), and so are ids with no cached profile: for friends [5, 7,
     * 9], current user 7 and no profile for 9, only 5 is listed. The selectedFriends parameter is
     * a list of ids for the adapter, not the field.
     */
    public void setFriends(long currentUserId, List<Long> friends, List<Long> selectedFriends) {
        showHorizontalView = false;
        sendInviteButton.setText(getContext().getString(R.string.done).toUpperCase());
        hideHorizontalFreindsView();
        List<Contact> contacts = new ArrayList<>();
        for (Long friendId : friends) {
            if (friendId != currentUserId) {
                User user = Engine.userManager().getProfile(friendId);
                if (user != null)
                    contacts.add(new Contact(user));
            }
        }

        // Case-insensitive by last name, so "adams" sorts before "Baker".
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return o1.getContactLastName().compareToIgnoreCase(o2.getContactLastName());
            }
        });

        if (contacts.isEmpty()) {
            emptyStateLayout.setVisibility(VISIBLE);
            friendRecyclerView.setVisibility(GONE);
        } else {
            emptyStateLayout.setVisibility(GONE);
            friendRecyclerView.setVisibility(VISIBLE);
        }
        adapter.removeHeader();
        adapter.setFriendList(contacts, selectedFriends);
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        // Uses the engine's cached friend ids; when none are cached, a fetch starts and the draw
        // below shows an empty list until it returns.
        zalritoFriends = Engine.userManager().getMyFriends();
        if (zalritoFriends == null) {
            requestFriends(false);
        }
        showVoucherFriends(voucher);
    }

    /**
     * Builds contacts for each friend id that has a cached profile, sorted by last name. It
     * preselects the voucher's first recipient and each non-null viewer in a map keyed by user id,
     * so a recipient who is also a viewer appears once. That map is a local that shadows the
     * field, so the checked-contacts list is left untouched.
     */
    private void showVoucherFriends(Voucher voucher) {
        List<Contact> contacts = new ArrayList<>();
        Map<Long, Contact> selectedFriends = new HashMap<>();
        for (Long friendId : zalritoFriends) {
            User user = Engine.userManager().getProfile(friendId);
            if (user != null) {
                contacts.add(new Contact(user));
            }
        }

        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return o1.getContactLastName().compareToIgnoreCase(o2.getContactLastName());
            }
        });


        // Only the first recipient is preselected, and only when its profile is cached.
        if (voucher.getToField() != null && !voucher.getToField().getTo().isEmpty()
                && Engine.userManager().getProfile(voucher.getToField().getTo().get(0)) != null) {
            selectedFriends.put(voucher.getToField().getTo().get(0), new Contact(Engine.userManager().getProfile(voucher.getToField().getTo().get(0))));
        }
        for (User user : voucher.getViewers()) {
            if (user != null) {
                selectedFriends.put(user.getId(), new Contact(user));
            }
        }

        // Visibility follows the id list, not the contacts built from it.
        if (zalritoFriends.isEmpty()) {
            emptyStateLayout.setVisibility(VISIBLE);
            friendRecyclerView.setVisibility(GONE);
        } else {
            emptyStateLayout.setVisibility(GONE);
            friendRecyclerView.setVisibility(VISIBLE);
        }
        adapter.setFriendList(contacts, selectedFriends);
    }

    @Override
    public void friendSelected(Contact contact) {
        selectedFriends.add(contact);

        if (showHorizontalView) {
            FrameLayout.LayoutParams layoutParams = (LayoutParams) friendRecyclerView.getLayoutParams();
            layoutParams.bottomMargin = Util.dpToPixel(100);
            friendRecyclerView.setLayoutParams(layoutParams);
            selectedFriendHorizontal.setVisibility(VISIBLE);

            horizontalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both adapters are refreshed so that both views redraw against the empty selection.
     */
    public void unSelectAllFriends() {
        selectedFriends.clear();
        hideHorizontalFreindsView();
        horizontalAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the list's bottom margin back to 50dp, the value used while no avatars show.
     */
    private void hideHorizontalFreindsView() {
        selectedFriendHorizontal.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) friendRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = Util.dpToPixel(50);
        friendRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void friendUnselected(Contact contact) {
        selectedFriends.remove(contact);
        if (selectedFriends.size() == 0){
            hideHorizontalFreindsView();
        }
        horizontalAdapter.notifyDataSetChanged();
    }

    @Override
    public List<Contact> getSelected() {
        return selectedFriends;
    }
}
