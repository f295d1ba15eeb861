package com.zalrito.vouchrcommon.ui.components.recylcerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between RecyclerView items. Every item gets half the space on each side and the
 * RecyclerView gets the other half as padding, so the gap is the same between two items as
 * between an item and the edge.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    /**
     * space is in pixels. The RecyclerView's padding is replaced here, and it no longer clips its
     * children to the padding so items scroll under it.
     */
    public SpacesItemDecoration(int space, RecyclerView recyclerView) {
        this.halfSpace = space / 2;
        recyclerView.setPadding(halfSpace, halfSpace, halfSpace, halfSpace);
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = halfSpace;
        outRect.right = halfSpace;
        outRect.top = halfSpace;
        outRect.bottom = halfSpace;
    }
}
