/*
 * Shows the user's gift feed in a RecyclerView inside a swipe-to-refresh layout. onCreateView
 * builds the controller, the adapter and the header views, registers broadcast receivers and
 * requests the first page. Every load goes through getActivityFeedItems. Its subscriber fills
 * voucherList, sets the header state, decides whether the promo banner is shown and stores the
 * next page URI. Scrolling to the end requests that page behind a footer spinner, and the paging
 * flag stops further scroll events from starting another page while one is pending. Broadcasts
 * about conversations or vouchers update one voucher in place; a broadcast about the current user
 * reloads the feed for the current filter type.
 */
package velmevo.obbetec.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrclaim.claim.engine.ZalritoOpenHelper;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.ActivityFeed;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Promo;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import velmevo.obbetec.activityfeed.FilterButton;
import velmevo.obbetec.activityfeed.GiftsFeedAdapter;
import velmevo.obbetec.activityfeed.GiftsFeedController;
import velmevo.obbetec.activityfeed.GiftsFeedItemListener;
import velmevo.obbetec.activityfeed.GiftsFeedListener;
import velmevo.obbetec.activityfeed.PromoBanner;
import velmevo.obbetec.activityfeed.PromoBannerListener;
import velmevo.obbetec.homefeed.occasion.OccasionHeader;
import velmevo.obbetec.profile.PromoProcessor;

