/*
 * Callback told when the user dismisses the promotion banner.
 */
package velmevo.obbetec.activityfeed;

public interface PromoBannerListener {

    void hidePromoBanner();
}
