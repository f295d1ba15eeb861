/*
 * Shows a horizontally swiped carousel of occasion cards in a feed header. It starts with a single
 * local card, then shows whatever list the activity feed manager's occasions stream delivers on
 * the main thread. Every constructor runs init, which inflates the layout, binds the pager,
 * installs a page transformer that passes each page's absolute offset to its ViewHolder, and opens
 * the subscription that release cancels. A touch listener on the pager finds an enclosing
 * SwipeRefreshLayout, caches it in parentSwipeRefreshLayout, and toggles it around drags.
 */
package velmevo.obbetec.homefeed.occasion;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.occasions.Occasion;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Header carousel of occasions. It starts with one built-in "start a new zalrito" page, and each
 * list the occasions feed emits replaces that page.
 */
public class OccasionHeader extends FrameLayout {

    private static final String TAG = OccasionHeader.class.getSimpleName();

    /**
     * Assigned by ButterKnife.bind in init from R.id.occasionViewPager, so it is null until init
     * has run.
     */
    @BindView(R.id.occasionViewPager)
    protected ViewPager viewPager;

    public OccasionHeader(Context context) {
        super(context);
        init();
    }

    public OccasionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OccasionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Filled on the first successful lookup in getSwipeRefreshLayout. While it stays null, every
     * touch repeats the ancestor search.
     */
    @Nullable
    private SwipeRefreshLayout parentSwipeRefreshLayout;

    /**
     * Set in init and nulled by release, so a second release does nothing.
     */
    @Nullable
    private Subscription occasionsSubscription;

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.occasion_header, this, true);
        ButterKnife.bind(this);

        // The position passed to transformPage is relative to the current page: 0 when centred, ±1
        // one page away. Math.abs makes both sides animate alike. Pages whose tag is not a
        // ViewHolder, such as one destroyItem has cleared, are skipped.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float v) {
                if(view.getTag() instanceof OccasionPagerAdapter.ViewHolder) {
                    ((OccasionPagerAdapter.ViewHolder) view.getTag()).onViewMove(Math.abs(v));
                }
            }
        });

        // Negative margin of half the screen width so neighbouring pages show at the sides
        int screenWidth = ViewUtil.getWindowSize(getContext()).x;
        // Example: a 1080-pixel-wide screen gives -540. The integer division runs before the
        // Double wrap, so an odd width rounds toward zero: 1081 also gives -540.
        int pageMargin = new Double(-screenWidth/2).intValue();

        viewPager.setPageMargin(pageMargin);
        // With clipping off, the overlapping neighbour pages can draw outside the pager's own
        // bounds.
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // Keeps up to three pages on each side of the current one attached, so the visible
        // neighbours keep their views and transforms.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep pull-to-refresh from taking over while the pager is being swiped
                SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                }
                // Returning false lets the pager still receive and handle the event, so swiping
                // keeps working.
                return false;
            }
        });

        // Setup start a new surprise header
        setupDefaultHeader();

        // Each emitted list becomes a new adapter, replacing the default card or the previous list
        // rather than merging with it. After onError the stream delivers nothing more, so the last
        // shown list stays in place.
        occasionsSubscription = Engine.activityFeedManager().getOccasionsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Occasion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SULogger.e(OccasionHeader.class.getSimpleName(), "DAMN", e);
                    }

                    @Override
                    public void onNext(List<Occasion> occasions) {
                        viewPager.setAdapter(new OccasionPagerAdapter(occasions));
                    }
                });

    }

    /**
     * Cancels the occasions subscription. The owner calls this when the view holding this header
     * is destroyed; a header row is detached and re-attached while the feed scrolls and rebinds.
     */
    public void release() {
        if (occasionsSubscription != null) {
            occasionsSubscription.unsubscribe();
            occasionsSubscription = null;
        }
    }

    @Nullable
    private SwipeRefreshLayout getSwipeRefreshLayout() {
        // Walks up the parent chain and returns the nearest ancestor that is a SwipeRefreshLayout,
        // caching it for later calls.
        if (parentSwipeRefreshLayout == null) {
            View view = this;
            while (view instanceof ViewGroup) {
                if (view.getParent() instanceof SwipeRefreshLayout) {
                    parentSwipeRefreshLayout = (SwipeRefreshLayout) view.getParent();
                    return (SwipeRefreshLayout) view.getParent();
                }
                view = (View) view.getParent();
            }
            return null;
        }

        return parentSwipeRefreshLayout;
    }

    private void setupDefaultHeader() {
        // The built-in card. Its button action is a deep link that ViewHolder.onClickImage
        // launches when the image or button is tapped.
        Occasion occasion = new Occasion("https://images.example/occasions/default/ic-occ-blank-EN.png",
            getResources().getString(R.string.start_a_new_zalrito),
            getResources().getString(R.string.send_a_zalrito),
            "zalrito://create");

        viewPager.setAdapter(new OccasionPagerAdapter(Arrays.asList(occasion)));
    }
}
