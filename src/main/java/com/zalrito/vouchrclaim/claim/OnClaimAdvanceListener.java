/*
 * Lets a claim flow screen ask its host to go back or advance.
 */
package com.zalrito.vouchrclaim.claim;

import android.os.Bundle;

public interface OnClaimAdvanceListener {
    boolean onClaimBackRequest();
    boolean onClaimAdvanceRequest(Bundle arguments, ClaimFlowFragment confirmCode);
}
