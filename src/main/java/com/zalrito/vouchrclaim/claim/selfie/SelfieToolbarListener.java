/*
 * Declares one callback that receives a DoodleTextView to be edited.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import me.obbetec.doodle.views.DoodleTextView;

public interface SelfieToolbarListener {

    void onEditText(DoodleTextView doodleTextView);
}
