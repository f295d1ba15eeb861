/*
 * Shows one header tab per page of a ViewPager in a horizontal strip and keeps the strip scrolled
 * so the tab under the current page sits centered, following the pager's swipe offset.
 * setupViewPager binds the pager and its adapter, which must also implement CustomHeaderAdapter,
 * and must be called before touches or app-bar offset changes reach this view, since both use the
 * pager. Each data change in the adapter rebuilds every tab through a WrappingViewHolder that the
 * adapter fills. When the parent is an AppBarLayout, the tab images fade out and the bar gains
 * elevation while the bar is fully collapsed.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalrito.vouchrcommon.util.ViewUtil;

public class CustomTabHeader<T extends PagerAdapter & CustomTabHeader.CustomHeaderAdapter> extends HorizontalScrollView implements ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Set by addClearSearchListener and handed to each WrappingViewHolder when tabs are rebuilt,
     * so it must be set before the build for new tabs to get it.
     */
    private WrappingViewHolder.ClearSearchListener clearSearchListener;

    public interface CustomHeaderAdapter<V> {
        void populateHeader(final WrappingViewHolder wrappingViewHolder, final int i);
    }

    /**
     * Rebuilds all tabs whenever the adapter reports a change or invalidation, so the tab count
     * always follows getCount.
     */
    private class PagerDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            rebuildAndMoveToPosition();
        }

        @Override
        public void onInvalidated() {
            rebuildAndMoveToPosition();
        }
    }

    public CustomTabHeader(Context context) {
        super(context);
        init();
    }

    public CustomTabHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTabHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The generic bound lets one field serve both as the PagerAdapter that is observed and as the
     * CustomHeaderAdapter that fills the headers.
     */
    private T mViewPagerAdapter;
    private ViewPager mViewPager;
    private LinearLayout mTabsLayout;
    private CustomTabHeader.PagerDataSetObserver mObserver = new CustomTabHeader.PagerDataSetObserver();

    private void init()
    {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);

        mTabsLayout = new LinearLayout(getContext());
        mTabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mTabsLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Half the window width of padding on each side leaves room to scroll even the first and
        // last tab to the middle of the strip.
        Point windowSize = ViewUtil.getWindowSize(getContext());
        int padding = windowSize.x / 2;
        mTabsLayout.setPadding(padding,0,padding,0);

        addView(mTabsLayout);
    }

    /**
     * Registers for app-bar offsets only when attached directly inside an AppBarLayout, and
     * unregisters on detach so the bar holds no listener for a detached view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(getParent() instanceof AppBarLayout) {
            ((AppBarLayout)getParent()).addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(getParent() instanceof AppBarLayout) {
            ((AppBarLayout)getParent()).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Tabs are built from the adapter rather than saved, so they are rebuilt after a restore to
     * match the pager again.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        rebuildAndMoveToPosition();
    }

    /**
     * Swipes on the header are forwarded to the pager, so dragging the tabs changes pages and the
     * header then follows through onPageScrolled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mViewPager.onTouchEvent(ev);
    }

    /**
     * Detaches the observer from any previous adapter before taking the new one, so only the bound
     * adapter's changes trigger a rebuild; throws if the pager has no adapter yet.
     */
    public void setupViewPager(ViewPager viewPager){
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        if(mViewPagerAdapter != null) {
            mViewPagerAdapter.unregisterDataSetObserver(mObserver);
        }
        // Unchecked cast; the adapter is trusted to implement CustomHeaderAdapter as the type
        // bound requires.
        mViewPagerAdapter = (T) viewPager.getAdapter();
        if(mViewPagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        mViewPagerAdapter.registerDataSetObserver(mObserver);
        rebuildAndMoveToPosition();
    }

    private void rebuildAndMoveToPosition() {
        rebuildViews();
        moveToPagerCurrentPosition();
    }

    private void moveToPagerCurrentPosition() {
        if(mViewPager != null) {
            int currentPagerPosition = mViewPager.getCurrentItem();
            // Guards against a current item with no matching tab, for example right after the
            // adapter became empty.
            if(currentPagerPosition < mTabsLayout.getChildCount()) {
                moveHeaderToPosition(currentPagerPosition, 0F);
            }
        }
    }

    /**
     * Each rebuild creates fresh views and holders for every position, so state kept only in the
     * old holders is dropped.
     */
    private void rebuildViews(){
        mTabsLayout.removeAllViews();
        if(mViewPagerAdapter!=null) {
            int count = mViewPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                LayoutInflater li = LayoutInflater.from(getContext());
                WrappingViewHolder wrappingViewHolder = new WrappingViewHolder();
                View view = wrappingViewHolder.createView(li, mTabsLayout, clearSearchListener);
                ((CustomHeaderAdapter) mViewPagerAdapter).populateHeader(wrappingViewHolder, i);
                mTabsLayout.addView(view);
            }
        }
        // Newly added tabs have no position or width until the next layout pass, so the scroll is
        // repeated once after layout; the listener removes itself so it runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                moveToPagerCurrentPosition();
            }
        });
    }

    /**
     * Returns the scrollX that centers the point between the selected tab and the next one, moved
     * by the pager's swipe fraction.
     */
    private int calculateScrollXForTab(int pos, float positionOffset) {
        View selectedChild = getSelectedChild(pos);
        View nextChild = getNextChild(pos);
        int selectedWidth = 0;
        int nextWidth = 0;
        if(selectedChild != null) {
            selectedWidth = getBoundsWidth(selectedChild);
        }
        if(nextChild != null) {
            nextWidth = getBoundsWidth(nextChild);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selectedChild.getLayoutParams();
        // Margins are doubled because the halving below turns them back into one start plus one
        // end margin.
        int marginPixels = (params.getMarginStart()+params.getMarginEnd())*2;

        // The factor is half of the combined widths plus margins, which equals the distance
        // between the two tab centers when both tabs share the same margins. Example: widths 200
        // and 300, margins 8 and 8, offset 0.5 gives (200+300+32)*0.5*0.5 = 133.
        int scrollBy = (int)((selectedWidth + nextWidth + marginPixels) * positionOffset * 0.5f);

        // Continuing the example with left 600 and a measured width of 1080: 600 + 133 + 100 - 540
        // = 293, which puts the point a third of the way toward the next tab's center in the
        // middle of the view.
        return selectedChild.getLeft() + scrollBy +(selectedWidth / 2) - (getMeasuredWidth() / 2);
    }

    @Nullable
    private View getNextChild(int pos) {
        View nextChild = null;
        int nextPosition = pos + 1;
        if(nextPosition < mTabsLayout.getChildCount()) {
            nextChild = mTabsLayout.getChildAt(nextPosition);
        }
        return nextChild;
    }

    private View getSelectedChild(int pos) {
        return mTabsLayout.getChildAt(pos);
    }

    /**
     * Assumes each tab view carries its WrappingViewHolder as its tag; the position must lie
     * within the current tab count.
     */
    public WrappingViewHolder getHolder(int position)
    {
        return (WrappingViewHolder) mTabsLayout.getChildAt(position).getTag();
    }



    /**
     * Scrolls first so that getScrollX below already reflects the new position when each tab's
     * distance from center is measured.
     */
    private void moveHeaderToPosition(int pos, float positionOffset) {
        int scrollXForPagerPosition = calculateScrollXForTab(pos, positionOffset);
        scrollTo(scrollXForPagerPosition, 0);
        for(int i = 0; i<mTabsLayout.getChildCount(); i++) {
            View childAt = mTabsLayout.getChildAt(i);
            int parentCenter = getScrollX() + getWidth()/2;
            int childCenter  = childAt.getLeft() + getBoundsWidth(childAt)/2;
            // Distance from the visible center as a fraction of half the view width: 0 means
            // centered and 1 means at the edge. Example: parent center 800, child center 1070,
            // width 1080 gives 270 / 540 = 0.5; values can exceed 1 for tabs off screen.
            float percentFromCenter = Math.abs(parentCenter - childCenter) / (getMeasuredWidth() / 2f);
            WrappingViewHolder viewHolder = (WrappingViewHolder)childAt.getTag();
            viewHolder.onViewMove(percentFromCenter);

        }

    }

    private int getBoundsWidth(View view) {
        return view.getRight() - view.getLeft();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Builds the tabs lazily if none exist by the time the pager reports scrolling.
        if(mTabsLayout.getChildCount()==0) {
            rebuildViews();
        }
        if(position < mTabsLayout.getChildCount()) {
            moveHeaderToPosition(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The bar counts as fully collapsed when the absolute offset equals the total scroll range;
     * only then does it take its target elevation and hide the tab images.
     */
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        if(Math.abs(verticalOffset) == scrollRange) {
            ViewCompat.setElevation(appBarLayout,appBarLayout.getTargetElevation());
            animateViewAlpha(0);
        }else {
            ViewCompat.setElevation(appBarLayout,0f);
            animateViewAlpha(1);
        }
    }

    /**
     * Only the current tab and its two neighbours, the ones likely on screen, animate; the others
     * jump straight to the target alpha.
     */
    private void animateViewAlpha(float to) {
        int currentItem = mViewPager.getCurrentItem();
        int minInViewIndex = currentItem - 1;
        int maxInViewIndex = currentItem + 1;
        for(int i=0; i<mTabsLayout.getChildCount(); i++) {
            View childAt = mTabsLayout.getChildAt(i);
            WrappingViewHolder holder = (WrappingViewHolder) childAt.getTag();
            if(i >= minInViewIndex && i <= maxInViewIndex) {
                holder.webImage.animate().withLayer().alpha(to).start();
            } else {
                // Any running view or property animation is cancelled first so it cannot overwrite
                // the alpha set directly below.
                Animation animation = holder.webImage.getAnimation();
                if(animation != null) {
                    animation.cancel();
                }
                holder.webImage.animate().cancel();
                holder.webImage.setAlpha(to);
            }
        }
    }

    /**
     * Replaces any earlier listener; only tabs built afterwards receive the new one.
     */
    public void addClearSearchListener(WrappingViewHolder.ClearSearchListener clearSearchListener) {
        this.clearSearchListener = clearSearchListener;
    }
}
