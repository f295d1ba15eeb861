/*
 * Lets the user search Giphy and shows the results in a two-column staggered grid. Before any
 * search, or when the query is cleared, it shows a view of stored search terms; tapping a term
 * fills the SearchView and submits it. Each search hides the empty and no-results views, shows a
 * spinner and calls the Giphy service. Back on the main thread, it either fills the adapter, shows
 * the no-results view, or falls back to the empty state on error. When GiphyGalleyActivity,
 * started with REQUEST_GIPHY, returns RESULT_OK, its data passes unchanged to this activity's
 * caller and the activity closes.
 */
package com.zalrito.vouchrcommon.giphy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.GiphyImage;
import com.zalrito.vouchrcommon.engine.obj.GiphyResponse;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.ui.components.recylcerview.SpacesItemDecoration;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GiphySearchActivity extends AppCompatActivity implements EmptySearchSelectionListener {

    @BindView(R.id.searchView)
    protected SearchView searchView;

    @BindView(R.id.giphyRecyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.loadingSpinner)
    protected ProgressBar loadingSpinner;

    @BindView(R.id.emptyStateView)
    protected EmptySearchStateView emptySearchStateView;

    @BindView(R.id.noImagesContent)
    protected ViewGroup noImagesContent;

    @BindDimen(R.dimen.default_quarter_margin)
    protected int gridMargins;

    /**
     * This list is shared with the adapter at construction; showEmptyState and
     * showNoImagesFoundState clear it before handing it back to the adapter.
     */
    private List<GiphyImage> images = new ArrayList<>();
    private GiphySearchAdapter adapter;
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giphy_search);

        ButterKnife.bind(this);

        searchView.setIconified(false);
        searchView.setIconified(false);
        searchView.setFocusable(true);

        // The spacing comes from the default_quarter_margin dimension, bound in pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(gridMargins, recyclerView));

        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GiphySearchAdapter(images, ViewUtil.getWindowSize(this).x);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        emptySearchStateView.setListener(this);
        // showEmptyState calls into adapter, so it must come after adapter is assigned above.
        showEmptyState();
        emptySearchStateView.setSearchTerms(Engine.zalritoStoreManager().getGiphySearchTerms());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text resets the view; typing does not search until the query
                // is submitted.
                if (newText.isEmpty()) {
                    showEmptyState();
                }
                return true;
            }
        });
    }

    private void showEmptyState() {
        images.clear();
        adapter.setImages(images);
        emptySearchStateView.setVisibility(View.VISIBLE);
    }

    private void showNoImagesFoundState() {
        images.clear();
        adapter.setImages(images);
        noImagesContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and a cancelled gallery, fall through to the default handling and
        // leave this screen open.
        if (requestCode == CameraOpsManager.REQUEST_GIPHY && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void itemSelected(String item) {
        // Passing true submits the query, so onQueryTextSubmit runs and starts the search for the
        // tapped term.
        searchView.setQuery(item, true);
    }

    private void search(String searchTerm) {
        noImagesContent.setVisibility(View.GONE);
        emptySearchStateView.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.VISIBLE);

        // Results are delivered on the main thread so the callbacks can update views, and the
        // Subscription is kept so onDestroy can cancel it.
        searchSubscription = ServiceManager.giphyService()
                .searchGiphy(searchTerm, "YOUR_GIPHY_API_KEY")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiphyResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingSpinner.setVisibility(View.GONE);
                        e.printStackTrace();
                        showEmptyState();
                    }

                    @Override
                    public void onNext(GiphyResponse response) {
                        loadingSpinner.setVisibility(View.GONE);

                        // A response with no images shows the no-results view instead of an empty
                        // grid.
                        if (response.getGiphyImagesList().isEmpty()) {
                            showNoImagesFoundState();
                        } else {
                            adapter.setImages(response.getGiphyImagesList());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending search from updating the views of a destroyed activity.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
