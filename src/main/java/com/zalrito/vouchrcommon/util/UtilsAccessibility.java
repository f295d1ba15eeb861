/*
 * Reports whether touch exploration is on, which is taken to mean TalkBack is active; a null
 * context gives false.
 */
package com.zalrito.vouchrcommon.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public class UtilsAccessibility {

    public static boolean isTalkBackEnabled(Context context) {
        boolean talkBackIsOn = false;
        if (context != null) {
            final AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            talkBackIsOn = am.isTouchExplorationEnabled();
        }
        return talkBackIsOn;
    }

}
