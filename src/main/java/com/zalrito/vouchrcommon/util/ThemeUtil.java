package com.zalrito.vouchrcommon.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.WindowManager;

import com.zalrito.vouchrcommon.R;

/**
 * Status bar and theme color helpers. The status bar color can only be changed from Lollipop on;
 * on older versions the setters do nothing and the getter reports black.
 */
public class ThemeUtil {

    private ThemeUtil() {
        // Static util class
    }

    public static void setStatusBarColor(@ColorRes int colorRes, Activity activity) {
        setStatusBarColorInt(ContextCompat.getColor(activity, colorRes), activity);
    }

    public static void setStatusBarColorInt(@ColorInt int color, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shows only when the window draws the system bar backgrounds (AppCompat themes do)
            // and the status bar is not translucent; the window flags are left as they are.
            activity.getWindow().setStatusBarColor(color);
        }
    }

    @ColorInt
    public static int getStatusBarColorInt(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return activity.getWindow().getStatusBarColor();
        }
        return Color.BLACK;
    }

    /**
     * The colorPrimary of the context's theme.
     */
    @ColorInt
    public static int getThemeColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * True when the activity window has a translucent status bar, so its content draws under it.
     */
    public static boolean isTranslucentStatusBar(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        return (lp.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
}
