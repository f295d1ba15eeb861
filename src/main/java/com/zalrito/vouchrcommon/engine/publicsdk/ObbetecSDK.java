package com.zalrito.vouchrcommon.engine.publicsdk;

import com.zalrito.vouchrcommon.engine.interfaces.AnalyticsManager;
import com.zalrito.vouchrcommon.engine.publicsdk.managers.GiftManager;
import com.zalrito.vouchrcommon.engine.publicsdk.managers.UserManager;

/**
 * Obbetec SDK entry point holding the managers of the last created instance.
 */
public class ObbetecSDK {

    private UserManager userManager;
    private GiftManager giftManager;
    private AnalyticsManager analyticsManager;

    public ObbetecSDK(UserManager userManager, GiftManager giftManager, AnalyticsManager analyticsManager) {
        this.userManager = userManager;
        this.giftManager = giftManager;
        this.analyticsManager = analyticsManager;
        // Every construction replaces the shared instance. The static accessors always return the
        // managers of the most recently created SDK.
        instance = this;
    }

    private static ObbetecSDK instance;

    private static ObbetecSDK instance() {
        return instance;
    }

    /**
     * Before any ObbetecSDK is constructed, instance is null and these accessors throw
     * NullPointerException.
     */
    public static UserManager userManager() {
        return instance().userManager;
    }

    public static GiftManager giftManager() {
        return instance().giftManager;
    }

    public static AnalyticsManager analyticsManager() { return instance().analyticsManager; }

}
