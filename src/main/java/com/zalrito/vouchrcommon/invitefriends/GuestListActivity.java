/*
 * Screen that lists a voucher's guests, with guest removal and an invite panel. onCreate reads the
 * voucher id from the launch extras, looks the voucher up in the gift manager and hands it to
 * setVoucher, which finishes the screen when no voucher is found and otherwise fills the adapter.
 * As a GuestListListener it provides deleteUsers and showInvitePanel, which run
 * DetailsHeaderController streams. Their subscriptions are collected in compositeSubscription and
 * dropped in onDestroy. IntentBuilder writes the extras that onCreate and setVoucher read, so both
 * must use the same ZALRITO_ID and SHARE_URL keys.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.ZalritoShareUrl;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GuestListActivity extends LoadingBaseActivity implements GuestListListener {
    /**
     * Extra keys shared by IntentBuilder.create and by onCreate and setVoucher.
     */
    private static String ZALRITO_ID = "ZALRITO_ID";
    private static String SHARE_URL = "SHARE_URL";

    private long zalritoId;
    /**
     * Comes from the launch extras or from the first successful fetch in showInvitePanel. Once it
     * is non-null, later invite taps skip the fetch.
     */
    private String shareUrl;
    private Voucher voucher;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    private GuestListAdapter adapter;
    /**
     * Unsubscribed in onDestroy so that pending delete or share-URL results stop reaching this
     * activity after it is destroyed.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private DetailsHeaderController detailsHeaderController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_list);

        // Binding must come before recyclerView is used just below.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adapter = new GuestListAdapter(this);
        detailsHeaderController = new DetailsHeaderController();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Without extras, setVoucher is never called, so the list stays empty.
        if (getIntent().getExtras() != null) {
            // Bundle.getLong returns 0 when the key is absent.
            zalritoId = getIntent().getExtras().getLong(ZALRITO_ID);
            setVoucher(Engine.giftManager().getVoucher(zalritoId));
        }
    }

    /**
     * Called from onCreate and again with each voucher emitted by a successful delete, so the
     * guest list is rebuilt from the latest voucher.
     */
    private void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        if (this.voucher == null) {
            // A missing voucher closes the screen, including one that arrives after a delete.
            finish();
        } else {
            // shareUrl is overwritten only when the launch extras carry one; otherwise a URL
            // fetched earlier is kept.
            if (getIntent().getExtras().containsKey(SHARE_URL)) {
                this.shareUrl = getIntent().getExtras().getString(SHARE_URL);
            }
            getSupportActionBar().setTitle(voucher.getConversationTitle());
            User first = null;
            // The first guest is the claimer when the voucher is claimed. Otherwise it is the
            // first recipient, except in zalrito mode, where no first guest is set.
            if (voucher.isClaimed()) {
                first = voucher.getClaimer();
            } else if (voucher.getToField().getTo().size() > 0 && !voucher.isZalritoMode()) {
                Long friendId = voucher.getToField().getTo().get(0);
                first = Engine.userManager().getProfile(friendId);
            }
            // The creator, plus the first guest when there is one, is passed to
            // getSortedViewersWithoutUser. The third argument tells the adapter whether the
            // current user's profile may invite.
            List<User> splitUsers = Arrays.asList(voucher.getCreator());
            if (first != null) {
                splitUsers = Arrays.asList(first, voucher.getCreator());
            }
            adapter.setGuests(voucher.getSortedViewersWithoutUser(splitUsers), voucher,
                    voucher.canInvite(Engine.userManager().getMyProfile()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeSubscription.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every menu item, so items other than home are consumed without any
        // action.
        return true;
    }

    @Override
    public void deleteUsers(final List<Long> ids) {
        // subscribeOn(io) runs the delete off the main thread, and observeOn(mainThread) brings
        // the result back for UI updates. On success the ids leave the deleting set after the list
        // is rebuilt, and on failure they leave it with an explicit redraw.
        compositeSubscription.add(detailsHeaderController.deleteUsers(voucher, ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Voucher>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure is reported with a short toast, and the guest list keeps its
                        // previous voucher.
                        Toast.makeText(GuestListActivity.this, R.string.error_deleting_users, Toast.LENGTH_SHORT).show();
                        // Clears the deleting ids and redraws the list.
                        adapter.removeIdsFromDeleting(ids);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Voucher newVoucher) {
                        setVoucher(newVoucher);
                        adapter.removeIdsFromDeleting(ids);
                    }
                })
        );
    }

    @Override
    public void showInvitePanel() {
        // No subscribeOn is applied here, unlike in deleteUsers, so the share-URL fetch is
        // subscribed on the calling thread.
        if(shareUrl != null) {
            detailsHeaderController.displayInvitePanel(this, voucher, shareUrl);
        } else {
            // The loading overlay stays up until the fetch either emits or fails.
            showLoadingActivityOnTop();
            compositeSubscription.add(detailsHeaderController.createShareUrl(voucher)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ZalritoShareUrl>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // On failure only the overlay is removed and shareUrl stays null, so
                            // the next tap tries the fetch again.
                            dismissLoadingActivityOnTop();
                        }

                        @Override
                        public void onNext(ZalritoShareUrl shareUrl) {
                            // Storing the URL lets later taps open the panel directly, without a
                            // fetch.
                            GuestListActivity.this.shareUrl = shareUrl.getUrl();
                            detailsHeaderController.displayInvitePanel(GuestListActivity.this, voucher, GuestListActivity.this.shareUrl);
                            dismissLoadingActivityOnTop();
                        }
                    }));
        }
    }

    /**
     * Builds the launch Intent; it is created through init() because the constructor is private.
     */
    public static class IntentBuilder {
        private long zalritoId;
        private String shareUrl;

        private IntentBuilder() {
        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder zalritoId(long zalritoId) {
            this.zalritoId = zalritoId;
            return this;
        }

        public IntentBuilder addShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Intent create(Context context) {
            Bundle bundle = new Bundle();
            // zalritoId is 0 when zalritoId() was never called.
            bundle.putLong(ZALRITO_ID, zalritoId);
            // A null or empty URL is left out, so the screen fetches its own URL when the invite
            // panel is first opened.
            if(!TextUtils.isEmpty(this.shareUrl)) {
                bundle.putString(SHARE_URL, shareUrl);
            }
            Intent intent = new Intent(context, GuestListActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }
    }
}
