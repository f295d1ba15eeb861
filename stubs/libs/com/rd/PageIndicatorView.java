// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served): a row of dots, one
// per page of the ViewPager given to setViewPager, centred in the view; the current page's dot is in
// the selected colour, the others in a light grey. It redraws when the pager changes page.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x66FFFFFF;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed only to View here, unlike the library, whose view reads its own
     * XML attributes such as radius and colours; in this stub the dots are always 3 dp in radius
     * and 8 dp apart, and the colours change only through setSelectedColor.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int wanted = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }

    private int pageCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }
}
