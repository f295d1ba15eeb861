/*
 * Shows one user's gift history in a fragment and acts on one-shot requests carried as intent
 * extras. onCreate builds the fragment with a header and this activity as its click listener,
 * reads the user id, and finishes when that id is not positive. Each onResume handles the error,
 * promo and zalrito id extras, then removes them so a later resume of the same intent does not
 * repeat them; onNewIntent swaps in the new intent so its extras are seen on the next resume. Two
 * broadcast receivers share the userId field: the user receiver is registered only between
 * onResume and onPause, and the voucher receiver lives from onCreate to onDestroy, which also
 * cancels the profile subscription. Promo codes and the results passed to onActivityResult go to a
 * PromoProcessor bound to this activity.
 */
package velmevo.obbetec.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrclaim.claim.engine.ZalritoOpenHelper;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryClickListener;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryFooter;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryFragment;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryHeader;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows a user's gift history. The user comes from the USER_ID extra. The error, promo and
 * zalrito id extras are one-shot values that onResume consumes.
 */
public class ProfileActivity extends LoadingBaseActivity implements GiftHistoryClickListener {


    /**
     * Extra keys that IntentBuilder.create writes only for values that were set; onResume removes
     * ERROR_CODE, PROMO_CODE and ZALRITO_ID after handling them, but USER_ID stays.
     */
    public static final String USER_ID = "PROFILE_ACTIVITY_USER_ID";
    public static final String ZALRITO_ID = "PROFILE_ACTIVITY_ZALRITO_ID";
    public static final String ERROR_CODE = "PROFILE_ACTIVITY_ERROR_CODE";
    public static final String PROMO_CODE = "PROFILE_ACTIVITY_PROMO_CODE";

    @BindView(R.id.contentContainer) protected FrameLayout container;

    /**
     * Id of the user on screen; it is 0 when the USER_ID extra is absent, which makes onCreate
     * finish. Both receivers read it.
     */
    private long userId;
    private PromoProcessor promoProcessor;
    private List<GiftHistoryFragment.ProfileTab> tabs = new ArrayList<>();
    private GiftHistoryFragment<GiftHistoryHeader> giftHistoryFragment;
    /**
     * Created only when the id belongs to the signed-in user, so it stays null otherwise and
     * onPause checks for that before hiding it.
     */
    private GiftHistoryFooter footerView;
    /**
     * Kept so the next voucher update or onDestroy can unsubscribe the running profile stream
     * before it is replaced or the activity goes away.
     */
    private Subscription profileSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Added here and removed only in onDestroy, so voucher updates are still handled while the
        // activity is paused, unlike user updates.
        Util.addObserver(_onZalritoUpdate, "notification.update.voucher");
        promoProcessor = new PromoProcessor(this);
        tabs = new ArrayList<>();
        tabs.add(GiftHistoryFragment.ProfileTab.RECEIVED);
        tabs.add(GiftHistoryFragment.ProfileTab.CREATED);

        giftHistoryFragment = new GiftHistoryFragment<>();
        giftHistoryFragment.setGiftHistoryClickListener(this);
        giftHistoryFragment.setHeader(new GiftHistoryHeader(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, giftHistoryFragment).commit();
        // A missing USER_ID extra reads as 0, which the check below treats as no user.
        setUser(getIntent().getLongExtra(USER_ID,0));

        if(Engine.userManager().isSelf(userId)) {
            footerView = new GiftHistoryFooter(this);
        }

        // Calling finish inside onCreate makes Android go straight to onDestroy, so onResume and
        // its extra handling do not run for an invalid id.
        if (userId <= 0) {
            SULogger.e(this, "No userid provided");
            finish();
        }


    }

    @Override
    protected void onResume() {
        // Each one-shot extra is removed right after use, so coming back to this screen with the
        // same intent does not show the dialog again.
        if (getIntent().getExtras().containsKey(ERROR_CODE)) {
            showError(getIntent().getExtras().getInt(ERROR_CODE));
            getIntent().removeExtra(ERROR_CODE);
        }
        // The code is read before the extra is removed; promoProcess then shows a loading overlay
        // and validates it asynchronously.
        if (getIntent().getExtras().containsKey(PROMO_CODE)) {
            String promoCode = getIntent().getExtras().getString(PROMO_CODE);
            getIntent().removeExtra(PROMO_CODE);
            promoProcessor.promoProcess(promoCode);
        }
        // Registered on every resume and removed in onPause, so user updates are applied only
        // while the screen is in front.
        Util.addObserver(_onUserUpdate, "notification.update.user");
        super.onResume();

        // A stored or missing 0 means no gift to announce. The extra is removed before the
        // asynchronous fetch starts, so a second resume during the fetch does not start another
        // one.
        final long newZalritoId = getIntent().getLongExtra(ZALRITO_ID, 0);
        if (newZalritoId != 0) {
            getIntent().removeExtra(ZALRITO_ID);
            // On success the added-gift dialog comes from PromoProcessor's static method; a
            // failure is only printed and shows nothing.
            Engine.gift().getVoucher(newZalritoId, new Callback<Voucher>() {
                @Override
                public void onSuccess(Voucher zalrito) {
                    PromoProcessor.showZalritoAddedDialog(ProfileActivity.this, zalrito);
                }

                @Override
                public void onError(Throwable err) {
                    err.printStackTrace();
                }
            });
        }
        // Refreshes the action bar title on every resume.
        setUser(userId);
    }

