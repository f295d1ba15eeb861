/*
 * Callback through which the promotions list reports how many promotions it loaded.
 */
package velmevo.obbetec.tabs;

public interface PromoCountListener {
    void updatePromoCount(int promoCount);
}
