/*
 * Measures and places its visible children in rows by running the same wrapping walk twice.
 * onMeasure adds up the widest row and the summed row heights. onLayout repeats the walk to place
 * each child, using the sizes that onMeasure stored. Both passes read margins through
 * MarginLayoutParams, which the layout-params overrides at the end ensure. onLayout uses measured
 * sizes, so it must follow a measure pass.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit the
 * width, like words in a paragraph. Children's margins are kept, and each row is as tall as its
 * tallest child.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under EXACTLY or AT_MOST, rows may use the spec size minus the horizontal padding.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width never wraps, so all children go on one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        // rowWidth and rowHeight track the open row, usedWidth is the widest closed row, and
        // usedHeight is the sum of the closed rows' heights.
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space in either pass, but INVISIBLE ones still fill a slot.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With zero used space, each child is measured against the whole parent spec rather
            // than the space left in its row, so one child may be wider than a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The rowWidth > 0 guard keeps a too-wide child on a row of its own instead of leaving
            // an empty row. Example: with maxRowWidth 300 and children 120 wide, the third child
            // gives 240 + 120 = 360 > 300, so it starts row two and usedWidth ends at 240.
            if (rowWidth > 0 && rowWidth + childWidth > maxRowWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                usedHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Closes the last row; with no visible children both totals stay 0 and only the padding is
        // left.
        usedWidth = Math.max(usedWidth, rowWidth);
        usedHeight += rowHeight;

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = usedHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the spec size under EXACTLY, caps at it under AT_MOST and uses the
        // wanted size under UNSPECIFIED.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // l and r are in the parent's coordinates, so the right limit inside this view is the
        // width minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrapping rule as onMeasure, so the rows match the measured height.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The slot advance includes both margins, while the child's bounds start after its
            // leading margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Children keep their measured size and sit at the top of their row, since rowHeight
            // only moves the next row down.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    // The layout params are MarginLayoutParams, so inflated children keep their layout_margin.

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used for children added without params: WRAP_CONTENT in both directions, with zero
        // margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_width, layout_height and the layout_margin attributes from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Wraps params of another type so that the MarginLayoutParams casts in onMeasure and
        // onLayout hold.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false on addView, the ViewGroup replaces the params through
        // generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }
}
