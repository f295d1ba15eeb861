package com.zalrito.vouchrcommon.giphy;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shown while a search box is empty: a list of suggested search terms. A tapped term goes to the
 * listener given to setListener.
 */
public class EmptySearchStateView extends FrameLayout {

    private RecyclerView recyclerView;
    private EmptySearchStateAdapter adapter;

    public EmptySearchStateView(Context context) {
        super(context);
        init();
    }

    public EmptySearchStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptySearchStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        adapter = new EmptySearchStateAdapter();

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(EmptySearchSelectionListener listener) {
        adapter.setListener(listener);
    }

    /**
     * The list is kept by reference and must not be null.
     */
    public void setSearchTerms(List<String> searchTerms) {
        adapter.setSearchTerms(searchTerms);
    }
}
