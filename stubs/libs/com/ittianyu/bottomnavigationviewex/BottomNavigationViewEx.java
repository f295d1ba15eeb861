// Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx, not served): the
// design library's BottomNavigationView with the switches the app calls, mapped onto design 28's own
// settings. Shifting mode off = labels always laid out (LABEL_VISIBILITY_LABELED); item shifting off =
// no horizontal item translation; text visibility off = no labels (LABEL_VISIBILITY_UNLABELED). Design
// 28 has no switch for the selection animation, so enableAnimation changes nothing.
// getBottomNavigationItemView(position) is the position-th item view of the menu view.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationViewEx enableAnimation(boolean enable) {
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx setTextVisibility(boolean visibility) {
        setLabelVisibilityMode(visibility ? LabelVisibilityMode.LABEL_VISIBILITY_LABELED
                : LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        return this;
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationItemView) ((BottomNavigationMenuView) getChildAt(i)).getChildAt(position);
            }
        }
        return null;
    }
}
