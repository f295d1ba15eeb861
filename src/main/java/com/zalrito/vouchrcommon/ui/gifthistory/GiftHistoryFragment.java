/*
 * Shows the signed-in user's gift history as a paged RecyclerView with three tabs: received
 * vouchers, created vouchers and payment cards. A header view drives tab changes. Each change,
 * refresh or configuration change reads the engine's profile stream and may fetch another page of
 * vouchers when the profile says more are due. It then turns that tab's id set into Voucher
 * objects sorted newest first. Scrolling to the end asks for the next page, and swipe-to-refresh
 * forces a reload. The adapter's footer switches between loading, error, end-of-list and none to
 * match each request's outcome.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.gifthistory.GiftHistoryCard;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class GiftHistoryFragment<T extends View & ProfileHeader> extends Fragment {

    public static final String INTENT_EXTRA_SCROLL_TO_PREF = "INTENT_EXTRA_SCROLL_TO_PREF";
    /**
     * Argument key for the page size; when present in the fragment arguments it replaces the
     * default of 5 in onCreateView.
     */
    public static final String GIFT_REQUEST_COUNT = "GIFT_REQUEST_COUNT";

    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.giftRecyclerView)
    protected RecyclerView giftRecyclerView;
    @BindView(R.id.giftHistoryRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    public enum ProfileTab {
        RECEIVED (0),
        CREATED (1),
        CARDS (2);

        private int value;

        ProfileTab(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the three constants, for example fromInt(1) gives CREATED. Any code
         * other than 0, 1 or 2 gives null, so callers must handle null.
         */
        public static ProfileTab fromInt(int value) {
            for (ProfileTab zalrito : values()) {
                if (zalrito.getValue() == value) {
                    return zalrito;
                }
            }
            return null;
        }
    };

    /**
     * Number of vouchers asked for per page by getNextReceived and getNextCreated.
     */
    private int giftRequestCount = 5;
    /**
     * List handed to the adapter; updateZalritoTab clears and refills this same instance, then
     * passes it again through updateData.
     */
    private List<Voucher> voucherList = new ArrayList<>();
    private GiftHistoryAdapter giftHistoryAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GiftHistoryClickListener itemListener;
    private GiftHistoryTabLoader tabLoader;
    /**
     * Tab whose data the scroll, refresh and profile callbacks load; only the header's tab
     * listener changes it.
     */
    private ProfileTab selectedTab = ProfileTab.RECEIVED;
    private User user;
    private View loadingFooter;
    private View errorFooter;
    /**
     * End-of-list view; setFooter supplies it, or the scroll listener creates a GiftHistoryFooter
     * when it is still null. loadingFooter and errorFooter are built in onCreateView.
     */
    private View footer;
    /**
     * The bound makes the header both a View the adapter can show and a ProfileHeader that takes
     * the user, the profile and a tab listener.
     */
    private T header;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gift_history, container, false);

        ButterKnife.bind(this, view);

        // A new list for each created view, so a recreated view starts empty.
        voucherList = new ArrayList<>();

        //request gift count from the fragment arguments if it exists
        Bundle bundle = getArguments();
        // For example, an argument of 10 makes every page request ask for 10 vouchers.
        if (bundle != null && bundle.containsKey(GIFT_REQUEST_COUNT)) {
            giftRequestCount = bundle.getInt(GIFT_REQUEST_COUNT);
        }

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        giftRecyclerView.setLayoutManager(linearLayoutManager);

        //Need to add a Loading Footer
        loadingFooter = View.inflate(getActivity(), R.layout.profile_loading_footer, null);
        errorFooter = View.inflate(getActivity(), R.layout.profile_error_footer, null);

        // The adapter receives itemListener only here, so setGiftHistoryClickListener must run
        // before the view is created for taps to reach it. The loading footer stays until the
        // first load resolves.
        giftHistoryAdapter = new GiftHistoryAdapter(voucherList, itemListener);
        giftHistoryAdapter.setFooter(loadingFooter);

        // Its id is used for page requests and for the refresh request.
        user = Engine.userManager().getMyProfile();

        // The header is optional at this point; if setHeader runs later, it hands the header to
        // the adapter itself.
        if (header != null) {
            if (user != null) {
                header.setUser(user);
            }

            giftHistoryAdapter.setHeader(header);
        }

        giftRecyclerView.setAdapter(giftHistoryAdapter);

        // Starts the first profile read, which decides whether a page must be fetched.
        loadInitialSurpriises();

        addListeners();

        return view;
    }

    public void setGiftHistoryClickListener(GiftHistoryClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void addGiftHistoryTabLoader(GiftHistoryTabLoader giftHistoryTabLoader) {
        this.tabLoader = giftHistoryTabLoader;
    }

    /**
     * On each emitted profile, this either fetches a first page when the selected tab's id set is
     * empty, clears the footer on the cards tab, or renders the ids already present. Stream errors
     * are ignored here.
     */
    private void loadInitialSurpriises() {
        Engine.profileManager().observeUserProfile()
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
                        giftHistoryAdapter.setProfile(profile);
                        // Example: on RECEIVED with no received ids, the loading footer shows and
                        // a page is requested. The result then goes through updateTab, or the
                        // error footer shows.
                        if (selectedTab == ProfileTab.RECEIVED && profile.getReceivedZalritoIds().isEmpty()) {
                            giftHistoryAdapter.setFooter(loadingFooter);
                            loadSurpriisesForProfile();
                        }
                        else if (selectedTab == ProfileTab.CREATED && profile.getCreatedZalritoIds().isEmpty()) {
                            giftHistoryAdapter.setFooter(loadingFooter);
                            loadSurpriisesForProfile();
                        }
                        else if (selectedTab == ProfileTab.CARDS) {
                            giftHistoryAdapter.setFooter(null);
                        }
                        else {
                            updateTab(selectedTab, profile);
                        }
                    }

                    // Non-forced load: it fetches only when the profile's should-get flag for the
                    // tab is set; otherwise the profile comes straight back as success.
                    private void loadSurpriisesForProfile() {
                        loadZalritoForTab(new Callback<Profile>() {
                            @Override
                            public void onSuccess(Profile data) {
                                updateTab(selectedTab, data);
                            }

                            @Override
                            public void onError(Throwable err) {
                                giftHistoryAdapter.setFooter(errorFooter);
                            }
                        }, false);
                    }
                });
    }

    /**
     * Re-renders the current tab from a profile the caller supplies, without fetching anything.
     */
    public void refreshTabForUpdatedProfile(Profile profile) {
        updateTab(selectedTab, profile);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Gives the cached user to the header again each time the fragment resumes.
        if (user != null) {
            header.setUser(user);
        }
    }

    /**
     * Picks the data source by tab and ends by giving the same profile to the header, so the
     * header and the list show one profile.
     */
    private void updateTab(ProfileTab profileTab, Profile profile) {
        if (profileTab == ProfileTab.RECEIVED) {
            Set<Long> receivedSurpriisesIds = profile.getReceivedZalritoIds();

            updateZalritoTab(profileTab, profile, receivedSurpriisesIds);
        }
        else if (profileTab == ProfileTab.CREATED) {
            Set<Long> createdSurpriisesIds = profile.getCreatedZalritoIds();

            updateZalritoTab(profileTab, profile, createdSurpriisesIds);
        }
        else if (profileTab == ProfileTab.CARDS) {
            this.updatePaymentCards();
        }

        header.setProfile(profile);
    }

    /**
     * Shows cached cards first for an immediate list, then subscribes to fresh cards. On success
     * the list is replaced, the footer cleared and the cache refreshed. An error shows the error
     * footer and empties the list. Nothing happens without a tab loader.
     */
    private void updatePaymentCards() {
        if (tabLoader != null) {
            List<GiftHistoryCard> cachedCards = tabLoader.getCachedCards();
            if (cachedCards != null && !cachedCards.isEmpty()) {
                giftHistoryAdapter.updateCards(cachedCards);
            }

            tabLoader.getCards()
                    .subscribe(new Subscriber<List<GiftHistoryCard>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            giftHistoryAdapter.setFooter(errorFooter);
                            giftHistoryAdapter.updateCards(new ArrayList<GiftHistoryCard>());
                        }

                        @Override
                        public void onNext(List<GiftHistoryCard> giftHistoryCards) {
                            giftHistoryAdapter.setFooter(null);
                            giftHistoryAdapter.updateCards(giftHistoryCards);
                            tabLoader.cacheCards(giftHistoryCards);
                        }
                    });
        }
    }

    /**
     * With an empty id set, this starts another initial load when the profile says more can be
     * fetched. An exhausted received tab gets the end footer, and an exhausted created tab keeps
     * its current footer. In every case the adapter then receives the rebuilt list, which may be
     * empty.
     */
    private void updateZalritoTab(ProfileTab profileTab, Profile profile, Set<Long> zalritoIds) {
        if (zalritoIds.isEmpty()) {
            if ((profileTab == ProfileTab.RECEIVED && profile.isShouldGetReceived()) ||
                    (profileTab == ProfileTab.CREATED && profile.isShouldGetCreated())) {
                loadInitialSurpriises();
            }
            else if (profileTab == ProfileTab.RECEIVED && !profile.isShouldGetReceived()) {
                giftHistoryAdapter.setFooter(footer);
            }
        }

        //Convert ID list into object list
        voucherList.clear();
        // Each id is resolved through the gift manager; the set's iteration order does not matter
        // because the list is sorted next.
        for (long id : zalritoIds) {
            Voucher s = Engine.giftManager().getVoucher(id);
            voucherList.add(s);
        }

        //Sort by creation date
        voucherList = sortZalritoListByDate(voucherList);

        // sortZalritoListByDate sorts in place and returns the same instance, so the list passed
        // to the adapter is still the one filled above.
        giftHistoryAdapter.updateData(voucherList);
    }

    /**
     * Sort list by creation date in descending order
     */
    private List<Voucher> sortZalritoListByDate(List<Voucher> zalritoList) {
        // Comparing rhs to lhs reverses the natural order: dates 300 and 100 give
        // 100.compareTo(300) < 0, so 300 comes first. Both vouchers need a non-null created date.
        Collections.sort(zalritoList, new Comparator<Voucher>() {
            @Override
            public int compare(Voucher lhs, Voucher rhs) {
                Long firstDate = lhs.getCreatedDate();
                Long secondDate = rhs.getCreatedDate();

                return secondDate.compareTo(firstDate);
            }
        });

        return zalritoList;
    }

    /**
     * The header is stored for onCreateView. Once the view exists, it is also handed directly to
     * the adapter.
     */
    public void setHeader(T header) {
        this.header = header;
        if(giftHistoryAdapter != null) {
            giftHistoryAdapter.setHeader(header);
        }
        // A click records the tab, shows the loading footer and re-renders from the profile
        // stream. The captured tab is used, so the render matches the clicked tab even if another
        // click changes selectedTab first.
        this.header.setOnTabClickedListener(new TabClickListener() {
            @Override
            public void onTabClicked(final ProfileTab tab) {
                selectedTab = tab;
                Engine.profileManager()
                        .observeUserProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Profile>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                giftHistoryAdapter.setFooter(errorFooter);
                            }

                            @Override
                            public void onNext(Profile profile) {
                                updateTab(tab, profile);
                            }
                        });
                giftHistoryAdapter.setFooter(loadingFooter);
            }
        });
    }

    private void addListeners() {
        // The spinner stops on every outcome. Refresh first re-requests the cached user's basic
        // profile, then forces a page load for the tab. A failed profile request also shows a
        // toast.
        swipeRefreshLayout.setColorSchemeResources(R.color.zalrito_turqoise, R.color.zalrito_blue, R.color.zalrito_lightBlue, R.color.zalrito_yellow);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (selectedTab != null) {
                    Engine.profileManager().requestBasicProfile(user.getId(), new Callback<User>() {
                        @Override
                        public void onSuccess(User data) {
                            loadZalritoForTab(new Callback<Profile>() {
                                @Override
                                public void onSuccess(Profile data) {
                                    updateTab(selectedTab, data);
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onError(Throwable err) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }, true);
                        }

                        @Override
                        public void onError(Throwable err) {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getActivity(), R.string.uh_oh_something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        giftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Visible child count and item count come from the layout manager and so include
                // every row the adapter shows.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // End reached when the first visible position plus the visible count covers the
                // item count: first visible 8, 4 children and 12 items gives 12 >= 12. The cards
                // tab never pages.
                if (pastVisibleItems + visibleItemCount >= totalItemCount && selectedTab != ProfileTab.CARDS) {
                    loadZalritoForTab(new Callback<Profile>() {
                        @Override
                        public void onSuccess(Profile profile) {
                            updateTab(selectedTab, profile);

                            if (profile != null) {
                                // The received tab shows the end footer only when the listed count
                                // equals the profile's received total, no more are due and the
                                // profile has a user. For example, a total of 12 with 12 vouchers
                                // listed qualifies. The created tab drops its footer once its
                                // total is reached.
                                if (selectedTab == ProfileTab.RECEIVED && (profile.getGiftsReceivedCount() == voucherList.size()) && !profile.isShouldGetReceived() && profile.getUser() != null) {
                                    if (footer == null) {
                                        footer = new GiftHistoryFooter(getActivity());
                                    }
                                    giftHistoryAdapter.setFooter(footer);
                                } else if (selectedTab == ProfileTab.CREATED && profile.getGiftsCreatedCount() == voucherList.size()) {
                                    giftHistoryAdapter.setFooter(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable err) {

                        }
                    }, false);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-renders the current tab from the profile stream; null profiles and stream errors are
        // ignored.
        Engine.profileManager().observeUserProfile()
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
                        if (profile != null) {
                            refreshTabForUpdatedProfile(profile);
                        }
                    }
                });
    }

    /**
     * Reads the current profile, then requests the next page for the selected tab when its
     * should-get flag is set or force is true. Otherwise it logs and reports the unchanged profile
     * as success, so callers still reach updateTab. A stream error reaches the callback as a
     * NullPointerException with a message. Only the received request is passed the force flag.
     */
    private void loadZalritoForTab(final Callback<Profile> callback, final boolean force) {
        Engine.profileManager().observeUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Profile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NullPointerException("User profile could not be loaded"));
                    }

                    @Override
                    public void onNext(Profile profile) {
                        boolean shouldGetReceived = profile.isShouldGetReceived();
                        boolean shouldGetCreated = profile.isShouldGetCreated();

                        // Example: a refresh on CREATED with shouldGetCreated false still fetches
                        // because force is true, while a scroll on that tab gets the profile
                        // straight back.
                        if (selectedTab.equals(ProfileTab.RECEIVED) && (shouldGetReceived || force)) {
                            Engine.profileManager().getNextReceived(user.getId(), giftRequestCount, force, callback);
                        }
                        else if (selectedTab.equals(ProfileTab.CREATED) && (shouldGetCreated || force)) {
                            Engine.profileManager().getNextCreated(user.getId(), giftRequestCount, callback);
                        }
                        else {
                            SULogger.e(TAG, "Error loading surpriises because we don't need any");
                            callback.onSuccess(profile);
                        }
                    }
                });
    }

    /**
     * Replaces the end-of-list view that updateZalritoTab and the scroll listener show.
     */
    public void setFooter(View footer) {
        this.footer = footer;
    }
}
