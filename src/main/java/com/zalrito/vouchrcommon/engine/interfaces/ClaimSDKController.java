package com.zalrito.vouchrcommon.engine.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalrito.vouchrcommon.engine.obj.Voucher;

import java.util.List;

/**
 * This is an interface implemented by an object that is responsible for routing to the various screens
 * in a gift scenario.
 */
public interface ClaimSDKController {
    /**
     * Screens are named by string tags. updateFragmentFlow takes the current flow for a voucher
     * and returns the flow to use.
     */
    void startUp();
    boolean canAdvance(String nextScreenTag);
    void onAdvance(Activity activity, String nextScreenTag, Bundle bundle);
    List<String> updateFragmentFlow(final Voucher voucher, List<String> fragmentFlow);
    boolean shouldGoBackToClaim();
    void goToHomeScreen(int homeFlags, Context context);
    void goToDetailsScreen(long id, boolean startHome, Context context);
}
