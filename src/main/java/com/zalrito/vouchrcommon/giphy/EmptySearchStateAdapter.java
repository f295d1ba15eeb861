/*
 * Feeds a RecyclerView with one row per search term, showing each term in upper case and reporting
 * the original term to an EmptySearchSelectionListener when its row is clicked. Terms come from
 * either the constructor or setSearchTerms, and setSearchTerms also redraws the list. The listener
 * is read at click time, so it can be set before or after rows are bound.
 */
package com.zalrito.vouchrcommon.giphy;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

import java.util.ArrayList;
import java.util.List;

public class EmptySearchStateAdapter extends RecyclerView.Adapter<EmptySearchStateAdapter.EmptySearchViewHolder> {

    /**
     * Starts empty, so getItemCount is zero until terms are supplied; it must not be set to null,
     * since getItemCount calls size on it.
     */
    private List<String> searchTerms = new ArrayList<>();
    private EmptySearchSelectionListener listener;

    public EmptySearchStateAdapter() {}

    public EmptySearchStateAdapter(List<String> searchTerms) {
        this.searchTerms = searchTerms;
    }

    public void setSearchTerms(List<String> searchTerms) {
        this.searchTerms = searchTerms;
        notifyDataSetChanged();
    }

    public void setListener(EmptySearchSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public EmptySearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_state_empty, parent, false);
        return new EmptySearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmptySearchViewHolder holder, int position) {
        holder.setData(searchTerms.get(position));
    }

    @Override
    public int getItemCount() {
        return searchTerms.size();
    }

    public class EmptySearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.searchTermTextView)
        protected TextView searchTermTextView;

        public EmptySearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String term) {
            // Only the displayed text is upper-cased, using the default locale; the click handler
            // below still reports term as given, e.g. "cats" shows as CATS but selects cats.
            searchTermTextView.setText(term.toUpperCase());
            searchTermTextView.setOnTouchListener(new SpringTouchListener());
            searchTermTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive before a listener is set are ignored.
                    if (listener != null) {
                        listener.itemSelected(term);
                    }
                }
            });
        }

    }

}
