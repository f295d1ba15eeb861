/*
 * Lets the user choose friends for a voucher, either adding them to an existing one or handing the
 * choice back to the caller. onCreate reads ZALRITO_ID, looks up the voucher, and registers itself
 * as the list or friend listener to match. addUsers runs the add on an io thread, refreshes the
 * list and goes back on success, and shows a toast on failure. Every subscription goes into one
 * CompositeSubscription, which onDestroy cancels.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Works in two modes chosen by whether the ZALRITO_ID voucher exists. An existing voucher adds
 * guests through addUsers. A new one returns the chosen friend ids through addFriends.
 */
public class InviteFriendsActivity extends LoadingBaseActivity implements FriendListListener, AddFriendListener {

    /**
     * Builds the launching intent with a fluent chain that starts from init(), because the
     * constructor is private.
     */
    public static class IntentBuilder {

        private long zalritoId; //if its a zalrito already created
        private long recipientId; //if its a new zalrito and we know its recipient
        /**
         * Preselected friend ids, written to the intent only when not empty.
         */
        private List<Long> selectedIds;

        private IntentBuilder() {
        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder zalritoId(long zalritoId) {
            this.zalritoId = zalritoId;
            return this;
        }

        public IntentBuilder recipientId(long recipientId) {
            this.recipientId = recipientId;
            return this;
        }

        public IntentBuilder selectedIds(List<Long> selectedIds) {
            this.selectedIds = selectedIds;
            return this;
        }

        /**
         * The optional keys are left out when unset, and onCreate falls back to 0 and an empty
         * list when containsKey says they are absent.
         */
        public Intent create(Context context) {
            Bundle bundle = new Bundle();
            // Always written, and 0 when zalritoId was never set.
            bundle.putLong(ZALRITO_ID, zalritoId);
            if (recipientId > 0) {
                bundle.putLong(RECIPIENT_ID, recipientId);
            }
            if (selectedIds != null && !selectedIds.isEmpty()) {
                // The cast throws ClassCastException if the supplied List class is not
                // Serializable.
                bundle.putSerializable(SELECTED_FRIENDS, (Serializable) selectedIds);
            }

            Intent intent = new Intent(context, InviteFriendsActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        public void startForResult(Activity from, int code) {
            from.startActivityForResult(create(from), code);
        }

        public void start(Context from) {
            from.startActivity(create(from));
        }
    }

    /**
     * Keys shared by the builder and onCreate, so both sides must use the same constants.
     */
    private static String ZALRITO_ID = "ZALRITO_ID";
    private static String RECIPIENT_ID = "RECIPIENT_ID";
    private static String SELECTED_FRIENDS = "SELECTED_FRIENDS";

    @BindView(R.id.zalritoFriendList) protected ZalritoFriendList zalritoFriendList;

    /**
     * Performs the add-users call for an existing voucher.
     */
    private DetailsHeaderController detailsHeaderController;

    private Voucher voucher;
    /**
     * Created in the constructor, so it exists before any addUsers call.
     */
    private CompositeSubscription compositeSubscription;

    public InviteFriendsActivity() {
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        detailsHeaderController = new DetailsHeaderController();

        // With no extras at all, neither listener is registered and the list is never filled.
        if (getIntent().getExtras() != null) {
            long zalritoId = getIntent().getExtras().getLong(ZALRITO_ID);
            // The builder always writes this key. Any null result from the lookup selects the
            // new-voucher branch.
            voucher = Engine.giftManager().getVoucher(zalritoId);

            //if its an existing zalrito
            if (voucher != null) {

                getSupportActionBar().setTitle(voucher.getConversationTitle());

                zalritoFriendList.setListListener(this);
                zalritoFriendList.setVoucher(voucher);

            } else { //its a new zalrito, thats not created yet

                getSupportActionBar().setTitle(getString(R.string.friends_with_zalrito));

                long recipientId = 0;
                List<Long> selectedFriendIds = new ArrayList<>();

                if (getIntent().getExtras().containsKey(RECIPIENT_ID)) {
                    recipientId = getIntent().getExtras().getLong(RECIPIENT_ID);
                }
                if (getIntent().getExtras().containsKey(SELECTED_FRIENDS)) {
                    selectedFriendIds = (List<Long>) getIntent().getExtras().getSerializable(SELECTED_FRIENDS);
                }

                zalritoFriendList.addFriendListener(this);
                // recipientId is 0 and the list is empty when the builder left those keys out.
                zalritoFriendList.setFriends(recipientId, Engine.userManager().getMyFriends(),
                        selectedFriendIds);
            }
        }
    }

    @Override
    public Completable addUsers(List<Long> userIds) {
        // share() lets this subscription and one made through the returned Completable run a
        // single upstream add while both are subscribed.
        Observable<Voucher> zalritoObservable =
                detailsHeaderController.addUsers(voucher, userIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .share();

        compositeSubscription.add(
                zalritoObservable.subscribe(
                        new Action1<Voucher>() {
                            @Override
                            public void call(Voucher voucher) {
                                zalritoFriendList.setVoucher(voucher);
                                // Goes back only after the refreshed voucher is on the list.
                                onBackPressed();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Toast.makeText(
                                        InviteFriendsActivity.this,
                                        R.string.error_adding_user,
                                        Toast.LENGTH_SHORT)
                                        .show();
                                zalritoFriendList.getAdapter().notifyDataSetChanged();
                            }
                        }
                )
        );

        // Callers get completion or failure of the same shared add.
        return zalritoObservable.toCompletable();
    }

    @Override
    public void addFriends(List<Long> selectedFriendIds) {
        Intent intent = new Intent();

        // Ids travel back as strings under "FRIEND_IDS", so the receiver must parse them back to
        // longs.
        ArrayList<String> ids = new ArrayList<>();
        for (long id : selectedFriendIds) {
            ids.add(String.valueOf(id));
        }

        intent.putStringArrayListExtra("FRIEND_IDS", ids);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item reports as handled, and only home acts by closing the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending add, so its callbacks do not run against a destroyed activity.
        compositeSubscription.unsubscribe();
    }
}
