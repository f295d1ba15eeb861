package com.zalrito.vouchrcommon.ui.components.recylcerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener base that can tell the first visible position for the linear, grid and
 * staggered grid layout managers alike.
 */
public class SimpleOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * For a staggered grid the smallest first visible position over all spans is returned. Any
     * other layout manager, or none, gives RecyclerView.NO_POSITION.
     */
    protected int getFirstVisibleItem(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids land here too.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int first = RecyclerView.NO_POSITION;
            for (int position : positions) {
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        return RecyclerView.NO_POSITION;
    }
}
