/*
 * Builds and controls the header view shown for one wrapping paper page. createView inflates the
 * layout, binds the fields, keeps the text field's default background, sets the font and oval
 * shadow, tags the view with this holder and stores the clear listener. It must run before the
 * other methods, which use the fields it sets. onViewMove scales and fades the header by its
 * distance from centre, setUnderlineVisible switches the text field between editable and plain,
 * and the clear button forwards to ClearSearchListener.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.Util;

public class WrappingViewHolder {
    @BindView(R.id.wrapping_paper_header_image)
    protected WebImage webImage;

    @BindView(R.id.wrapping_paper_header_text)
    protected EditText headerTextView;

    @BindView(R.id.clearSearch)
    protected Button btnClearSearch;

    /**
     * Kept so setUnderlineVisible can restore the underline after setting the background to null.
     */
    private Drawable headerTextDefaultUnderline;

    private View view;

    /**
     * Shadow size in pixels, filled in during binding and used as the header image's elevation.
     */
    @BindDimen(R.dimen.wrapping_paper_shadow)
    protected int elevation;

    private ClearSearchListener clearSearchListener;

    public View createView(LayoutInflater li, ViewGroup parent, ClearSearchListener clearSearchListener) {
        View view = li.inflate(com.zalrito.vouchrcreate.R.layout.wrapping_paper_header,
                parent, false);
        ButterKnife.bind(this, view);
        headerTextDefaultUnderline = headerTextView.getBackground();
        headerTextView.setTypeface(Util.getBurbankBigRegularMedium());
        setShadowOutline();

        this.view = view;
        // The tag lets code holding only the view get back to this holder.
        this.view.setTag(this);
        this.clearSearchListener = clearSearchListener;

        return view;
    }

    private void setShadowOutline() {
        // Outlines and elevation exist only from Lollipop on; earlier versions get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webImage.setOutlineProvider(new ViewOutlineProvider() {

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    // An oval inset by the horizontal padding and spanning the full height, so the
                    // shadow follows the round image and not the padded box.
                    outline.setOval(view.getPaddingLeft(), 0, view.getWidth() - view.getPaddingRight(), view.getHeight());
                }
            });
            webImage.setElevation(elevation);
        }
    }

    /**
     * Example: 0 gives scale 1 and alpha 1; 0.25 gives scale 0.875 and alpha 0.5; from 0.5 up,
     * alpha is clamped to 0 while scale keeps shrinking (0.75 at 0.5).
     */
    public void onViewMove(float percentFromCenter) {
        view.setScaleX(1 - (percentFromCenter * .5f));
        view.setScaleY(1 - (percentFromCenter * .5f));

        headerTextView.setAlpha(Math.max(1 - (percentFromCenter * 2), 0));
        btnClearSearch.setAlpha(Math.max(1 - (percentFromCenter * 2), 0));
    }

    /**
     * Visible restores the saved underline and makes the field focusable, enabled and clearable;
     * hidden removes all three, so the header becomes plain text.
     */
    public void setUnderlineVisible(boolean visible) {
        if (visible) {
            headerTextView.setBackground(headerTextDefaultUnderline);
            headerTextView.setFocusable(true);
            headerTextView.setEnabled(true);

            btnClearSearch.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setBackground(null);
            headerTextView.setFocusable(false);
            headerTextView.setEnabled(false);

            btnClearSearch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.clearSearch)
    public void clear() {
        // Uses the listener stored by createView; clicking before createView would find it null.
        clearSearchListener.clearSearch();
    }

    public interface ClearSearchListener {
        void clearSearch();
    }
}
