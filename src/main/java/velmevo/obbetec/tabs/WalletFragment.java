/*
 * Shows the user's vouchers as swipeable cards in a ViewPager. The background is tinted to match
 * the current card, a "n/total" counter sits over the cards, an empty-state message appears when
 * there is nothing to show, and spark particles play. onViewCreated binds views, builds the
 * adapter over an empty list, prepares particle systems, wires page, colour and search listeners,
 * then loads the wallet once behind a full-screen loading layout. Reshowing the hidden fragment
 * refreshes the wallet behind a small spinner and redraws only if the voucher list changed. Search
 * filters the loaded list on the main thread and goes through the same displayVouchers path, and
 * onDestroyView cancels both wallet subscriptions.
 */
package velmevo.obbetec.tabs;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.plattysoft.leonids.ParticleSystem;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;
import com.zalrito.vouchrcommon.engine.obj.wallet.Wallet;
import com.zalrito.vouchrcommon.util.Util;
import com.wang.avi.AVLoadingIndicatorView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import velmevo.obbetec.wallet.WalletPagerAdapter;

public class WalletFragment extends Fragment {
    @BindView(R.id.walletBackground)
    protected FrameLayout walletBackground;

    @BindView(R.id.walletListView)
    protected ViewPager viewPager;

    @BindView(R.id.giftCardCounter)
    protected TextView giftCardCounter;

    /**
     * Not bound from this layout: it is taken from the hosting TabActivity in onCreateView, so it
     * is shared with the activity and must be set before onCreateOptionsMenu and addEventHandler
     * use it.
     */
    protected MaterialSearchView giftCardSearch;

    @BindView(R.id.noGiftCards)
    protected FrameLayout noGiftCards;

    @BindView(R.id.noGiftCardsMessage)
    protected TextView noGiftCardsMessage;

    @BindView(R.id.particleGrid)
    protected GridLayout particleGrid;

    @BindDimen(R.dimen.default_half_margin)
    protected int halfMargin;

    @BindDimen(R.dimen.default_margin)
    protected int defaultMargin;

    @BindDimen(R.dimen.content_padding)
    protected int contentPadding;

    @BindDimen(R.dimen.bowSize)
    protected int bowSize;

    @BindView(R.id.loadingLayout)
    protected FrameLayout loadingLayout;

    @BindView(R.id.loadingMessage)
    protected TextView loadingMessage;

    @BindView(R.id.loadingView)
    protected AVLoadingIndicatorView walletUpdateLoadingView;

    private WalletPagerAdapter adapter;

    /**
     * The full wallet. It is null until init runs, replaced by the first load and by any changed
     * refresh, and it is the list that search filters.
     */
    private List<Voucher> voucherList;
    /**
     * Reused buffer for filter results, cleared and refilled on each search pass and then handed
     * to displayVouchers.
     */
    private List<Voucher> searchedVoucher = new ArrayList<>();

    /**
     * Index-aligned with particleGrid's children: emitParticles fires system ii from child ii.
     */
    private List<ParticleSystem> particleSystemList = new ArrayList<>();

    private Subscription subscription;
    private Subscription updateSubscription;

