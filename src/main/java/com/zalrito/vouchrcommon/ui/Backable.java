package com.zalrito.vouchrcommon.ui;

/**
 * This interface can be used on any Fragment who needs to override the
 * {@link android.support.v4.app.FragmentActivity#onBackPressed()}
 */
public interface Backable {
    /**
     * Transfer control of the on back button event
     * to this fragment.
     * <p>
     * If return value is <code>true</code>, <b>don't</b> call super
     * {@link android.support.v4.app.FragmentActivity#onBackPressed()}
     *
     * @return true if this fragment consumes the back button event
     * else return false
     */
    boolean onBackPressed();
}