    @Override
    public void onSecondaryItemClicked(String s) {

    }

    @Override
    public void onZalritoClick(Voucher clickedVoucher) {
        openZalrito(clickedVoucher);
    }

    @Override
    protected void onPause() {
        Util.removeObserver(_onUserUpdate);
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stores the id, but the title comes from profileManager().getUser() rather than a lookup by
     * that id; a null user leaves the title as it was.
     */
    private void setUser(long userId) {
        this.userId = userId;
        populateDataWithUser(Engine.profileManager().getUser());
    }

    @Override
    protected void onDestroy() {
        Util.removeObserver(_onZalritoUpdate);
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }
        tabs = null;
        footerView = null;
        super.onDestroy();
    }

    /**
     * Acts only on updates for the user on screen: the "userId" entry of the userinfo map is
     * compared with the field, and the title is refreshed on a match.
     */
    private BroadcastReceiver _onUserUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Map<String,Serializable> map = (Map<String,Serializable>) intent.getSerializableExtra("notification.i.userinfo");
            Long uId = (Long) map.get("userId");
            if (userId == uId ) {
                setUser(userId);
            }
        }
    };

    /**
     * Each voucher update starts a fresh subscription to the profile stream. Every non-null
     * profile refreshes the title and the fragment's tabs on the main thread.
     */
    private BroadcastReceiver _onZalritoUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Map<String, Serializable> userInfo = (Map<String, Serializable>) intent.getSerializableExtra("notification.i.userinfo");

            // Each voucher update replaces the previous subscription. Results are observed on the main
            // thread because they update views.
            if (profileSubscription != null) {
                profileSubscription.unsubscribe();
            }
            profileSubscription = Engine.profileManager().observeUserProfile()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Profile>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Profile profile) {
                            if (null != profile) {
                                setUser(userId);
                                giftHistoryFragment.refreshTabForUpdatedProfile(profile);
                            }
                        }
                    });
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded; PromoProcessor acts only on its own location request code.
        promoProcessor.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent and the new extras
        // would never reach onResume, which Android calls after onNewIntent.
        setIntent(intent);
    }

    private void populateDataWithUser(User u) {
        if(null != u) {
            getSupportActionBar().setTitle(u.getShortUsername());
        }
    }

    private void openZalrito(Voucher s) {
        ZalritoOpenHelper.openOrClaimZalrito(this, s);
    }

    private void showError(int code) {
        new ZalritoDialog(this).showError(new com.zalrito.vouchrcommon.engine.obj.error.Error(code, null, null)).show();
    }

    /**
     * Builds the launch intent. Ids and the error code start at -1 and the promo at null, meaning
     * unset, and create copies only set values. Example: init().userId(42).create(ctx) holds only
     * USER_ID 42, so onResume finds no error, promo or zalrito extra.
     */
    public static class IntentBuilder {

        String promoCode;
        long userId = -1;
        long zalritoId = -1;
        int errorCode = -1;

        private IntentBuilder() {
        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder userId(long userId) {
            this.userId = userId;
            return this;
        }

        public IntentBuilder userIdWithPromo(long userId, String promoCode) {
            this.userId = userId;
            this.promoCode = promoCode;
            return this;
        }

        /**
         * Sets both ids. On resume, the screen looks up zalritoId and shows the added-gift
         * dialog for it.
         */
        public IntentBuilder showGiftAddedDropdown(long zalritoId, long userId) {
            this.zalritoId = zalritoId;
            this.userId = userId;
            return this;
        }

        public IntentBuilder showErrorDialog(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Intent create(Context context) {
            Intent i = new Intent(context, ProfileActivity.class);
            // Because -1 is the unset marker, passing -1 leaves the extra out; a userId of 0 is
            // written and then rejected by onCreate.
            if (userId != -1) {
                i.putExtra(USER_ID, userId);
            }
            if (zalritoId != -1) {
                i.putExtra(ZALRITO_ID, zalritoId);
            }
            if (promoCode != null) {
                i.putExtra(PROMO_CODE, promoCode);
            }
            if (errorCode != -1) {
                i.putExtra(ERROR_CODE, errorCode);
            }
            return i;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }
    }
}