    /**
     * A show event refreshes the wallet only while this is false; it starts true in onViewCreated
     * so the first load is not repeated at once.
     */
    private boolean isViewShowing = false;
    /**
     * Last lower-cased search text, null before any search; lets displayVouchers tell an empty
     * search result from an empty wallet.
     */
    private String queryString;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wallet, container, false);
        // Fills every @BindView and @BindDimen field, so none of them may be used before this
        // line.
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // The cast requires the host to be a TabActivity; any other host throws ClassCastException
        // here.
        TabActivity parentActivity = (TabActivity) getActivity();
        giftCardSearch = parentActivity.getGiftCardSearch();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewShowing = true;
        // init must run first because addEventHandler registers a listener on the adapter init
        // creates, and getAllGiftCards shows its result through that adapter.
        init();
        initBackgroundParticles();
        addEventHandler();
        getAllGiftCards();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        giftCardSearch.setMenuItem(item);
    }

    private void init() {
        voucherList = new ArrayList<>();

        // Each page is inset by contentPadding on both sides with the same gap between pages, and
        // defaultMargin keeps the bottom clear.
        viewPager.setPageMargin(contentPadding);
        viewPager.setPadding(contentPadding, 0, contentPadding, defaultMargin);

        // The adapter starts with an empty list; displayVouchers later supplies content through
        // setVoucherList.
        adapter = new WalletPagerAdapter(getActivity(), voucherList);
        viewPager.setAdapter(adapter);

        loadingMessage.setText(getString(R.string.grabbing_your_gift_cards));
    }

    @Override public void onResume() {
        super.onResume();

        // Restarts the timed analytics event on every resume; onHiddenChanged also starts or stops
        // it as the tab is shown or hidden.
        Engine.analyticsManager().trackTimedEvent("Wallet_Left", null);
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);

        // Any other case, a hide or a show while already marked showing, clears the flag.
        if (!hidden && !isViewShowing) {
            isViewShowing = true;
            updateWalletCards();
        } else {
            isViewShowing = false;
        }

        if (!hidden) {
            Engine.analyticsManager().trackTimedEvent("Wallet_Left", null);
        } else {
            Engine.analyticsManager().stopTimedEvent("Wallet_Left", null);
        }
    }

    private void updateWalletCards() {
        // Only the small spinner over the counter is used, not the full loading layout, so the
        // current cards stay visible while refreshing.
        enableLoadingOverText(true);

        // Cancels and replaces the previous refresh; onDestroyView cancels it and the first load.
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        // Fetches on the io scheduler and delivers on the main thread so the callbacks can touch
        // views.
        updateSubscription = Engine.walletManager().getWalletObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Wallet>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        enableLoadingOverText(false);
                    }

                    @Override
                    public void onNext(Wallet wallet) {
                        enableLoadingOverText(false);

                        // List.equals compares element by element with Voucher.equals, so the same
                        // three vouchers in the same order count as unchanged: nothing is redrawn
                        // and no particles fire. A reordered list counts as changed.
                        boolean sameList = voucherList.equals(wallet.getVouchers());

                        if (!sameList) {
                            voucherList = wallet.getVouchers();
                            displayVouchers(voucherList);
                            emitParticles();
                        }
                    }
                });
    }

    /**
     * The spinner and the counter share one spot, so after each call exactly one of them is
     * visible.
     */
    private void enableLoadingOverText(boolean enable) {
        if (enable) {
            walletUpdateLoadingView.setVisibility(View.VISIBLE);
            giftCardCounter.setVisibility(View.GONE);
        } else {
            walletUpdateLoadingView.setVisibility(View.GONE);
            giftCardCounter.setVisibility(View.VISIBLE);
        }
    }

    private void initBackgroundParticles() {
        particleSystemList.clear();
        for (int ii = 0; ii < particleGrid.getChildCount(); ii++) {
            // Each system holds 4 spark particles that live 2750 ms and are drawn into
            // walletBackground. They are scaled 0.1 to 0.5, drift slowly on both axes, rotate at
            // 90 to 180, and fade over 2000 ms with an accelerating curve.
            ParticleSystem particle = new ParticleSystem(walletBackground, 4, getActivity().getDrawable(R.drawable.spark), 2750)
                    .setScaleRange(.1f, .5f)
                    .setSpeedByComponentsRange(-.02f, .02f, -.02f, .02f)
                    .setRotationSpeedRange(90, 180)
                    .setFadeOut(2000, new AccelerateInterpolator());
            particleSystemList.add(particle);
        }
    }

    @DebugLog
    private void getAllGiftCards() {
        showLoading();

        // The first load always replaces voucherList and uses the full-screen loading layout,
        // unlike updateWalletCards, which skips an unchanged list.
        subscription = Engine.walletManager().getWalletObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Wallet>() {
                    @Override public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure only the loading layout is hidden, leaving the empty adapter
                        // from init in place.
                        hideLoading();
                    }

                    @Override
                    public void onNext(Wallet wallet) {
                        hideLoading();

                        voucherList = wallet.getVouchers();

                        displayVouchers(voucherList);
                        emitParticles();
                    }
                });
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @DebugLog
    private void displayVouchers(List<Voucher> displayVouchers) {
        // Three cases. An empty result with a non-empty query shows the no-match message and keeps
        // search usable so the query can be changed. An empty list with no query, including a null
        // queryString, means the wallet itself is empty, so search is disabled. Anything else
        // shows cards. Example: 5 vouchers, query "xyz" matching none, takes the first case.
        if (displayVouchers.isEmpty() && !TextUtils.isEmpty(queryString)) {
            noGiftCardsToDisplay(getString(R.string.we_were_unable_to_find_cards_that_matched_your_search));
            giftCardSearch.setEnabled(true);
        } else if (displayVouchers.isEmpty()) {
            noGiftCardsToDisplay(getString(R.string.when_you_receive_a_gift));
            giftCardSearch.setEnabled(false);
        } else {
            adapter.setVoucherList(displayVouchers);

            giftCardSearch.setEnabled(true);

            viewPager.setVisibility(View.VISIBLE);
            giftCardCounter.setVisibility(View.VISIBLE);

            noGiftCards.setVisibility(View.GONE);

            // Starts from the first card's colour because the pager is sent to page 0 below.
            int color = adapter.getBackgroundColor(0);

            setBackground(color);

            // The smooth scroll to page 0 is deferred by 50 ms, while the counter below is set to
            // the first card immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0, true);
                }
            }, 50);

            // Shows "1/N" with N from the adapter's total, e.g. "1/4" for four cards.
            setGiftCardCounter(0);
        }
    }

    private void setBackground(int color) {
        // Alpha 204 of 255 makes the tint about 80% opaque.
        walletBackground.setBackgroundColor(ColorUtils.setAlphaComponent(color, 204));
    }

    private void noGiftCardsToDisplay(String message) {
        viewPager.setVisibility(View.GONE);
        giftCardCounter.setVisibility(View.GONE);
        noGiftCards.setVisibility(View.VISIBLE);

        noGiftCardsMessage.setText(message);

        // Fixed grey for the empty state; it is also the fallback start colour for page
        // animations.
        setBackground(ContextCompat.getColor(getActivity(), R.color.zalrito_medium_grey));
    }

    private void addEventHandler() {
        final ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                HashMap<String, String> params = new HashMap<>();
                params.put("index", String.valueOf(position));
                Engine.analyticsManager().track("Wallet_scrolled_to_index", params);

                // The animation starts from the current background when that is a ColorDrawable,
                // otherwise from grey. Since setBackground wrote alpha 204, colorFrom carries that
                // alpha.
                int colorFrom = ContextCompat.getColor(getActivity(), R.color.zalrito_medium_grey);
                Drawable background = walletBackground.getBackground();
                if (background instanceof ColorDrawable) {
                    colorFrom = ((ColorDrawable) background).getColor();
                }
                int colorTo = adapter.getBackgroundColor(position);

                // A 250 ms ARGB blend. Every frame passes through setBackground, which forces
                // alpha back to 204 whatever the blended alpha is.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(250);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        setBackground((int)animator.getAnimatedValue());
                    }
                });

                colorAnimation.start();

                setGiftCardCounter(position);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        // When the adapter reports a colour change, the selection handler is replayed for the
        // current page. The background animates to the new colour, and this also logs another
        // scroll event and rewrites the counter.
        adapter.setListener(new WalletPagerAdapter.WalletListener() {
            @Override
            public void onBackgroundColorUpdated() {
                listener.onPageSelected(viewPager.getCurrentItem());
            }
        });

        giftCardSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String s) {
                // Submitting only hides the keyboard, because filtering runs on every text change;
                // returning true marks the event handled.
                hideKeyboard();

                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Each change schedules its own pass 250 ms later and earlier passes are not
                // cancelled. Typing "ab" runs a pass for "a", then one for "ab", and the last pass
                // run decides what stays on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Matching is a case-insensitive substring test on merchant name or
                        // creator full name; e.g. "cof" matches a merchant named "Coffee House".
                        // Empty text copies the whole list back.
                        String searchTerm = newText.toLowerCase();
                        queryString = searchTerm;

                        searchedVoucher.clear();

                        if (searchTerm.length() == 0) {
                            searchedVoucher.addAll(voucherList);
                        } else {
                            for (Voucher voucher : voucherList) {
                                if (voucher.getMerchant().getName().toLowerCase().contains(searchTerm)
                                        || voucher.getCreator().getFullName().toLowerCase().contains(searchTerm)) {
                                    searchedVoucher.add(voucher);
                                }
                            }
                        }

                        HashMap<String, String> params = new HashMap<>();
                        params.put("searchText", searchTerm);
                        params.put("length", String.valueOf(searchTerm.length()));
                        Engine.analyticsManager().track("Wallet_filter_search", params);

                        displayVouchers(searchedVoucher);
                    }
                }, 250);

                return true;
            }
        });
    }

    @DebugLog
    private void emitParticles() {
        // Builds the systems lazily if the list is empty, then fires one particle from each grid
        // child using the system at the same index.
        if (particleSystemList.size() == 0) {
            initBackgroundParticles();
        }

        for (int ii = 0; ii < particleGrid.getChildCount(); ii++) {
            ParticleSystem particle = particleSystemList.get(ii);
            particle.emit(particleGrid.getChildAt(ii), 1);
        }
    }

    private void setGiftCardCounter(int position) {
        // Converts the 0-based page to 1-based: position 2 of 5 cards shows "3/5".
        String counter = (position + 1) + "/" + adapter.getTotalGiftCardCount();
        giftCardCounter.setText(counter);
    }

    @OnClick(R.id.walletBackground)
    public void hideKeyboard() {
        // Runs on background clicks through @OnClick and on search submit.
        Util.hideKeyboardForSearchView(giftCardSearch, getActivity());
    }

    @Override public void onDestroyView() {
        // Cancels both wallet loads so their callbacks stop touching this view once it is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }

        super.onDestroyView();
    }
}
