/*
 * Runs an image search through a pluggable SearchHandler and shows the results in a paged
 * staggered grid. Its configuration comes from the argument Bundle built by IntentBuilder:
 * handler, query, query additions, columns and default color. Each new query clears the grid and
 * asks the handler for offset 0. Results come back through onSuccess or onError, and scrolling
 * requests further pages. Tapping a result either starts a new search from its search text or
 * downloads the image on a background thread. The saved copy is then handed to the
 * ImageSelectedListener on the main thread.
 */
package com.zalrito.vouchrcommon.ui.imagesearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.CancelableCallback;
import com.zalrito.vouchrcommon.engine.obj.ImageModel;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.ui.components.recylcerview.SpacesItemDecoration;
import com.zalrito.vouchrcommon.util.Util;
import com.urbanairship.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageSearchFragment extends Fragment implements SearchView.OnQueryTextListener, Callback<List<ImageModel>> {

    /**
     * Argument keys written by IntentBuilder and read in onCreate and onStart.
     */
    public static final String INTENT_EXTRA_SEARCH_QUERY_TEXT = "SearchQuery";
    public static final String INTENT_EXTRA_SEARCH_QUERY_ADDITIONS = "SearchQueryAdditions";
    public static final String INTENT_EXTRA_SEARCH_HANDLER = "SearchHandler";
    public static final String INTENT_EXTRA_HAS_HEADER = "SearchHasHeader";
    public static final String INTENT_EXTRA_HAS_DEFAULT_COLOR = "SearchDefaultColor";
    public static final String INTENT_COLUMNS = "ImageColumns";

    /**
     * Column count from the arguments; performSearch resets it to 2 or 4 before rebuilding the
     * layout manager.
     */
    private int columns;
    private int defaultColor;

    /**
     * Title of the last tapped result that carried search text.
     */
    protected String emoji;

    private static final String TAG = ImageSearchFragment.class.getSimpleName();

    /* image search recycler view element */
    @BindView(com.zalrito.vouchrcommon.R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindDimen(R.dimen.default_quarter_margin)
    protected int gridMargins;

    @BindView(com.zalrito.vouchrcommon.R.id.loadingSpinner)
    protected ProgressBar loadingSpinner;

    protected ImageSearchResultArrayAdaptor imageAdapter;
    /**
     * Highest page requested so far; each new query resets it to 0 so that scrolling can request
     * pages again.
     */
    protected int pageLoaded;
    /**
     * Last submitted query, possibly null or empty; further pages are loaded only while it is
     * non-empty.
     */
    protected String query;
    protected String searchQueryAdditions = "";

    /**
     * Backing list shared with the adapter; each new query clears it together with the adapter.
     */
    protected List<ImageModel> imageResults = new ArrayList<>();
    @BindView(com.zalrito.vouchrcommon.R.id.hint_text)
    protected TextView hintTextView;

    private ImageSelectedListener imageSelectedListener;
    private SearchHandler searchHandler;
    private boolean hasHeader;

    public static IntentBuilder newGoogleInstance(String query, String queryExtras) {
        return newInstance(new GoogleImageSearchHandler(), query, queryExtras);
    }

    public static IntentBuilder newInstance(SearchHandler searchHandler, String query, String queryExtras) {
        return new IntentBuilder().queryText(query).queryExtras(queryExtras).searchHandler(searchHandler);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to come from IntentBuilder.build. The
        // defaults are no additions, no header, color 0 and two columns.
        searchQueryAdditions = getArguments().getString(INTENT_EXTRA_SEARCH_QUERY_ADDITIONS, "");
        // A handler is required, because every search calls it without a null check.
        searchHandler = (SearchHandler) getArguments().getSerializable(INTENT_EXTRA_SEARCH_HANDLER);
        hasHeader = getArguments().getBoolean(INTENT_EXTRA_HAS_HEADER, false);
        defaultColor = getArguments().getInt(INTENT_EXTRA_HAS_DEFAULT_COLOR, 0);
        columns = getArguments().getInt(INTENT_COLUMNS, 2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalrito.vouchrcommon.R.layout.fragment_imagesearch, null, false);
        ButterKnife.bind(this, view);

        //search results (images) recycler view element
        setLayoutManager();
        recyclerView.addItemDecoration(new SpacesItemDecoration(gridMargins, recyclerView));

        hintTextView.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        // The listener must be set before the view is created for the adapter to learn the current
        // image source; otherwise null is passed.
        String currentImageSource = null;
        if (imageSelectedListener != null) {
            currentImageSource = imageSelectedListener.getCurrentImageSource();
        }

        imageAdapter = new ImageSearchResultArrayAdaptor(imageResults, currentImageSource, false, defaultColor);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //image clicked listener
        imageAdapter.setOnImageClickedListener(new ImageSearchResultArrayAdaptor.OnImageClickedListener() {
            @Override
            public void onImageClicked(final ImageModel imageModel) {
                showLoading();
                // A result with search text is a shortcut to a search rather than an image. Its
                // title is tracked, the listener is told, and a new search replaces the grid.
                if (!TextUtils.isEmpty(imageModel.getSearchText())) {
                    emoji = imageModel.title;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("emojiTerm", emoji);
                    Engine.analyticsManager().track("Create_Zalrito_GWS_SearchedEmoji", params);
                    if (imageSelectedListener != null) {
                        imageSelectedListener.onTermSearched(imageModel.title);
                    }
                    performSearch(imageModel.getSearchText());
                } else {
                    // An empty title counts as a custom paper and a non-empty one as a default
                    // paper, for analytics only; both are downloaded the same way.
                    if (TextUtils.isEmpty(imageModel.getTitle())) {
                        Engine.analyticsManager().track("Create_Zalrito_GWS_PickedCustomPaper", null);
                    } else {
                        Engine.analyticsManager().track("Create_Zalrito_GWS_PickedDefaultPaper", null);
                    }

                    //load image into URI
                    AsyncTask.execute(new Runnable() {
                        public void run() {
                            try {
                                Bitmap bitmap = GlideApp.with(Engine.getAppContext())
                                        .asBitmap()
                                        .load(imageModel.fullImageUrl) //download as bitmap
                                        .submit()
                                        .get();
                                Uri imageUri = Util.saveTempImageToUri(bitmap, Engine.getAppContext());
                                // A null Uri from saving is reported the same way as a failed
                                // download.
                                if (imageUri != null) {
                                    imageDownloadSuccess(imageUri, imageModel.fullImageUrl);
                                } else {
                                    imageDownloadError();
                                }
                            } catch (ExecutionException | InterruptedException e) {
                                imageDownloadError();
                            }
                        }
                    });
                }
            }
        });

        //initial page
        searchPage(0);

        //scrolling RecyclerView
        recyclerView.addOnScrollListener(new ImageSearchScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Triggered only when new data needs to be appended to the list
                if (pageLoaded < page) {
                    pageLoaded = page;
                    if (page < 10 && !TextUtils.isEmpty(query)) {
                        loadNextPageOfImageData(page);
                    }
                }
            }
        });

        return view;
    }

    /**
     * The handler query is the query, a space, then the additions. For example, "cats" with
     * "paper" gives "cats paper", and with "" gives "cats ". An empty query stays "" whatever the
     * additions are.
     */
    private void searchPage(int page) {
        String q = "";
        if(!TextUtils.isEmpty(query)) {
            q = query + " " + searchQueryAdditions;
        }
        searchHandler.searchWithOffset(q, page, this);
    }

    private void setLayoutManager() {
        // Rebuilt by each performSearch so that a changed column count takes effect.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL) {
            /**
             * @return current Y scroll value of the recycler view.
             */
            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                // The offset is measured from item 0's top, so if that item sits at y = -120 the
                // result is 120. When item 0 is not laid out, the default estimate is used.
                View firstView = recyclerView.getLayoutManager().findViewByPosition(0);
                if(firstView == null) {
                    return super.computeVerticalScrollOffset(state);
                }
                return -(int) firstView.getY();
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStart() {
        super.onStart();

        //search text
        String searchQuery = getArguments().getString(INTENT_EXTRA_SEARCH_QUERY_TEXT);
        // Only a non-blank query from the arguments starts a search here. onStart runs each time
        // the fragment starts, so the search repeats then.
        if (searchQuery != null && !TextUtils.isEmpty(searchQuery.trim())) {
            performSearch(searchQuery);
        }
    }

    public void imageDownloadSuccess(final Uri uri, final String sourceUrl) {
        // Posted at the front of the main queue so the UI update runs before other pending
        // messages. With no listener set, only the spinner is hidden.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (imageSelectedListener != null) {
                    imageSelectedListener.onImageSelected(uri, sourceUrl);
                }
            }
        });
    }

    /**
     * Sets the listener that is notified when the user selects an image.
     *
     * @param listener pass null for not handling
     */
    public void setWrappingPaperListener(ImageSelectedListener listener) {
        imageSelectedListener = listener;
    }

    private void imageDownloadError() {
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                // Without a context the fragment is detached, so neither the dialog nor
                // hideLoading runs.
                if(context != null) {
                    new AlertDialog.Builder(context)
                            .setTitle(com.zalrito.vouchrcommon.R.string.error)
                            .setMessage(com.zalrito.vouchrcommon.R.string.sorry_image_failed_to_download)
                            .show();
                    hideLoading();
                }
            }
        });
    }

    private void showLoading() {
        // While results are shown, loading further pages keeps the grid visible instead of showing
        // a spinner.
        if (!imageAdapter.hasImages()) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        loadingSpinner.setVisibility(View.GONE);
    }

    /**
     * @return the last submitted search query.
     */
    public String getCurrentQueryString() {
        return query;
    }

    /**
     * An empty query switches to four columns, and any other query to two and is tracked for
     * analytics. The grid is then rebuilt and the search submitted.
     */
    public void performSearch(String query) {
        columns = 2;
        if(TextUtils.isEmpty(query)) {
            columns = 4;
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("searchTerm", query);
            Engine.analyticsManager().track("Create_Zalrito_GWS_Search", params);
        }
        setLayoutManager();
        onQueryTextSubmit(query);
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // This call runs before the grid is cleared, so it shows the spinner only if the grid was
        // already empty. The call after the clear covers the case where results were showing.
        showLoading();
        hideErrorStates();

        this.query = query;
        imageResults.clear();
        imageAdapter.clear();
        pageLoaded = 0;
        showLoading();

        String q = "";
        if(!TextUtils.isEmpty(query)) {
            q = query + " " + searchQueryAdditions;
        }

        // Builds the query the same way as searchPage, always at offset 0 for a new query.
        searchHandler.searchWithOffset(q, pageLoaded, this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns false so the SearchView handles typing itself; searches start only on submit.
        return false;
    }

    /**
     * Takes the page number from the scroll listener and passes it unchanged as the handler's
     * offset.
     */
    public void loadNextPageOfImageData(int offset) {
        showLoading();
        hideErrorStates();
        searchPage(offset);
    }

    public void showErrorState() {
        hintTextView.setVisibility(View.VISIBLE);
        hintTextView.setText(getString(com.zalrito.vouchrcommon.R.string.search_image_error));
    }

    public void hideErrorStates() {
        hintTextView.setVisibility(View.GONE);
    }

    public void showNoImagesState() {
        hintTextView.setVisibility(View.VISIBLE);
        hintTextView.setText(getString(com.zalrito.vouchrcommon.R.string.search_image_no_result));
    }

    @Override
    public void onSuccess(List<ImageModel> images) {
        hideLoading();
        // A null or empty list shows the no-results hint only when the grid is empty, so an empty
        // later page leaves the grid unchanged.
        boolean imageReturned = (images != null && !images.isEmpty());
        boolean noImagesPresent = !imageAdapter.hasImages();

        if(imageReturned) {
            imageAdapter.addAll(images);
        } else if(noImagesPresent) {
            showNoImagesState();
        }
    }

    @Override
    public void onError(Throwable err) {
        hideLoading();
        // An error while paging leaves existing results visible without a hint.
        if (!imageAdapter.hasImages()) {
            showErrorState();
        }
    }

    /**
     * Serializable because the handler is carried inside the fragment's argument Bundle.
     */
    public interface SearchHandler extends Serializable {
        void searchWithOffset(String query, int offset, Callback<List<ImageModel>> callback);
    }

    public static class GoogleImageSearchHandler implements SearchHandler {
        @Override
        public void searchWithOffset(String query, int offset, Callback<List<ImageModel>> callback) {
            Engine.googleManager().imageSearch(query, offset, callback);
        }
    }

    public static class EmojiSearchHandler implements SearchHandler {
        List<WrappingPaper> wrappingPapers = new ArrayList<>();
        /**
         * Transient, so Java serialization leaves it out, and a handler read back from serialized
         * form has no pending request to cancel.
         */
        private transient CancelableCallback cancelableCallback = null;

        public EmojiSearchHandler(List<WrappingPaper> wrappingPapers) {
            this.wrappingPapers = wrappingPapers;
        }

        @Override
        public void searchWithOffset(String query, int offset, Callback<List<ImageModel>> callback) {
            // The earlier Google request's callback is cancelled before a new search starts.
            if(cancelableCallback != null) {
                cancelableCallback.cancel();
            }
            // An empty query answers at once with one 165x165 padded, rounded tile per wrapping
            // paper. Any other query runs Google image search at the given offset.
            if(TextUtils.isEmpty(query)) {
                List<ImageModel> images = new ArrayList<>();
                for (WrappingPaper wrappingPaper : wrappingPapers) {
                    ImageModel imageModel = new ImageModel(
                            wrappingPaper.getImageURL(),
                            wrappingPaper.getImageURL(),
                            165,
                            165,
                            wrappingPaper.getSearchText(),
                            wrappingPaper.getTitle());
                    imageModel.border = ImageModel.Border.PADDED_ROUNDED;
                    images.add(imageModel);
                }
                callback.onSuccess(images);
            } else {
                cancelableCallback = new CancelableCallback(callback);
                Engine.googleManager().imageSearch(query, offset, cancelableCallback);
            }
        }
    }

    public static class WrappingPaperSearchHandler implements SearchHandler {
        List<WrappingPaper> wrappingPapers = new ArrayList<>();

        public WrappingPaperSearchHandler(List<WrappingPaper> wrappingPapers) {
            this.wrappingPapers = wrappingPapers;
        }

        @Override
        public void searchWithOffset(String query, int offset, Callback<List<ImageModel>> callback) {
            // The query is ignored. Offset 0 returns one 165x220 entry per wrapping paper, and any
            // other offset returns an empty list, which adds nothing once results exist.
            List<ImageModel> images = new ArrayList<>();
            for (WrappingPaper wrappingPaper : wrappingPapers) {
                images.add(new ImageModel(wrappingPaper.getImageURL(),
                        wrappingPaper.getImageURL(),
                        165,
                        220,
                        wrappingPaper.getSearchText(),
                        wrappingPaper.getTitle()));
            }
            if(offset == 0) {
                callback.onSuccess(images);
            } else {
                callback.onSuccess(new ArrayList<ImageModel>());
            }
        }
    }

    public static class IntentBuilder {
        private Bundle args = new Bundle();

        public IntentBuilder queryText(String query) {
            args.putString(INTENT_EXTRA_SEARCH_QUERY_TEXT, query);
            return this;
        }
        public IntentBuilder queryExtras(String queryExtras) {
            args.putString(INTENT_EXTRA_SEARCH_QUERY_ADDITIONS, queryExtras);
            return this;
        }
        public IntentBuilder searchHandler(SearchHandler searchHandler) {
            args.putSerializable(INTENT_EXTRA_SEARCH_HANDLER, searchHandler);
            return this;
        }
        public IntentBuilder addHeader() {
            args.putSerializable(INTENT_EXTRA_HAS_HEADER, true);
            return this;
        }

        public IntentBuilder setColumns(int cols) {
            args.putInt(INTENT_COLUMNS, cols);
            return this;
        }

        public IntentBuilder addDefaultColor(int color) {
            args.putInt(INTENT_EXTRA_HAS_DEFAULT_COLOR, color);
            return this;
        }

        /**
         * The arguments are attached here, before the fragment is added, so that onCreate can read
         * them.
         */
        public ImageSearchFragment build() {
            ImageSearchFragment searchFragment = new ImageSearchFragment();
            searchFragment.setArguments(args);
            return searchFragment;
        }
    }
}
