package com.zalrito.vouchrcommon.engine.interfaces;

import android.content.Context;

// This is an interface which can be used to pass callbacks through the application.
public interface LogoutActionHandler {
    /**
     * Called with the context to act on and whether the logout was manual.
     */
    void onLogout(Context context, boolean manualLogout);
    void setShowLogin(boolean showLogin);
    boolean showLogin();
}
