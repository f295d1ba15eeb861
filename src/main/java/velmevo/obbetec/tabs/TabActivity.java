/*
 * Hosts a bottom-navigation screen whose tabs (home feed, wallet, promotions, settings) are
 * fragments placed in one container. selectFragment hides the visible fragment and adds or shows
 * the chosen one by tag, so each tab keeps its state, and records the chosen item id in
 * savedSelectedItem. That id survives recreation through the saved state and drives back
 * navigation. onCreate restores or picks the first tab, subscribes to the promotions stream to
 * keep a badge on the navigation item at index 1, and on a fresh start acts on at most one intent
 * extra. The nested IntentBuilder either builds that intent or, when already inside this activity,
 * calls the matching method directly.
 */
package velmevo.obbetec.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.promofeed.PromoList;
import com.zalrito.vouchrcommon.ui.Backable;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ActivityUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Completable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import velmevo.obbetec.profile.PromoProcessor;
import velmevo.obbetec.ui.settings.UpdateApplicationDialog;

public class TabActivity extends LoadingBaseActivity implements PromoCountListener {

    /**
     * Fragment tags: selectFragment looks up each tab's fragment by its tag before creating one,
     * so a fragment the fragment manager restored is reused rather than added a second time.
     */
    private static final String TAG_WALLET_FEED = "TAG_WALLET_FEED";
    private static final String TAG_PROMO_FEED = "TAG_PROMO_FEED";
    private static final String TAG_GIFT_FEED = "TAG_GIFT_FEED";
    /**
     * Intent extra keys written by IntentBuilder.create and read by initExtra.
     */
    private static final String ZALRITO_ID = "ACTIVITY_ZALRITO_ID";
    private static final String PROMO_CODE = "ACTIVITY_PROMO_CODE";
    private static final String ERROR_CODE = "ERROR_CODE";
    private static final String TAG_SETTINGS = "TAG_SETTINGS";
    /**
     * Bundle key under which onSaveInstanceState stores the selected menu item id for onCreate to
     * restore.
     */
    private static final String SELECTED_ITEM = "arg_selected_item";
    /**
     * Persisted key holding the last promo count as a decimal string; updatePromoCount compares it
     * with each new count to pick the badge colour.
     */
    public static final String PROMO_BADGE_COUNT = "PROMO_BADGE_COUNT";

	@BindView(R.id.navigation) protected BottomNavigationViewEx navigationView;
    @BindView(android.support.design.R.id.container) protected ViewGroup containerLayout;
    @BindView(R.id.searchView) protected MaterialSearchView giftCardSearch;
    @BindView(R.id.createFab) protected FloatingActionButton createFab;
    /**
     * Created on the first badge update and reused afterwards, so only one badge is ever bound to
     * the navigation item.
     */
    private Badge badge;
    @BindView(R.id.tabToolbar) protected Toolbar toolbar;

    private int savedSelectedItem;
    /**
     * Fragment currently shown; compared by identity so reselecting the current tab commits no
     * transaction.
     */
    private Fragment currentFragment;
    private int promoCount;
    private Subscription subscription;
    private Animator circleRevealAnimator;
    /**
     * Set by onBackPressed so a running reveal removes its overlay instead of launching the create
     * screen; reset at the start and end of each reveal.
     */
    private boolean cancelOpen = false;

