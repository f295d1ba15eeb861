/*
 * Supplies one page fragment and one header tab for each wrapping-paper section. setSections
 * replaces the sections with the packs' occasions and notifies observers, which makes
 * CustomTabHeader rebuild its tabs through populateHeader. Fragments are cached in a list indexed
 * by page position, filled both by instantiateItem and by getItem, so later lookups through
 * getObservableFragment return the same instance. The section's category decides which kind of
 * fragment a page gets and whether its header becomes a search field.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaperPacks;
import com.zalrito.vouchrcommon.ui.imagesearch.ImageSearchFragment;
import com.zalrito.vouchrcommon.ui.imagesearch.ImageSelectedListener;
import com.zalrito.vouchrcommon.ui.imagesearch.UploadWrappingPaperFragment;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter implements CustomTabHeader.CustomHeaderAdapter {

    /**
     * Empty until setSections is called, so getCount is 0 and no pages or tabs exist before then.
     */
    List<WrappingPaper> sections = new ArrayList<>();
    WrappingPaperPacks wrappingPaperPacks;
    /**
     * Sparse cache indexed by page position; null entries are positions not yet created.
     */
    List<Fragment> fragments = new ArrayList<>();

    private ImageSelectedListener imageSelectedListener;
    private Context context;
    private CameraOpsManager cameraOpsManager;

    public SectionsPagerAdapter(FragmentManager fm, ImageSelectedListener imageSelectedListener, Context context, CameraOpsManager cameraOpsManager) {
        super(fm);
        this.imageSelectedListener = imageSelectedListener;
        this.context = context;
        this.cameraOpsManager = cameraOpsManager;
    }

    /**
     * The FragmentManager may hand back a fragment it restored instead of calling getItem, so the
     * returned item is recorded here to keep the cache matching what the pager shows. Example:
     * with a cache of size 1 and position 3, nulls are added at 1, 2 and 3, then slot 3 is set.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, (Fragment) item);
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A cached fragment is reused so that repeated calls for one position return one instance.
        if(fragments.size() > position && fragments.get(position) !=null) {
            fragment = fragments.get(position);
        } else {
            WrappingPaper section = sections.get(position);
            switch (section.getCategory()) {
                 // SEARCH pages search the packs' emoji list in four columns with a white default
                 // color.
                 case SEARCH:
                    List<WrappingPaper> emojis = wrappingPaperPacks.getSearchEmojis();
                    fragment = ImageSearchFragment.newInstance(new ImageSearchFragment.EmojiSearchHandler(emojis), "", "pattern").addHeader().setColumns(4).addDefaultColor(ContextCompat.getColor(context, R.color.white)).build();
                     break;
                case UPLOAD:
                    fragment = createUploadFragment();
                    break;
                case DEFAULT:
                    // DEFAULT pages list the papers of the pack named by the section's reference
                    // id.
                    List<WrappingPaper> wrappingPapers = wrappingPaperPacks.get(section.getReferencePackId());
                    fragment = ImageSearchFragment.newInstance(new ImageSearchFragment.WrappingPaperSearchHandler(wrappingPapers), "placeholder", " pattern").addHeader().build();
                    break;
                default:
                    // Any other category builds a search fragment from the section's own search
                    // text.
                    fragment = ImageSearchFragment.newGoogleInstance(section.getSearchText(), " pattern").addHeader().build();
                    break;
            }
            // Only image-search pages report selections to the listener; the upload fragment
            // receives the camera manager instead.
            if(fragment instanceof ImageSearchFragment) {
                ((ImageSearchFragment)fragment).setWrappingPaperListener(imageSelectedListener);
            }
            // store by position so pages created out of order are cached at their own index
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);

        }
        return fragment;
    }

    private UploadWrappingPaperFragment createUploadFragment() {
        UploadWrappingPaperFragment uploadWrappingPaperFragment = UploadWrappingPaperFragment.newInstance().build();
        uploadWrappingPaperFragment.setCameraOpsManager(cameraOpsManager);
        return uploadWrappingPaperFragment;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    /**
     * Requires a position within the current sections.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getTitle();
    }

    @Override
    public void populateHeader(final WrappingViewHolder viewHolder, final int position) {
        WrappingPaper section = sections.get(position);
        // Every header loads the section's round image, whatever its category.
        GlideApp.with(viewHolder.webImage.getContext())
                .load(section.getRoundImageURL())
                .into(viewHolder.webImage);
        // The SEARCH header turns into an input field: each text change is forwarded to the
        // listener, and the search key runs the search on that page's fragment.
        if(section.getCategory()== WrappingPaper.Category.SEARCH) {
            viewHolder.setUnderlineVisible(true);

            viewHolder.headerTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    imageSelectedListener.onTextChanged(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            viewHolder.headerTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    // Returns true only for the search action, leaving other editor actions to the
                    // default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The cast holds because SEARCH sections always get an ImageSearchFragment
                        // in getItem.
                        ImageSearchFragment searchFragment = (ImageSearchFragment)getObservableFragment(position);
                        searchFragment.performSearch(textView.getText().toString());
                        Util.hideKeyboardForSearchView(textView, context);
                        handled = true;
                    }
                    return handled;
                }
            });
            viewHolder.headerTextView.setHint(R.string.search_for_anything);
            viewHolder.headerTextView.setGravity(Gravity.START);
        } else if (section.getCategory() == WrappingPaper.Category.UPLOAD) {
            viewHolder.headerTextView.setText(section.getTitle());
            viewHolder.setUnderlineVisible(false);
            viewHolder.headerTextView.setHint(null);
        } else {
            viewHolder.headerTextView.setText(section.getTitle());
            viewHolder.setUnderlineVisible(false);
            viewHolder.headerTextView.setHint(null);
        }
    }

    /**
     * Requires non-null packs; notifyDataSetChanged lets the pager and any registered header
     * rebuild for the new sections.
     */
    public void setSections(WrappingPaperPacks wrappingPaperPacks) {
        this.sections = wrappingPaperPacks.getOccasions();
        this.wrappingPaperPacks = wrappingPaperPacks;
        notifyDataSetChanged();
    }

    /**
     * Returns the cached fragment when the position already has one; otherwise getItem creates and
     * caches a new one.
     */
    public Fragment getObservableFragment(int position){
        return getItem(position);
    }
}
