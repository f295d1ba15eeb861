/*
 * Callbacks for a prepopulated view: preview the gift, or close it.
 */
package com.zalrito.vouchrcreate.newcreate;

public interface PrepopulatedListener {
    void previewGift();

    void closePrepopulatedView();
}
