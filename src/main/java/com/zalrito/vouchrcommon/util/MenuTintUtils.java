package com.zalrito.vouchrcommon.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Tints menu icons, e.g. to match the toolbar title color.
 */
public class MenuTintUtils {

    private MenuTintUtils() {
        // Static util class
    }

    /**
     * Tints the icon of every item, sub-menu items included. Icons are mutated first, so other
     * users of the same drawable keep their color.
     */
    public static void tintAllIcons(Menu menu, Integer color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                Drawable wrapped = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(wrapped, color);
                item.setIcon(wrapped);
            }
            if (item.hasSubMenu()) {
                tintAllIcons(item.getSubMenu(), color);
            }
        }
    }
}
