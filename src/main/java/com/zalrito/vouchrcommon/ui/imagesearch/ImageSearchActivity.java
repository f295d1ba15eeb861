/*
 * Provides a search screen that returns a picked image to its caller. onCreate adds an
 * ImageSearchFragment backed by Google image search and registers itself as that fragment's
 * listener. It also wires the search box and the suggested-terms view. Text that is typed, taken
 * from a suggestion or passed in the intent reaches the fragment through onQueryTextSubmit. When
 * the fragment reports a saved image, the activity returns RESULT_OK with the image Uri and
 * finishes.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.giphy.EmptySearchSelectionListener;
import com.zalrito.vouchrcommon.giphy.EmptySearchStateView;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;

public class ImageSearchActivity extends LoadingBaseActivity implements SearchView.OnQueryTextListener, ImageSelectedListener, EmptySearchSelectionListener {

    public static String INTENT_EXTRA_SEARCH_QUERY_TEXT = "SearchQuery";
    private static final String TAG = ImageSearchActivity.class.getSimpleName();

    @BindView(R.id.searchBox)
    protected SearchView searchView;

    @BindView(R.id.emptyStateView)
    protected EmptySearchStateView emptySearchStateView;

    private ImageSearchFragment searchFragment;
    private String _query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_googleimagesearch);
        ButterKnife.bind(this);
        ThemeUtil.setStatusBarColor(R.color.zalrito_darkBlue, this);

        // A null query means the fragment's onStart starts no search of its own, so searches are
        // driven from this activity.
        searchFragment = ImageSearchFragment.newGoogleInstance(null, null).build();
        // Set before the commit so the fragment can already call getCurrentImageSource when its
        // view is created.
        searchFragment.setWrappingPaperListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.search_fragment_container, searchFragment).commit();

        //search view
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);

        removeSearchIcon();
        emptySearchStateView.setListener(this);
        emptySearchStateView.setSearchTerms(Engine.zalritoStoreManager().getImageSearchTerms());
    }

    /**
     * This runs on every resume, so a non-blank extra submits its search again each time the
     * activity returns to the front.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        //search text
        String searchQuery = getIntent().getStringExtra(INTENT_EXTRA_SEARCH_QUERY_TEXT);
        // Trimming first means input such as "   " is treated as no query, and the keyboard is
        // shown instead.
        if(searchQuery != null && !TextUtils.isEmpty(searchQuery.trim())) {
            _query = searchQuery;
            searchView.setQuery(_query, false);

            // prevent keyboard from showing up on activity start
            this.onQueryTextSubmit(searchQuery);
        } else {
            Util.showKeyboardForSearchView(searchView, this);
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed() {
        finish();
    }


    /**
     * Shrinks the search view's magnifier to 0x0 and hides it; any failure, such as the icon not
     * being found, is only logged.
     */
    private void removeSearchIcon() {
        try {
            ImageView magImage = (ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
            magImage.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            magImage.setVisibility(View.GONE);
        } catch (Exception e) {
            SULogger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * The caller gets the local Uri of the saved copy as the result data; sourceImageUrl is not
     * passed on.
     */
    @Override
    public void onImageSelected(Uri imageUri, String sourceImageUrl) {
        Intent intent = new Intent();
        intent.setData(imageUri);
        setResult(RESULT_OK, intent);

        dismissLoadingActivityOnTop();
        finish();
    }

    @Nullable
    @Override
    public String getCurrentImageSource() {
        return null;
    }

    @Override
    public void onTextChanged(String text) {

    }

    @Override
    public void onTermSearched(String searchTerm) {

    }

    @Override
    public void itemSelected(String item) {
        // Passing true makes the SearchView call onQueryTextSubmit, so a tapped suggestion follows
        // the same path as typed text.
        searchView.setQuery(item, true);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        _query = query;
        searchFragment.performSearch(query);
        searchView.clearFocus();
        Util.hideKeyboardForSearchView(searchView, this);
        emptySearchStateView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the box shows the suggestions again, and a later submit hides them. Returning
        // false keeps SearchView's default handling.
        if(newText.isEmpty()) {
            emptySearchStateView.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
