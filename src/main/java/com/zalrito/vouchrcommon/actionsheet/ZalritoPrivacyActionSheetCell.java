/*
 * Row view for a privacy option that shows a ZalritoPrivacySheetItem's icon, title and
 * description, plus a checkbox image. Callers must call init, which inflates the layout into this
 * view and binds the fields, before setData, because setData writes through those fields.
 */
package com.zalrito.vouchrcommon.actionsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;

public class ZalritoPrivacyActionSheetCell extends LinearLayout {

    @BindView(R.id.privacyItemCheckbox)
    protected ImageView checkBoxImageView;

    @BindView(R.id.privacyItemDescription)
    protected TextView descriptionTextView;

    @BindView(R.id.privacyItemTitle)
    protected TextView titleTextView;

    @BindView(R.id.privacyItemImage)
    protected ImageView privacyImageView;

    private boolean selected = false;

    public ZalritoPrivacyActionSheetCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The checked state comes only from this flag, which is fixed here; the XML constructor leaves
     * it false, and the item's own isSelected is never read.
     */
    public ZalritoPrivacyActionSheetCell(final Context context, final boolean selected) {
        super(context);
        this.selected = selected;
    }

    public void init() {
        inflate(getContext(), R.layout.zalrito_privacy_action_sheet_cell, this);
        ButterKnife.bind(this);
    }

    public void setData(final ZalritoActionSheetItem item) {
        // Throws ClassCastException for any item that is not a ZalritoPrivacySheetItem.
        final ZalritoPrivacySheetItem sheetItem = (ZalritoPrivacySheetItem) item;
        descriptionTextView.setText(sheetItem.getPrivacyDescription());
        titleTextView.setText(sheetItem.getPrivacyTitle());
        privacyImageView.setImageResource(sheetItem.getPrivacyIcon());
        // Sets the off image and overrides it only when selected, so the checkbox shows exactly
        // one of the two images.
        checkBoxImageView.setImageResource(R.drawable.checkbox_off);

        if(selected) {
            checkBoxImageView.setImageResource(R.drawable.checkbox_on);
        }
    }

    public View getView() {
        return this;
    }
}
