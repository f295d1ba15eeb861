/*
 * A preference category drawn with its own layout instead of the default one. onCreateView
 * inflates that layout, keeps its title TextView and applies a title color stored earlier through
 * setTitleColor.
 */
package com.zalrito.vouchrcommon.settings;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;

public class MultiLinePreferenceCategory extends PreferenceCategory {

    /**
     * View with the text title of this category.
     */
    protected TextView tileTextView;


    private int textColor;

    public MultiLinePreferenceCategory(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MultiLinePreferenceCategory(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultiLinePreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLinePreferenceCategory(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The view the superclass builds here is thrown away; only the layout inflated below is
        // returned.
        super.onCreateView(parent);
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());
        View view = layoutInflater
                .inflate(R.layout.preference_category_multiline, parent, false);
        ButterKnife.bind(this, view);
        tileTextView = (TextView) view.findViewById(android.R.id.title);
        // Zero means no color was set, so the layout's own title color stays. The color is applied
        // only when a view is created, so calling setTitleColor afterwards changes nothing until
        // the next onCreateView.
        if (textColor != 0) {
            tileTextView.setTextColor(textColor);
        }
        return view;
    }

    public void setTitleColor(int color) {
        textColor = color;
    }
}
