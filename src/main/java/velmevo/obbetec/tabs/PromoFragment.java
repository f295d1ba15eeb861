/*
 * Shows the current promotions in a swipe-to-refresh list, or an empty-state view when there are
 * none. Once the view exists, an empty adapter is attached, a count stream is subscribed for
 * analytics, and updatePromoFeed starts the first load. Swiping and becoming visible again reload
 * through the same method. Each result is delivered on the main thread; it hides the spinner,
 * switches between the list and the empty state, and passes the count to an optional listener.
 * onDestroyView releases both subscriptions and the view bindings.
 */
package velmevo.obbetec.tabs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.promofeed.FeedPromo;
import com.zalrito.vouchrcommon.engine.obj.promofeed.PromoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import velmevo.obbetec.promotionfeed.PromotionFeedAdapter;

public class PromoFragment extends Fragment {
    @BindView(R.id.promoCardRefresh)
    protected SwipeRefreshLayout promoRefreshLayout;

    @BindView(R.id.promoRecycler)
    protected RecyclerView recyclerView;

    @BindView(R.id.no_current_promotions)
    protected RelativeLayout noCurrentPromo;


    /**
     * Lets onHiddenChanged reload only when the fragment becomes visible after having been marked
     * hidden.
     */
    private boolean isViewShowing = false;

    private Subscription subscription;
    private Subscription promoCountSubscription;
    private Unbinder unbinder;
    /**
     * Optional; while null, counts are simply not reported.
     */
    private PromoCountListener promoCountListener;

    private PromotionFeedAdapter recyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The list the adapter currently holds; each new result is compared against it so unchanged
     * data skips the adapter update.
     */
    private List<FeedPromo> list;

    public static PromoFragment newInstance() {
        return new PromoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_promotion_feed, container, false);
        // Binds the annotated fields to views in this layout; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setPromoCountListener(PromoCountListener promoCountListener) {
        this.promoCountListener = promoCountListener;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewShowing = true;

        // Start with an empty list so the adapter has something to show before the first result
        // arrives.
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this.getActivity());
        recyclerAdapter =  new PromotionFeedAdapter(list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);


        // Each count the promo manager emits is sent as an analytics event with the count as a
        // string property, e.g. 4 becomes promoCount="4".
        promoCountSubscription = Engine.promoManager().observePromoCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        HashMap<String, String> promoProperty = new HashMap<>();
                        promoProperty.put("promoCount", String.valueOf(integer));
                        Engine.analyticsManager()
                                .track("ActivityFeed_Promo_PromoEntered", promoProperty);
                    }
                });


        promoRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updatePromoFeed();
            }
        });
        updatePromoFeed();
    }
    /**
     * Reloads on becoming visible only when the flag was clear; every other case, including
     * hiding, clears the flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && !isViewShowing) {
            isViewShowing = true;
            updatePromoFeed();
        } else {
            isViewShowing = false;
        }
    }
    /**
     * Shows the spinner and drops any load still in flight so its results cannot overwrite newer
     * ones. Then it subscribes to the current promotions, with delivery on the main thread.
     */
    private void updatePromoFeed() {
        startLoading();

        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Engine.promoManager().getCurrentPromotionsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PromoList>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Stops the spinner and shows a short toast; the previous list and visibility
                    // stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopLoading();
                        Toast toast = Toast.makeText(getActivity(), R.string.error_retrieving_promos, Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    @Override
                    public void onNext(PromoList promoList) {
                        stopLoading();
                        // A null result or zero promotions shows the empty-state view, and the
                        // count listener is not called in this case.
                        if (promoList == null || promoList.getPromoList().getPromos().size() == 0) {
                            setRecyclerViewVisibility(false);
                        } else {
                            // List equality decides whether the adapter needs new data; e.g. an
                            // identical set of three promos still reports a count of 3 and makes
                            // the list visible, but leaves the adapter untouched.
                            final boolean sameList = list.equals(promoList.getPromoList().getPromos());

                            if (promoCountListener != null) {
                                promoCountListener.updatePromoCount(promoList.getPromoList().getPromos().size());
                            }

                            setRecyclerViewVisibility(true);
                            if (!sameList) {
                                list = promoList.getPromoList().getPromos();
                                recyclerAdapter.setPromoList(list);
                            }
                        }
                    }
                });
    }

    private void startLoading() {
        promoRefreshLayout.setRefreshing(true);
    }

    private void stopLoading() {
        promoRefreshLayout.setRefreshing(false);
    }

    private void setRecyclerViewVisibility(final boolean hasCurrentPromos) {
        if (hasCurrentPromos){
            recyclerView.setVisibility(View.VISIBLE);
            noCurrentPromo.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noCurrentPromo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Unsubscribe before unbinding so no pending callback reaches views that are about to be
        // cleared.
        subscription.unsubscribe();
        promoCountSubscription.unsubscribe();
        unbinder.unbind();
    }
}