    /**
     * Registered only between onResume and onPause, so the upgrade dialog appears only while this
     * screen is in the foreground; it cannot be dismissed by back or by touching outside.
     */
    private BroadcastReceiver onUpgradeNeeded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UpdateApplicationDialog updateApplicationDialog = new UpdateApplicationDialog(TabActivity.this, R.style.DialogTheme);
            updateApplicationDialog.setCancelable(false);
            updateApplicationDialog.setCanceledOnTouchOutside(false);
            updateApplicationDialog.show();
        }
    };


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);

        // Paired with stopTimedEvent in onDestroy, so the timed event spans the activity's
        // lifetime.
        Engine.analyticsManager().trackTimedEvent("ActivityFeed_ScreenTime", null);

        // Spring touch on create FAB
        createFab.setOnTouchListener(new SpringTouchListener());

        // Navigation
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning false for the create item leaves the current tab highlighted and
                // switches no fragment; every other item is shown through selectFragment and
                // becomes selected.
                boolean select = true;

                if (item.getItemId() == R.id.menu_create) {
                    select = false;
                } else {
                    selectFragment(item);
                }

                return select;
            }
        });

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.home));
        }

        MenuItem selectedItem;
        // Turns off item shifting and selection animation and hides the item labels.
        navigationView.enableShiftingMode(false);
        navigationView.enableItemShiftingMode(false);
        navigationView.enableAnimation(false);
        navigationView.setTextVisibility(false);
        // After recreation the tab whose id was saved is shown again; on a fresh start the first
        // menu item is shown.
        if (savedInstanceState != null) {
            savedSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
            selectedItem = navigationView.getMenu().findItem(savedSelectedItem);
        } else {
            selectedItem = navigationView.getMenu().getItem(0);
        }
        selectFragment(selectedItem);

        // Promo Check
        checkPromoBadge();
        // Extras are acted on only on a fresh start, so recreating the activity does not show the
        // same promo, gift or error dialog again.
        if (savedInstanceState == null) {
            initExtra();
        }
    }

    /**
     * Only one extra is handled: a promo code wins over a gift id, which wins over an error code,
     * even if the intent carries several.
     */
    private void initExtra() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(PROMO_CODE)) {
                showPromo(getIntent().getExtras().getString(PROMO_CODE));
            } else if (getIntent().getExtras().containsKey(ZALRITO_ID)) {
                showGiftAdded(getIntent().getExtras().getLong(ZALRITO_ID));
            } else if (getIntent().getExtras().containsKey(ERROR_CODE)) {
                showError(getIntent().getExtras().getInt(ERROR_CODE));
            }
        }
    }

    @OnClick(R.id.createFab) protected void openCreate(){
        openCreateActivity();
    }

    /**
     * Adds a full-window blue view on top of the decor view and reveals it as a circle centred
     * horizontally at the vertical middle of the navigation bar, growing from radius 32 to the
     * window height over 200 ms. When the reveal ends it either starts the create screen and
     * removes the overlay one second later or, after a back press, removes it at once.
     */
    private void openCreateActivity() {
        // Cleared so a back press during an earlier reveal does not cancel this one.
        cancelOpen = false;
        final View background = new View(getApplicationContext());
        background.setBackgroundResource(R.color.zalrito_blue);
        ViewGroup containerView = (ViewGroup) getWindow().getDecorView().getRootView();
        containerView.addView(background, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        circleRevealAnimator = ViewAnimationUtils.createCircularReveal(background, ViewUtil.getWindowSize(getApplicationContext()).x / 2, ViewUtil.getViewAbsolutePosition(navigationView).y + navigationView.getMeasuredHeight() / 2, 32f, ViewUtil.getWindowSize(getApplicationContext()).y);
        circleRevealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Animator.cancel also ends the animation, so this method runs after a cancel too
                // and the flag chooses the path.
                if (cancelOpen) {
                    removeViewFromParent(background);
                } else {
                    Intent intent = CreateZalritoActivity.IntentBuilder.init().create(TabActivity.this);
                    TabActivity.this.startActivity(intent);
                     Completable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action0() {
                                @Override
                                public void call() {
                                    removeViewFromParent(background);
                                }
                            });
                }
                // Cleared so onBackPressed no longer tries to cancel a finished reveal.
                circleRevealAnimator = null;
                cancelOpen = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        circleRevealAnimator.setInterpolator(new AccelerateInterpolator());
        circleRevealAnimator.setDuration(200);
        circleRevealAnimator.start();
    }

    /**
     * Does nothing when the view has no ViewGroup parent, so removing an already detached overlay
     * is harmless.
     */
    private void removeViewFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Util.addObserver(onUpgradeNeeded, "SHOULD_SHOW_FORCED_UPGRADE");
    }

    @Override protected void onPause() {
        super.onPause();
        Util.removeObserver(onUpgradeNeeded);
    }

    @Override protected void onDestroy() {
		// Stops the promotions subscription that checkPromoBadge started in onCreate, so the
		// stream no longer calls back into this activity.
		subscription.unsubscribe();
		super.onDestroy();

        Engine.analyticsManager().stopTimedEvent("ActivityFeed_ScreenTime", null);
	}

	/**
	 * Returns true without inflating any items, so the toolbar's options menu has no entries.
	 */
	@Override public boolean onCreateOptionsMenu(Menu menu) {
        return true;
	}

    public MaterialSearchView getGiftCardSearch() {
        return giftCardSearch;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current tab id so onCreate can show the same tab after recreation.
        outState.putInt(SELECTED_ITEM, savedSelectedItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // A current fragment implementing Backable may consume the press; if it returns true,
        // nothing else happens.
        Fragment fragment = ActivityUtil.getCurrentFragment(this);
        if (fragment instanceof Backable && ((Backable)fragment).onBackPressed()) {
                return;
            }

        // Otherwise back closes an open search, or else cancels any running reveal and returns to
        // the first tab, and only when the first tab is already shown does it leave the activity.
        if (giftCardSearch.isSearchOpen()) {
            giftCardSearch.closeSearch();
        } else {
            cancelOpen = true;
            if (circleRevealAnimator != null) {
                circleRevealAnimator.cancel();
            }
            MenuItem selectedItem = navigationView.getMenu().getItem(0);
            if (savedSelectedItem != selectedItem.getItemId()) {
                selectFragment(selectedItem);
                // Highlights the first navigation item to match the fragment just shown.
                navigationView.setSelectedItemId(selectedItem.getItemId());
            } else {
                super.onBackPressed();
            }
        }
    }

    private void checkPromoBadge() {
        // Each emitted list sets the promo count to the number of promos it holds and refreshes
        // the badge; a null list or inner list is ignored and errors are only printed.
        subscription = Engine.promoManager().getCurrentPromotionsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PromoList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PromoList promoList) {
                        if (promoList != null && promoList.getPromoList() != null) {
                            promoCount = promoList.getPromoList().getPromos().size();
                            updatePromoCount(promoCount);
                        }
                    }
                });
    }

    @Override
    public void updatePromoCount(int promoCount) {
        this.promoCount = promoCount;
            // Read before the save below, so the comparison is against the value stored by the
            // previous update.
            String promoCountS = Engine.persistManager().getString(PROMO_BADGE_COUNT);
        Engine.persistManager().saveString(PROMO_BADGE_COUNT, String.valueOf(this.promoCount));
        if (!TextUtils.isEmpty(promoCountS) && !(Integer.valueOf(promoCountS) == this.promoCount)
                && !(currentFragment instanceof PromoFragment)) {
            addBadgeAt(1, this.promoCount, ContextCompat.getColor(this, R.color.red));
        } else {
            addBadgeAt(1, this.promoCount, ContextCompat.getColor(this, R.color.zalrito_light_grey));
        }
    }

    /**
     * Builds the badge once, anchored to the top end of the item at position; later calls change
     * only its number and colour, so position matters only on the first call.
     */
    private void addBadgeAt(int position, int number, int color) {
        if (badge == null) {
            badge = new QBadgeView(this)
                    .setBadgeNumber(number)
                    .setBadgeBackgroundColor(color)
                    .setGravityOffset(35f, -6f, false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(navigationView.getBottomNavigationItemView(position));
        } else {
            badge.setBadgeNumber(number).setBadgeBackgroundColor(color).setBadgeNumber(number);
        }
    }

	/**
	 * Looks up the tab's fragment by tag and creates it only when absent, then sets the toolbar
	 * title and logs the screen. The outgoing fragment is hidden, not removed, so each tab keeps
	 * its views; a fragment already added is just shown. An id matching no case leaves frag null,
	 * so only the title and saved id change.
	 */
	private void selectFragment(MenuItem item) {
		Fragment frag = null;
        String tag = null;
        String title = getString(R.string.home);
		switch (item.getItemId()) {
			case R.id.menu_home:
                tag = TAG_GIFT_FEED;
                frag = getSupportFragmentManager().findFragmentByTag(tag);
                if (frag == null) {
                    frag = GiftsFeedFragment.newInstance();
                }
                title = getString(R.string.home);
                Engine.analyticsManager().trackScreen(this, "Activity_Feed");
				break;
			case R.id.menu_wallet:
                tag = TAG_WALLET_FEED;
                frag = getSupportFragmentManager().findFragmentByTag(tag);
                if (frag == null) {
                    frag = WalletFragment.newInstance();
                }
                title = getString(R.string.wallet_tab);
                Engine.analyticsManager().trackScreen(this, "Wallet");
				break;
            case R.id.menu_promos:
                tag = TAG_PROMO_FEED;
                frag = getSupportFragmentManager().findFragmentByTag(tag);
                if (frag == null) {
                    frag = PromoFragment.newInstance();
                }
                ((PromoFragment)frag).setPromoCountListener(this);
                title = getString(R.string.promotions_for_you_bang);
                Engine.analyticsManager().trackScreen(this, "Promo");
                break;
            case R.id.menu_settings:
                tag = TAG_SETTINGS;
                frag = getSupportFragmentManager().findFragmentByTag(tag);
                if (frag == null) {
                    frag = new SettingsFragment();
                }
                title = getString(R.string.settings);
                Engine.analyticsManager().trackScreen(this, "Settings");
                break;
		}
        if (toolbar != null && !TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
            toolbar.setVisibility(View.VISIBLE);
        }
        // Recorded even when no transaction follows, so back handling and saved state always see
        // the last chosen tab.
        savedSelectedItem = item.getItemId();

        if (frag != null && frag != currentFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Hidden rather than removed so the outgoing tab's state is kept.
            if (currentFragment != null && currentFragment.isAdded() && currentFragment.isVisible()) {
                ft.hide(currentFragment);
            }
            if (!frag.isAdded()) {
                ft.add(android.support.design.R.id.container, frag, tag);
            } else {
                ft.show(frag);
            }
            ft.commit();
        }
        this.currentFragment = frag;
    }

    /**
     * Switches to the home tab unless it is already current; setSelectedItemId fires the
     * navigation listener, which runs selectFragment. PromoProcessor then handles the code.
     */
    public void showPromo(String promoCode) {
        if (currentFragment != null && !(currentFragment instanceof GiftsFeedFragment)) {
            navigationView.setSelectedItemId(R.id.menu_home);
        }
        PromoProcessor promoProcessor = new PromoProcessor(this);
        promoProcessor.promoProcess(promoCode);
    }

    /**
     * Switches to home as in showPromo, then fetches the voucher by id and on success shows the
     * added dialog; a failure is only printed.
     */
    public void showGiftAdded(long zalritoId) {
        if (currentFragment != null && !(currentFragment instanceof GiftsFeedFragment)) {
            navigationView.setSelectedItemId(R.id.menu_home);
        }
        Engine.gift().getVoucher(zalritoId, new ActivityLifecycleCallback<Voucher>(this) {
            @Override
            public void onSuccessInLifecycle(Voucher s) {
                PromoProcessor.showZalritoAddedDialog(TabActivity.this,s);
            }

            @Override
            public void onErrorInLifecycle(Throwable err) {
                err.printStackTrace();
            }
        });
    }

    /**
     * Wraps the code in an Error with its other two fields null and shows it in a dialog over the
     * home tab.
     */
    public void showError(int errorCode) {
        if (currentFragment != null && !(currentFragment instanceof GiftsFeedFragment)) {
            navigationView.setSelectedItemId(R.id.menu_home);
        }
        ZalritoDialog zalritoDialog = new ZalritoDialog(this);
        zalritoDialog.showError(new com.zalrito.vouchrcommon.engine.obj.error.Error(errorCode, null, null));
        zalritoDialog.show();
    }

    /**
     * Goes through setSelectedItemId, so the listener runs selectFragment just as a tap on the
     * promotions item would.
     */
    public void openPromoFeed() {
        navigationView.setSelectedItemId(R.id.menu_promos);
    }

    /**
     * A null promoCode and -1 for zalritoId or error mean "unset", so -1 cannot be passed as a
     * real id or error code. openPromoFeed is read only by start and is never put into the intent.
     */
    public static class IntentBuilder {

        private String promoCode;
        private long zalritoId = -1;
        private int error = -1;
        private boolean openPromoFeed = false;

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder promo(String code) {
            this.promoCode = code;

            return this;
        }

        public IntentBuilder setError(int error) {
            this.error = error;
            return this;
        }

        public IntentBuilder showGiftAdded(long id) {
            this.zalritoId = id;

            return this;
        }

        public IntentBuilder openPromoFeed(boolean openPromoFeed) {
            this.openPromoFeed = openPromoFeed;

            return this;
        }

        /**
         * Adds only the extras that are set; when several are set, initExtra still acts on only
         * one.
         */
        public Intent create(Context context) {
            Intent intent = new Intent(context, TabActivity.class);
            if (promoCode != null) {
                intent.putExtra(PROMO_CODE, promoCode);
            }

            if (zalritoId != -1) {
                intent.putExtra(ZALRITO_ID, zalritoId);
            }

            if (error != -1) {
                intent.putExtra(ERROR_CODE, error);
            }

            intent.addFlags(0);
            return intent;
        }

        /**
         * Inside this activity no new instance starts: the first set option, in the order promo
         * feed, promo code, gift id, error, is applied directly, and if none is set nothing
         * happens.
         */
        public void start(Context context) {
            if (context instanceof TabActivity) {
                if (openPromoFeed) {
                    ((TabActivity)context).openPromoFeed();
                } else if (promoCode != null) {
                    ((TabActivity)context).showPromo(promoCode);
                } else if (zalritoId != -1) {
                    ((TabActivity)context).showGiftAdded(zalritoId);
                } else if (error != -1) {
                    ((TabActivity)context).showError(error);
                }
            } else {
                context.startActivity(create(context));
            }
        }
    }
}
