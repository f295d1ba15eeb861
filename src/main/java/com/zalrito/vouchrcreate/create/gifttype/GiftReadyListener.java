/*
 * Single-method callback interface whose implementers receive a no-argument merchantsLoaded
 * notification.
 */
package com.zalrito.vouchrcreate.create.gifttype;

public interface GiftReadyListener {
    void merchantsLoaded();
}
