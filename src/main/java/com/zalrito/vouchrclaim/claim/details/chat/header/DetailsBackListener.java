/*
 * One-method interface; CommonDetailsHeader's onBackPressed always returns false.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

public interface DetailsBackListener {
    boolean onBackPressed();
}
