/*
 * Callback for when the instruction overlay's confirm button is pressed.
 */
package com.zalrito.vouchrclaim.claim.selfie;

public interface SelfieDialogListener {
    void okClicked();
}
