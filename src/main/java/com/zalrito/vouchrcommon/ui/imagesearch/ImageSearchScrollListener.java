package com.zalrito.vouchrcommon.ui.imagesearch;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

import com.zalrito.vouchrcommon.ui.components.recylcerview.SimpleOnScrollListener;

/**
 * Endless-scroll trigger for a RecyclerView or an AbsListView. It calls onLoadMore when the user
 * nears the end. Both scroll callbacks share the same page and count state.
 */
public abstract class ImageSearchScrollListener extends SimpleOnScrollListener implements AbsListView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private final int numberOfItemsBeforeLoadingMore = 5;
    /**
     * isLoading starts true, so the first batch of items counts as a completed load. The page goes
     * 0 to 1, and the first onLoadMore receives page 1.
     */
    private int currentPage = 0;
    private int prevTotalItems = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean isLoading = true;
    // Sets the starting page index
    private int firstPage = 0;

    public ImageSearchScrollListener() {
        super();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();

        if(layoutManager != null) {

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = getFirstVisibleItem(layoutManager);

            // If the total item count dropped below the previous one, assume the
            // list is invalidated and should be reset back to initial state
            if (totalItemCount < prevTotalItems) {
                // Any shrink resets the page and the baseline count. Only an empty list sets
                // isLoading again, so the next items to arrive count as a completed load.
                this.currentPage = this.firstPage;
                this.prevTotalItems = totalItemCount;
                if (totalItemCount == 0) {
                    this.isLoading = true;
                }
            }
            // If it’s still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the current page
            // number and total item count.
            if (isLoading && (totalItemCount > prevTotalItems)) {
                // A load is treated as finished only when the count grows. If a load adds nothing,
                // isLoading stays true and onLoadMore is not called again.
                isLoading = false;
                prevTotalItems = totalItemCount;
                currentPage++;
            }

            // If it isn’t currently loading, we check to see if we have breached
            // the numberOfItemsBeforeLoadingMore threshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + numberOfItemsBeforeLoadingMore)) {
                // Example: total 40, visible 10, first visible 25 gives 30 <= 30, so a load
                // starts. isLoading is set right after so that later scroll events don't request
                // the same page again.
                onLoadMore(currentPage, totalItemCount);
                isLoading = true;
            }
        }
    }

    /**
     * Scroll state changes are not used.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Same logic as onScrolled, with counts supplied directly by the AbsListView.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < prevTotalItems) {
            this.currentPage = this.firstPage;
            this.prevTotalItems = totalItemCount;
            if (totalItemCount == 0) {
                this.isLoading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (isLoading && (totalItemCount > prevTotalItems)) {
            isLoading = false;
            prevTotalItems = totalItemCount;
            currentPage++;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the numberOfItemsBeforeLoadingMore threshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + numberOfItemsBeforeLoadingMore)) {
            onLoadMore(currentPage, totalItemCount);
            isLoading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