@SuppressWarnings("CanBeFinal")
public class GiftsFeedFragment extends Fragment implements GiftsFeedListener,
    PromoBannerListener, FilterButton.ClickListener, GiftsFeedItemListener {

    public static final int NEW_REGISTER_USER = 65;
    /**
     * Key under which the banner's hide-until time is stored as a decimal string of epoch
     * milliseconds.
     */
    private static final String HIDDEN_DURATION = "HIDDEN_DURATION";
    // List of all activity feed items
    private List<Voucher> voucherList;
    /**
     * Baseline promo list; a newer list is compared with it by size to tell whether promos were
     * added while the banner was hidden.
     */
    private List<Promo> previousPromoList = null;
    /**
     * The last promo list handed to the banner; hidePromoBanner copies it into previousPromoList.
     */
    private List<Promo> currentPromoList = null;
    /**
     * The "after" query value of the last page request; empty until the first paging scroll.
     */
    private String afterTimeStamp = "";
    /**
     * These three scroll metrics are refreshed on every downward scroll to test whether the last
     * row is visible.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * While true, reaching the end of the list does not request a page.
     */
    private boolean hasError = false;
    /**
     * True while a next-page request is in flight. It is reset when a feed arrives in onNext or
     * when the request fails in onError.
     */
    private boolean paging = false;
    // Control for whether promo banner shows or not
    private boolean showPromoBanner = true;
    // Boolean to check if the view is visible
    private boolean isViewShowing = false;
    private GiftsFeedController activityFeedController;
    /**
     * Epoch millis until which the banner stays hidden. It is 0 unless a saved value is loaded, so
     * without a saved value the time check always passes.
     */
    private long timeToDisplayPromoBannerMillis;
    private GiftsFeedAdapter recyclerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True while the loading footer is attached to the adapter; it also changes how
     * updateViewForUpdatedVoucher maps the controller's position to a list index.
     */
    private boolean isFooterShowing;
    /**
     * Link to the next page, taken from the paging object's prev value; null stops paging.
     */
    private Uri nextPageUri;
    private View loadingFooter;
    private PromoBanner promoBanner;
    private OccasionHeader carousel;
    private FilterButton filterButton;
    private PromoProcessor promoProcessor;
    private Subscription subscription;
    @BindView(R.id.refreshActivityFeed)
    protected SwipeRefreshLayout activityFeedRefresh;
    @BindView(R.id.activityFeedRecycler)
    protected RecyclerView activityFeedRecycler;
    /**
     * The controller null check skips broadcasts that arrive before onCreateView creates the
     * controller; the receiver itself is registered a few lines earlier.
     */
    private BroadcastReceiver onConversationUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Map<String, Serializable> info = (Map<String, Serializable>) intent.getSerializableExtra("notification.i.userinfo");
            // The id must be present, because it is unboxed into the long parameter of
            // updateActivityFeedVoucher.
            Long updatedId = (Long) info.get("notification.data.id");
            if (activityFeedController != null) {
                updateActivityFeedVoucher(updatedId);
            }
        }
    };
    private BroadcastReceiver onVoucherUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (activityFeedController != null) {
                Map<String, Serializable> userInfo = (Map<String, Serializable>) intent.getSerializableExtra("notification.i.userinfo");
                Long zalritoId = (Long) userInfo.get("voucherId");
                updateActivityFeedVoucher(zalritoId);
            }
        }
    };
    /**
     * Registered only between onResume and onPause. It reloads the current filter type, bypassing
     * the cache, when the broadcast's userId equals the current user's id.
     */
    private BroadcastReceiver onUserUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Map<String, Serializable> userInfo = (Map<String, Serializable>) intent.getSerializableExtra("notification.i.userinfo");
            Long uId = (Long) userInfo.get("userId");
            if (Engine.userManager().getMyUserId() == uId) {
                getActivityFeedItems(getFeedType(), null, true);
            }
        }
    };

    public GiftsFeedFragment() {
    }

    public static GiftsFeedFragment newInstance() {
        Bundle args = new Bundle();
        GiftsFeedFragment fragment = new GiftsFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_activity_feed, container, false);
        ButterKnife.bind(this, view);

        // Both receivers are added here and removed in onDestroyView, so they are active only
        // while the view exists.
        Util.addObserver(onConversationUpdated, "notification.update.surpriiseconversation");
        Util.addObserver(onVoucherUpdate, "UPDATE_ACTIVITY_FEED_VOUCHER");
        // Starts true so that onHiddenChanged reloads only after the fragment has been hidden and
        // then shown again.
        isViewShowing = true;

        // Set up the various things this fragment needs
        layoutManager = new LinearLayoutManager(getActivity());
        // Created after the receivers are registered, which is why those receivers check it for
        // null.
        activityFeedController = new GiftsFeedController();
        promoProcessor = new PromoProcessor((LoadingBaseActivity) getActivity());
        voucherList = new ArrayList<>();
        // The adapter receives this same list instance; the subscriber clears it and adds to it,
        // then passes it back through setVoucherList.
        recyclerAdapter = new GiftsFeedAdapter(voucherList, this);

        activityFeedRecycler.setLayoutManager(layoutManager);
        activityFeedRecycler.setAdapter(recyclerAdapter);

        // Inflated once without a parent and reused as the adapter footer whenever a page is
        // loading.
        loadingFooter = View.inflate(getActivity(), R.layout.profile_loading_footer, null);
        // Restores a hide-until time saved by hidePromoBanner; an empty value leaves the field at
        // 0.
        if (!TextUtils.isEmpty(Engine.persistManager().getString(HIDDEN_DURATION))) {

            timeToDisplayPromoBannerMillis = Long.parseLong(Engine.persistManager().getString(HIDDEN_DURATION));

        }

        // Must run before the first load, because the subscriber's setHeader and getFeedType use
        // filterButton, promoBanner and carousel.
        initViews();
        attachEventListeners();

        // Start the loading spinner
        startLoading();

        // Request the AF
        getActivityFeedItems(getString(R.string.joined), null);

        return view;
    }

    private void startLoading() {

        activityFeedRefresh.setRefreshing(true);

    }

    @Override
    public void onDestroyView() {
        Util.removeObserver(onConversationUpdated);
        Util.removeObserver(onVoucherUpdate);
        // Releases the carousel created in initViews, matching that view's lifetime to this
        // fragment's view.
        carousel.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so user updates are handled only while the
        // fragment is resumed.
        Util.removeObserver(onUserUpdate);
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.addObserver(onUserUpdate, "notification.update.user");
    }

    /**
     * Reloads the current filter type when the fragment is shown after being hidden; every other
     * call clears isViewShowing. For example, hide (true) sets the flag false, then show (false)
     * finds it false, loads and sets it true.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When activity feed is selected
        if (!hidden && !isViewShowing) {
            isViewShowing = true;
            getActivityFeedItems(getFeedType(), null, false);
        } else {
            isViewShowing = false;
        }
    }

    /**
     * Initialize the views displayed on the fragment
     */
    private void initViews() {
        promoBanner = new PromoBanner(getActivity(), this);
        carousel = new OccasionHeader(getActivity());
        filterButton = new FilterButton(getActivity(), this);
    }

    private void updateViewForUpdatedVoucher(Voucher voucher) {
        // Maps the controller's adapter position to an index in voucherList. Adapter count minus
        // list size is the number of non-voucher rows. Without the footer, one more is subtracted:
        // with 13 rows, 10 vouchers and position 5, the index is 13 - 10 + 5 - 1 = 7. With the
        // footer showing, the controller's position is used unchanged.
        int position = recyclerAdapter.getItemCount() - voucherList.size() + activityFeedController.getPosition();
        if (isFooterShowing) {
            position = activityFeedController.getPosition();
        } else {
            position -= 1;
        }

        // Blindly update the vouchers list with whichever voucher was passed in
        voucherList.set(position, voucher);

        Date d = new Date();
        long currentDate = d.getTime();
        // The later of the last comment time and the modification time decides recency, so
        // getLastComment must return a comment here.
        long dateLastModified = Math.max(voucher.getLastComment().getDate(),
            voucher.getDateModified());
        // Move vouchers changed within the last minute to the top
        if (currentDate - dateLastModified < DateUtils.MINUTE_IN_MILLIS) {
            // Moves the voucher to the front and records position 0 with the controller, so a
            // later update for it targets the new slot.
            voucherList.remove(position);
            voucherList.add(0, voucher);
            activityFeedController.voucherClicked(voucher, 0);
        }

        // Full rebind, because the voucher may have moved as well as changed.
        recyclerAdapter.notifyDataSetChanged();
    }

    private void updateActivityFeedVoucher(long id) {

        // Completion and errors are ignored, and a null voucher leaves the list untouched.
        activityFeedController.updateSelectedVoucherFromZalrito(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Voucher>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Voucher voucher) {

                    if (voucher != null) {
                        updateViewForUpdatedVoucher(voucher);
                    }
                }
            });
    }

    /**
     * Attach all event listeners
     */
    private void attachEventListeners() {

        // A swipe gesture starts a reload that bypasses the cache, through onRefresh.
        activityFeedRefresh.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    GiftsFeedFragment.this.onRefresh();
                }
            }
        );

        activityFeedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end, so scrolling up never requests a page.
                if (dy > 0) { // User is scrolling down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();

                    // The end is reached when the first visible index plus the visible child count
                    // reaches the item count. For example, with first index 17, 3 children and 20
                    // items, 17 + 3 >= 20 and a page is requested.
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // If the user is reaching the last activity in the listview,
                    // then paging request is done.
                    if ((visibleItemCount + pastVisibleItems >= totalItemCount) && (!hasError)) {
                        // If we are not already paging and we have a nextPageUri
                        if (!paging && (nextPageUri != null)) {
                            // Set before the request, so later scroll events skip paging until
                            // onNext or onError clears the flag.
                            paging = true;
                            isFooterShowing = true;
                            loadingFooter.setVisibility(View.VISIBLE);
                            recyclerAdapter.setFooter(loadingFooter);
                            // The next page is addressed by the "after" parameter of nextPageUri.
                            // A non-null timestamp also makes onNext append instead of clearing.
                            afterTimeStamp = nextPageUri.getQueryParameter("after");
                            Engine.analyticsManager().track("ActivityFeed_Paged", null);
                            getActivityFeedItems(getFeedType(), afterTimeStamp);
                        }
                    } else {
                        // Not at the end of the list: hide the footer if no page is loading
                        if ((isFooterShowing) && (!paging)) {
                            // Removes a footer left over from a finished page once the user
                            // scrolls away from the end.
                            isFooterShowing = false;
                            recyclerAdapter.setFooter(null);
                        }
                    }
                }
            }
        });

    }

    /**
     * Empties the list and shows it at once, starts the spinner, then reloads the current filter
     * type while bypassing the cache.
     */
    private void onRefresh() {
        voucherList.clear();
        recyclerAdapter.setVoucherList(voucherList);
        startLoading();
        getActivityFeedItems(getFeedType(), null, true);

    }

    /**
     * Communicates with the service for getting activity feed items
     */
    private void getActivityFeedItems(String feedType, @Nullable final String afterTimeStamp) {
        // Loads with the cache allowed.
        getActivityFeedItems(feedType, afterTimeStamp, false);
    }

    private void stopLoading() {

        activityFeedRefresh.setRefreshing(false);

    }

    /**
     * Each call cancels and replaces subscription. Only the latest one is unsubscribed in onDestroy.
     */
    private void getActivityFeedItems(String feedType, @Nullable final String afterTimeStamp, boolean skipCache) {
        // Cancels the previous load, so its result cannot arrive later and overwrite the newer
        // one. This also drops a pending page request.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Engine.activityFeedManager().getActivityFeedObservable(feedType, afterTimeStamp, skipCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ActivityFeed>() {
                           @Override
                           public void onCompleted() {
                           }

                           @Override
                           public void onError(Throwable e) {
                               // Clears paging and the footer so that a later scroll can try
                               // again, then shows the error header state.
                               e.printStackTrace();
                               paging = false;
                               if (isFooterShowing) {
                                   isFooterShowing = false;
                                   recyclerAdapter.setFooter(null);
                               }
                               stopLoading();
                               setHeader(FilterButton.FeedState.ERROR);
                           }

                           @Override
                           public void onNext(ActivityFeed activityFeed) {
                               // We must signal that we are no longer paging, by doing this here we can be
                               // sure that all the voucher logic has completed.
                               paging = false;
                               stopLoading();

                               // Only cleared for a fresh request, not when paging
                               if (afterTimeStamp == null) {
                                   // A page request keeps the existing items.
                                   voucherList.clear();
                               }

                               // Appends the new page; for example, 20 existing vouchers plus a
                               // page of 20 gives 40.
                               voucherList.addAll(activityFeed.getVoucherList().getVouchers());
                               if (voucherList.size() > 0) {
                                   setHeader(FilterButton.FeedState.NORMAL);
                               } else { // No vouchers in the activity feed item list
                                   setHeader(FilterButton.FeedState.EMPTY);
                               }

                               // Update the promo banner data if there are new promos or the hidden period has passed
                               if (!activityFeed.getPromoList().getPromos().isEmpty()) {
                                   // The first non-empty promo list becomes the baseline for later
                                   // size comparisons.
                                   if (previousPromoList == null || previousPromoList.isEmpty()) {
                                       previousPromoList = activityFeed.getPromoList().getPromos();
                                   }

                                   // Shows the banner when the new list is longer than the
                                   // baseline or the hide-until time has passed. For example, a
                                   // baseline of 2 and 3 new promos shows it even inside the
                                   // hidden day.
                                   if (previousPromoList.size() < activityFeed.getPromoList().getPromos().size() ||
                                       timeToDisplayPromoBannerMillis < System.currentTimeMillis()) {

                                       showPromoBanner = true;
                                       promoBanner.setData(activityFeed.getPromoList().getPromos());
                                       currentPromoList = activityFeed.getPromoList().getPromos();
                                   }

                                   // If the size of the previous promo list is greater than the current promo list, then set current and previous to the same thing
                                   if (previousPromoList.size() > activityFeed.getPromoList().getPromos().size()) {
                                       currentPromoList = activityFeed.getPromoList().getPromos();
                                       previousPromoList = currentPromoList;
                                   }
                               }

                               String uri = activityFeed.getVoucherList().getPagingObject().getPrev();
                               // A null or empty link leaves nextPageUri null, which ends paging
                               // until a later load sets a link.
                               nextPageUri = TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
                               // Refresh the recycler view with the new data
                               recyclerAdapter.setVoucherList(voucherList);
                           }
                       }
                );

    }

    /**
     * Gets the current feed type from the filter button
     *
     * @return string representing current feed type
     */
    private String getFeedType() {

        String feedTypeName;

        // Maps the filter to a feed type string; the value also becomes the filterType analytics
        // parameter in filterActivities.
        switch (filterButton.getFilterType()) {
            case SENT:
                feedTypeName = getString(R.string.created);
                break;
            case RECEIVED:
                feedTypeName = getString(R.string.received);
                break;
            case GIFT_CARDS:
                feedTypeName = getString(R.string.wallet);
                break;
            default: // default is AF
                feedTypeName = getString(R.string.joined);
                break;
        }
        return feedTypeName;
    }

    /**
     * Re-applies the header rows after each load: the filter button state, the banner only while
     * showPromoBanner is set, the carousel and the filter button. It then hides both of the filter
     * button's spinners.
     */
    private void setHeader(FilterButton.FeedState feedState) {

        // Specify type of filter button needed for state of activity feed
        filterButton.giftFeedState(feedState);

        if (showPromoBanner) {
            recyclerAdapter.setPromoBanner(promoBanner);
        } else {
            recyclerAdapter.setPromoBanner(null);
        }

        recyclerAdapter.setCarousel(carousel);
        recyclerAdapter.setFilterBtn(filterButton);
        filterButton.getProgressBar().setVisibility(View.GONE);
        filterButton.getLoadingSpinnerRetryGiftRetrieval().setVisibility(View.GONE);
    }

    @Override
    public void retryToGetActivityFeedItems() {

    }

    @Override
    public void onDestroy() {

        // Cancels only the latest feed request; earlier ones were cancelled as they were replaced.
        subscription.unsubscribe();
        super.onDestroy();

    }

    /////////////
    // PROMO BANNER
    /////////////
    @Override
    public void hidePromoBanner() {
        // Hide the banner for one day
        timeToDisplayPromoBannerMillis = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;
        // Persisted so the hide survives a restart; onCreateView reads it back under
        // HIDDEN_DURATION.
        Engine.persistManager().saveString(HIDDEN_DURATION, Long.toString(timeToDisplayPromoBannerMillis));

        // The shown list becomes the baseline, so before the day ends the banner returns only if
        // the promo list grows.
        previousPromoList = currentPromoList;

    }

    @Override
    public void onItemClick(Voucher voucher, int position) {
        // Records the clicked voucher and its adapter position; updateViewForUpdatedVoucher later
        // converts that position to a list index.
        activityFeedController.voucherClicked(voucher, position);
        HashMap<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(position));
        Engine.analyticsManager().track("ActivityFeed_ObbetecTapped", params);

        // A null voucher shows an error toast instead of opening details.
        if (voucher != null) {
            ZalritoOpenHelper.openZalritoDetails(getActivity(), voucher);

        } else {
            Toast toast = Toast.makeText(getActivity(), R.string.error_retrieving_activity_feed, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Runs when a filter is chosen. It hides the footer, empties the list, loads the new feed type
     * with the cache allowed, tracks the choice and shows the given progress bar.
     */
    @Override
    public void filterActivities(ProgressBar progressBar) {

        loadingFooter.setVisibility(View.GONE);
        voucherList.clear();
        recyclerAdapter.setVoucherList(voucherList);
        getActivityFeedItems(getFeedType(), null);

        HashMap<String, String> params = new HashMap<>();
        params.put("filterType", getFeedType());
        Engine.analyticsManager().track("ActivityFeed_FilterTapped", params);

        progressBar.setVisibility(View.VISIBLE);

    }
}
