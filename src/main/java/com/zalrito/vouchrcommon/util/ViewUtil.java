package com.zalrito.vouchrcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.support.annotation.ColorInt;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * Static helpers for screen geometry and for lifting a view out of its parent into an overlay
 * frame, leaving a same-sized stub behind so it can later be put back.
 */
public class ViewUtil {
    public static Point getViewAbsolutePosition(View view)
    {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels, so y
        // includes the status bar.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    public static Point getWindowSize(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        // getSize reports the area usable by the app, which can leave out system bars;
        // getSoftButtonsBarHeight relies on that gap.
        display.getSize(screenSize);

        return screenSize;
    }

    public static int getStatusBarHeight(Context context)
    {
        int result = 0;
        // getIdentifier returns 0 when the platform dimen is not found, so the height falls back
        // to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getActionBarHeight(Context context)
    {
        int actionBarHeight = 0;
        // Resolved against the context's theme; 0 when the theme defines no action bar size.
        // recycle() must follow every obtainStyledAttributes call.
        TypedArray textSizeAttr = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        actionBarHeight = (int) textSizeAttr.getDimension(0, 0);
        textSizeAttr.recycle();
        return actionBarHeight;
    }

    public static int getSoftButtonsBarHeight(Activity context) {
        // Real height minus usable height, e.g. 1920 - 1794 = 126 pixels; never negative.
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }
    
    // Tints the scroll edge glow by reaching the private EdgeEffect fields through reflection.
    public static void setEdgeEffect(View scrollableView, @ColorInt int color) {
        // Each field name is searched from the runtime class upward. The fields sit on an
        // ancestor, not the subclass, so getDeclaredField on the subclass alone would not find
        // them.
        String[] edgeFields = new String[]{"mEdgeGlowTop", "mEdgeGlowBottom", "mEdgeGlowLeft", "mEdgeGlowRight"};
        for (String edgeFieldName : edgeFields) {
            Class cls = scrollableView.getClass();
            do {
                try {
                    Field field = cls.getDeclaredField(edgeFieldName);
                    field.setAccessible(true);
                    EdgeEffect edgeEffect = (EdgeEffect) field.get(scrollableView);
                    edgeEffect.setColor(color);
                    // Leaves only the inner loop; the next field name starts again from the
                    // runtime class.
                    break;
                } catch (Exception ex) {
                    // Any failure (field absent, null glow, wrong type) moves one class up. The
                    // search stops below Object, so views lacking a field are left unchanged.
                    Class superClass = cls.getSuperclass();
                    if (superClass == null || superClass == Object.class) {
                        break;
                    }
                    cls = superClass;
                }
            } while (true);
        }
    }

    /**
     * Moves a view into a given ViewGroup.
     *
     * @param view The view to move into the ViewGroup.
     * @param intoView The ViewGroup to move the View into.
     */
    public static void moveToView(View view, ViewGroup intoView)
    {
        // Both points are screen coordinates; only their difference is used.
        Point point = getViewAbsolutePosition(view);
        Point intoViewPosition = getViewAbsolutePosition(intoView);

        moveToView(view, intoView, point, intoViewPosition);
    }

    /**
     * Moves a view into a given ViewGroup.
     *
     * @param view The view to move into the ViewGroup.
     * @param intoView The ViewGroup to move the View into.
     * @param viewPosition The {@link Point} of the View that we move.
     * @param intoViewPosition The {@link Point} of the ViewGroup we move into.
     */
    public static void moveToView(View view, ViewGroup intoView, Point viewPosition, Point intoViewPosition)
    {
        // The view must have a ViewGroup parent. Its existing tag is replaced by the saved
        // properties, which moveViewBack reads.
        Context context = view.getContext();

        // Must be taken before removeView, because it records the current parent and index.
        ViewProperties viewProperties = new ViewProperties(view);
        // Remember the original parent, index and layout params in the tag so the view can be moved back later.
        view.setTag(viewProperties);

        ViewGroup originalParent = (ViewGroup) view.getParent();
        FrameLayout frameLayout;

        // Remove the view from it's parent and add it to the intoView.
        originalParent.removeView(view);

        // First add a stub to take the place of the view that will be moved.
        View stub = new View(context);
        // The stub keeps the view's measured size and index, so siblings do not shift and
        // moveViewBack can remove it by that index.
        viewProperties.parent.addView(stub, viewProperties.indexInParent, new ViewGroup.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight()));

        // Then crate the FrameLayout that will hold the view.  This is necessary so we can position the view.
        frameLayout = new FrameLayout(context);
        // Lets the moved view draw beyond the frame's bounds.
        frameLayout.setClipChildren(false);
        FrameLayout.LayoutParams params;
        // Copying margin params keeps right and bottom margins; left and top are overwritten
        // below.
        if (viewProperties.layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) viewProperties.layoutParams);
        } else {
            params = new FrameLayout.LayoutParams(viewProperties.layoutParams);
        }
        // Fixed to the measured size so the old parent's match_parent or wrap_content is not
        // re-resolved against the frame.
        params.width = view.getMeasuredWidth();
        params.height = view.getMeasuredHeight();
        // Horizontal offset relative to intoView, e.g. view at x=300 and intoView at x=100 gives
        // 200. Vertically the view sits at intoView's top.
        params.leftMargin = viewPosition.x - intoViewPosition.x;
        params.topMargin = 0;
        frameLayout.addView(view, params);
        // Last set the frameLayout to intoView
        intoView.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves the given View onto the ContentView of the given {@link Activity} context so it can be drawn on top
     * of all other viewes, keeping its on-screen position.
     * @param activity the Activity to move the View into.
     * @param view The View that will be moved into the ContentView
     */
    public static FrameLayout moveToWindow(Activity activity, View view)
    {
        Context context = view.getContext();
        ViewProperties viewProperties = new ViewProperties(view);
        view.setTag(viewProperties);

        // Read while the view is still attached, before it is removed.
        Point point = getViewAbsolutePosition(view);

        ViewGroup originalParent = (ViewGroup) view.getParent();
        FrameLayout frameLayout;

        // Remove the view from it's parent and add it to the ContentView of the passed Activity.
        originalParent.removeView(view);

        // First add a stub to take the place of the view that will be moved.
        View stub = new View(context);
        viewProperties.parent.addView(stub, viewProperties.indexInParent, new ViewGroup.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight()));

        // Then create the FrameLayout that will hold the view.  This is necessary so we can position the view.
        frameLayout = new FrameLayout(context);
        frameLayout.setClipChildren(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
        params.leftMargin = point.x;
        // The content view starts below the status bar, e.g. screen y=500 with a 63px bar gives
        // topMargin 437.
        params.topMargin = point.y-ViewUtil.getStatusBarHeight(context);
        frameLayout.addView(view, params);
        // Last set the frameLayout to the ContentView of the passed activity
        activity.addContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return frameLayout;
    }

    /**
     * Returns an moved View back to it's original parent.
     *
     * @param view The View to return to it's original parent.
     */
    public static void moveViewBack(View view)
    {
        // Remove the passed view from it's parent and add it to the original parent.
        ViewProperties viewInfo = (ViewProperties) view.getTag();
        // Acts only when the tag holds saved properties; a tag of another type throws on the cast
        // above. The view must still sit in its wrapper frame, and the stub must still be at the
        // saved index.
        if (viewInfo != null)
        {
            ViewGroup frameLayout = (ViewGroup) view.getParent();
            ViewGroup frameParent = ((ViewGroup) frameLayout.getParent());
            frameParent.removeView(frameLayout);
            // Remove the stub that held the view's place.
            viewInfo.parent.removeViewAt(viewInfo.indexInParent);
            // Detach the view from the frameLayout and add it back to the original parent.
            frameLayout.removeView(view);
            // Reinserted at the stub's old index with its original layout params.
            viewInfo.parent.addView(view, viewInfo.indexInParent, viewInfo.layoutParams);
        }
    }

    /**
     * Snapshot of parent, index and layout params taken while the view is attached; the
     * constructor throws if the view has no parent.
     */
    private static class ViewProperties
    {
        private ViewGroup parent;
        private int indexInParent;
        private final ViewGroup.LayoutParams layoutParams;

        public ViewProperties(View view)
        {
            this.parent = (ViewGroup) view.getParent();
            this.indexInParent = this.parent.indexOfChild(view);
            this.layoutParams = view.getLayoutParams();
        }
    }
}
