package com.zalrito.vouchrcommon.engine.v3.interfaces;

import android.content.Context;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Credential;

/**
 * Contract for signing a user in and out; login reports its result through the callback, while
 * refreshToken returns the new credential directly.
 */
public interface AuthLoginManger{

    /**
     * Log in the user from the given context.
     *
     * @param context       UI
     * @param loginCallback receives the resulting credential, or an error
     */
    public void login(Context context, Callback<Credential> loginCallback);

    /**
     * Refresh the credential of the currently logged in user.
     *
     * @return the refreshed credential
     */
    public Credential refreshToken(Context context);

    /**
     * Logout the current user
     *
     * @param context
     */
    public void logout(Context context);
}
