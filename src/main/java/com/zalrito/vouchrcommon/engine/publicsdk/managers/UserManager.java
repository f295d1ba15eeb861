/*
 * Declares the user account operations: reading and updating the profile, login and logout, the
 * friend list and other users' profiles, most of them returned as RxJava Observables.
 */
package com.zalrito.vouchrcommon.engine.publicsdk.managers;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.v3.interfaces.AuthLoginManger;

import java.util.List;

import rx.Observable;

public interface UserManager {

    /**
     * Returns synchronously and may be null, unlike the Observable-based methods.
     */
    @Nullable User getMyProfile();
    Observable<User> updateMyProfile(User myNewProfileInfo);

    // Login methods
    boolean isLoggedIn();
    Observable<Credential> login(Context context, AuthLoginManger authLoginManger);
    void logout();

    // Friends
    Observable<List<User>> getMyFriends(boolean refresh);

    Observable<User> getProfile(long userId, boolean refresh);
}
