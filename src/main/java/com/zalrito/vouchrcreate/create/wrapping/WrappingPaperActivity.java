/*
 * Lets the user choose a wrapping paper image from a pager of category pages, one of which can be
 * an image search page. A search selection or a camera image goes to CameraOpsManager for
 * cropping. The cropped bitmap is attached to the pending voucher and uploaded, then saved to a
 * temporary URI and returned as the activity result. Sections load asynchronously in onCreate
 * through an Rx subscription that onDestroy releases. Each page's header comes from
 * CustomTabHeader, and onPageSelected keeps it in step with the search fragment state.
 * currentPage, written by that listener, is the page whose header onTermSearched updates.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsListener;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaperPacks;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.imagesearch.ImageSearchFragment;
import com.zalrito.vouchrcommon.ui.imagesearch.ImageSelectedListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WrappingPaperActivity extends LoadingBaseActivity implements CameraOpsListener, ImageSelectedListener, WrappingViewHolder.ClearSearchListener {
    private static final String TAG = WrappingPaperActivity.class.getSimpleName();

    @BindView(R.id.close_wrapping)
    protected View closeButton;

    /**
     * Intent extra key for the request URI string; prepopulatePhoto and getCurrentImageSource both
     * use it to look up the PendingVoucher through giftManager.
     */
    public static final String WRAPPING_VOUCHER_REQUEST_URI_KEY = "WRAPPING_VOUCHER_REQUEST_URI_KEY";

    @BindView(R.id.container)
    protected ViewPager viewPager;
    /**
     * Last position reported to onPageSelected; onTermSearched writes to this page's header rather
     * than asking the pager.
     */
    private int currentPage = 0;
    private OnViewPagerChangedListener viewPagerChangedListener;

    @BindView(R.id.wrapping_paper_custom_tab)
    protected CustomTabHeader customTabHeader;

    private CameraOpsManager cameraOps;

    private SectionsPagerAdapter sectionsPagerAdapter;
    /**
     * Compared with searchFragment.getEmoji() in onPageSelected: when equal, the header shows the
     * typed query, otherwise it shows the emoji centred.
     */
    public static final String USER_TEXT_SEARCH = "Search";
    /**
     * Set by onImageSelected, cleared by onImageReceived and read by prepopulatePhoto, so it
     * tracks only the latest search selection.
     */
    private String selectedSourceImage;
    /**
     * Kept so onDestroy can unsubscribe from a section load that is still running.
     */
    private Subscription sectionsSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrapping_paper);
        ButterKnife.bind(this);

        // Pushes the close button down by the status bar height by changing margins on its
        // existing layout params.
        CoordinatorLayout.LayoutParams fabLp = (android.support.design.widget.CoordinatorLayout.LayoutParams) closeButton.getLayoutParams();
        fabLp.setMargins(
                0, ViewUtil.getStatusBarHeight(this),
                0, 0);

        // Camera and crop results come back through the CameraOpsListener callbacks on this
        // activity, fed by onActivityResult.
        cameraOps = new CameraOpsManager(this);
        cameraOps.setCameraOpsListener(this);
        Engine.analyticsManager().track("Create_Zalrito_GWS_EnteredScreen", null);

        customTabHeader.addClearSearchListener(this);

        // Find the toolbar view inside the activity layout
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);

        // The adapter gets this activity as its listeners plus cameraOps; its pages have content
        // only after loadSectionDate calls setSections.
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), this, this, cameraOps);
        viewPagerChangedListener = new OnViewPagerChangedListener();

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerChangedListener);

        // Starts the asynchronous section fetch; the pager has no sections until it succeeds.
        loadSectionDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attaches the tab header to the pager on every resume.
        customTabHeader.setupViewPager(viewPager);
        // The pager has no children before sections arrive, so the header refresh is skipped then.
        if (viewPager.getChildCount() > 0) {
            // refresh the header of the page already shown
            viewPagerChangedListener.onPageSelected(viewPager.getCurrentItem());
        }

        Engine.analyticsManager().trackScreen(this, "Create_Wrapping");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so cameraOps can finish a capture or crop and report it through
        // this activity's listener methods.
        cameraOps.notifyOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending fetch from calling setSections or dismissing the overlay after the
        // activity is gone.
        if (sectionsSubscription != null) {
            sectionsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadSectionDate() {
        // The overlay is dismissed on both the success and the error path below.
        showLoadingActivityOnTop();
        // Fetches on the io scheduler and delivers on the main thread, so setSections and the
        // overlay calls run on the UI thread.
        sectionsSubscription = Engine.zalritoStoreManager().getWrappingPaperProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<WrappingPaperPacks>() {
                            @Override
                            public void call(WrappingPaperPacks wrappingPaperPacks) {

                                dismissLoadingActivityOnTop();
                                sectionsPagerAdapter.setSections(wrappingPaperPacks);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure only the overlay is removed; the pager keeps no
                                // sections.
                                dismissLoadingActivityOnTop();
                            }
                        });
    }

    @OnClick(R.id.close_wrapping)
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed(){
        // Falls back to default back behaviour when the current page has no section, for example
        // with 0 sections and current item 0 (0 >= 0).
        if (viewPager.getCurrentItem() >= sectionsPagerAdapter.sections.size()) {
            super.onBackPressed();
            return;
        }
        WrappingPaper wrappingPaper = sectionsPagerAdapter.sections.get(viewPager.getCurrentItem());
        boolean isSearch = wrappingPaper.getCategory() == WrappingPaper.Category.SEARCH;

        WrappingViewHolder viewHolder = customTabHeader.getHolder(viewPager.getCurrentItem());
        // On the search page with text in the header, back clears the search instead of leaving:
        // it empties the header, aligns it to the start and runs an empty search.
        if (isSearch && !viewHolder.headerTextView.getText().toString().isEmpty()) {
            ImageSearchFragment searchFragment = (ImageSearchFragment) sectionsPagerAdapter.getObservableFragment(viewPager.getCurrentItem());
            viewHolder.headerTextView.setText("");
            viewHolder.headerTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            searchFragment.performSearch("");
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onImageReceived(Uri imageUri) {
        SULogger.d(TAG, "onImageReceived");
        // A camera or gallery image has no search source, so prepopulatePhoto will record a null
        // source URL.
        selectedSourceImage = null;
        cameraOps.cropImage(imageUri);
    }

    @Override
    public void onGifReceived(SimpleMedia simpleMedia) {
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        // Records the paper on the voucher request before the bitmap is saved and returned.
        prepopulatePhoto(bitmap);

        // save the image to a URI
        Uri wrappingPaperUri = Util.saveTempImageToUri(bitmap, WrappingPaperActivity.this);

        Intent data = new Intent();
        data.setData(wrappingPaperUri);

        // The caller receives the saved image URI as the result data; the activity then finishes
        // while the upload in prepopulatePhoto may still be running.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCancel() {
        SULogger.d(TAG, "onCancel");
    }

    private void prepopulatePhoto(final Bitmap bitmap) {
        // A null bitmap records nothing, but onBitmapReceived still saves and returns it.
        if(bitmap == null) return;

        final String requestURI = getIntent().getStringExtra(WRAPPING_VOUCHER_REQUEST_URI_KEY);
        final PendingVoucher vRequest = Engine.giftManager().getZalritoCreateRequest(requestURI);

        final WrappingPaper wrappingPaper = new WrappingPaper();
        // Empty ids, a paid availability and type CUSTOM describe a user-supplied image rather
        // than a catalogue paper.
        wrappingPaper.setPaperId("");
        wrappingPaper.setImageName("");
        wrappingPaper.setPackId("");
        // Holds the source from the last search selection in this activity, or null if nothing has
        // been selected from search since the last non-search image.
        wrappingPaper.setSourceUrl(selectedSourceImage);
        wrappingPaper.setAvailability(WrappingPaper.WrappingPaperAvailability.WRAPPING_PAPER_PAID);
        wrappingPaper.setType("CUSTOM");
        wrappingPaper.setBitmap(bitmap);

        // Added at once with only the bitmap, then added again in onSuccess once the uploaded URL
        // is set; if the upload fails, the request keeps the paper without a URL.
        vRequest.addWrappingPaper(wrappingPaper);

        // The callbacks may arrive after finish(), so they touch only wrappingPaper and vRequest.
        ImageUtils.uploadWrappingPaper(bitmap, this,
                new Callback<String>() {

                    @Override
                    public void onSuccess(String downloadableUri) {
                        wrappingPaper.setImageURL(downloadableUri);
                        vRequest.addWrappingPaper(wrappingPaper);
                    }

                    @Override
                    public void onError(Throwable err) {

                    }
                });
    }

    @Override
    public void onImageSelected(Uri imageUri, String sourceImageUrl) {
        // Stores the search source before cropping; the cropped result arrives in
        // onBitmapReceived, where prepopulatePhoto reads it.
        selectedSourceImage = sourceImageUrl;
        cameraOps.cropImage(imageUri);
    }

    @Override
    public void onTermSearched(String searchTerm) {
        WrappingViewHolder viewHolder = customTabHeader.getHolder(currentPage);
        viewHolder.headerTextView.setText(searchTerm);
        // Moves the cursor to the end of the inserted term and centres the text, matching how
        // onPageSelected shows an emoji search.
        viewHolder.headerTextView.setSelection(searchTerm.length());
        viewHolder.headerTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    @Override
    public String getCurrentImageSource() {
        // Returns the source URL of the paper already on the request, or null when there is no
        // request or no paper.
        String requestURI = getIntent().getStringExtra(WRAPPING_VOUCHER_REQUEST_URI_KEY);
        PendingVoucher vRequest = Engine.giftManager().getZalritoCreateRequest(requestURI);
        if (vRequest != null && vRequest.getWrappingPaper() != null) {
            return vRequest.getWrappingPaper().getSourceUrl();
        }

        return null;
    }

    @Override
    public void onTextChanged(String text) {
        // An emptied header resets the current page's ImageSearchFragment with an empty search.
        if (TextUtils.isEmpty(text)) {
            ImageSearchFragment searchFragment = (ImageSearchFragment) sectionsPagerAdapter.getObservableFragment(viewPager.getCurrentItem());
            searchFragment.performSearch("");
        }
    }

    @Override
    public void clearSearch() {
        // The header's clear button follows the same path as back, so it clears an active search
        // or leaves the screen.
        onBackPressed();
    }

    /**
     * Keeps currentPage, analytics and the header of the newly selected page in step with the
     * pager.
     */
    public class OnViewPagerChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            // Sections are indexed by pager position, so position must be below sections.size().
            final WrappingPaper wrappingPaperCategory = sectionsPagerAdapter.sections.get(position);
            final WrappingViewHolder viewHolder = customTabHeader.getHolder(position);

            HashMap<String, String> params = new HashMap<>();
            params.put("categoryTitle", wrappingPaperCategory.getTitle());
            Engine.analyticsManager().track("Create_Zalrito_GWS_CategoryChanged", params);

            // Search page: restores the header from the fragment's current query, or left-aligns
            // an empty header if there is no query yet.
            if (wrappingPaperCategory.getCategory() == WrappingPaper.Category.SEARCH) {
                final ImageSearchFragment searchFragment = (ImageSearchFragment) sectionsPagerAdapter.getObservableFragment(position);
                if (searchFragment.getCurrentQueryString() != null) {
                    // Example: a search started from the IME sets the emoji to the category title,
                    // so a category titled "Search" shows the typed query, and any other title
                    // shows the title centred.
                    if (searchFragment.getEmoji().equals(USER_TEXT_SEARCH)) {
                        viewHolder.headerTextView.setText(searchFragment.getCurrentQueryString());
                        viewHolder.headerTextView.setSelection(searchFragment.getCurrentQueryString().length());
                    } else {
                        viewHolder.headerTextView.setText(searchFragment.getEmoji());
                        viewHolder.headerTextView.setSelection(searchFragment.getEmoji().length());
                        viewHolder.headerTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                } else {
                    viewHolder.headerTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }
                // The listener is replaced on each selection so it uses this page's fragment and
                // category; it handles only IME_ACTION_SEARCH, then searches and hides the
                // keyboard, and returns false for other actions.
                viewHolder.headerTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            searchFragment.setEmoji(wrappingPaperCategory.getTitle());
                            searchFragment.performSearch(textView.getText().toString());
                            handled = true;
                            Util.hideKeyboardForSearchView(textView, WrappingPaperActivity.this);
                        }
                        return handled;
                    }
                });
                // Focuses the header so the user can type a query straight away.
                viewHolder.headerTextView.requestFocus();

            } else {
                // Pages other than search hide the keyboard that the search header may have
                // opened.
                Util.hideKeyboardForSearchView(viewHolder.headerTextView, WrappingPaperActivity.this);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
