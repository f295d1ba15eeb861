/*
 * Static helpers that find the Activity behind a Context and the newest fragment in an activity's
 * support FragmentManager.
 */
package com.zalrito.vouchrcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class ActivityUtil {

    private ActivityUtil(){}

    public static Activity getActivity(Context context) {
        // Walks down the chain of wrapped base contexts until it reaches an Activity; returns null
        // once it reaches a context that is not a ContextWrapper, such as an application-level
        // base context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns the most recently added fragment of the activity, or null if there is none.
     */
    public static Fragment getCurrentFragment(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        Fragment currentFragment = null;
        if (fragmentManager.getFragments().size() > 0) {
            currentFragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
        }
        return currentFragment;
    }
}
