/*
 * Keeps the signed-in user's Profile in memory, restored at startup from an encrypted JSON string
 * and written back whenever a server fetch returns the current user's own profile. Server calls go
 * through ServiceManager, are delivered on the Android main thread and report back through a
 * Callback or a returned Observable. The received and created id lists and their paging markers
 * live on that in-memory profile. getNextReceived and getNextCreated therefore expect startup or
 * an earlier profile fetch to have set it. clearProfile drops both the memory copy and the stored
 * string.
 */
package com.zalrito.vouchrcommon.engine;

import android.support.annotation.NonNull;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.PagingItem;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.util.Util;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds the signed-in user's profile in memory and mirrors it to encrypted persistent storage
 * under PROFILE_KEY. The paging markers for received and created zalrito ids live on that
 * profile.
 */
public class ProfileManager {

    /**
     * The constant's name() is sent as the link type string to the server's linkUser and
     * unlinkUser calls.
     */
    public enum Link {
        EMAIL,
        PHONE;
    }

    /**
     * Stays null until startup restores a saved profile or a fetch for the signed-in user arrives;
     * clearProfile sets it back to null.
     */
    private Profile userProfile;

    /**
     * Storage key for the profile JSON, used with the encrypted save, read and remove calls.
     */
    private static String PROFILE_KEY = "PROFILE_SERVER_SAVE_KEY";

    public void startup() {
        // restore the saved profile by merging it into a fresh one
        String encryptedString = Engine.persistManager().getEncryptedString(PROFILE_KEY);
        // With nothing stored, userProfile is left null; a string that fails to parse is printed
        // and also leaves the field unchanged.
        if(encryptedString != null) {
            try {
                Profile profile = new Profile();
                profile.mergeProfile(new Profile(new JSONObject(encryptedString)));
                // Assigned only after parsing and merging succeed, so a bad stored string never
                // leaves a partly built profile in place.
                userProfile = profile;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void shutdown() {}

    /**
     * Wrapper around the server profile requesting
     */
    public void requestBasicProfile(long userId, final Callback<User> callback) {
        ServiceManager.obbetecService().getProfile(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Profile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable err) {
                        err.printStackTrace();
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(Profile profile) {
                        // Only a profile whose user id matches the signed-in id is merged and
                        // persisted; profiles of other users are still broadcast and passed to the
                        // callback.
                        if(Engine.userManager().getMyUserId() == profile.getUser().getId()) {
                            updateUserProfile(profile);
                        }
                        broadcastUserUpdate(profile);
                        callback.onSuccess(profile.getUser());

                    }
                });
    }

    /**
     * Merges the fetched profile into the held one, or adopts it when none is held, then writes
     * the result under PROFILE_KEY and registers its user with the user manager, so memory,
     * storage and the user cache agree.
     */
    private void updateUserProfile(Profile profile) {
        if(userProfile != null) {
            userProfile.mergeProfile(profile);
        } else {
            userProfile = profile;
        }
        Engine.persistManager().saveEncryptedString(PROFILE_KEY, userProfile.toJSON().toString());
        Engine.userManager().addUser(userProfile.getUser());
    }

    public void broadcastUserUpdate(Profile profile) {
        HashMap<String, Long> info = new HashMap<>();
        // The notice is sent only when a user is present, carrying that user's id under "userId";
        // otherwise nothing is posted.
        if(profile != null && profile.getUser() != null) {
            info.put("userId", profile.getUser().getId());
            Util.sendNotice("notification.update.user", info);
        }
    }

    /**
     * Requests received zalrito ids after the stored "afterReceived" marker, or from now when forced
     */
    public void getNextReceived(long userId, int pageSize, boolean forceUpdate, @NonNull final Callback<Profile> callback) {
            // Reads the marker from the held profile, so a profile must already be loaded. With
            // forceUpdate the marker is replaced by the current epoch milliseconds as a decimal
            // string.
            String after = userProfile.getAfterReceived();
            if(forceUpdate) {
                after = String.valueOf(System.currentTimeMillis());
            }

            ServiceManager.obbetecService().getReceivedProfileZalritoIds(userId, pageSize, null, after, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PagingItem>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            callback.onError(e);
                        }

                        @Override
                        public void onNext(PagingItem pagingItem) {
                            // forceUpdate is passed on so the paging state is left alone on a
                            // refresh; the callback gets the whole profile with the new ids
                            // appended, not just this page.
                            parseReceivedData(pagingItem, forceUpdate);
                            callback.onSuccess(userProfile);
                        }
                    });
    }


    /**
     * Requests created zalrito ids after the stored "afterCreated" marker
     */
    public void getNextCreated(long userId, int pageSize, @NonNull final Callback<Profile> callback) {
        // Unlike getNextReceived there is no forced mode: the request always resumes from the
        // stored created marker.
        String after = userProfile.getAfterCreated();
        ServiceManager.obbetecService().getCreatedProfileZalritoIds(userId, pageSize, null, after)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PagingItem>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(PagingItem pagingItem) {
                        parseCreatedData(pagingItem);
                        callback.onSuccess(userProfile);
                    }
                });
    }

    /**
     * Stores the page's prevUrl as the next created marker and isMore as the flag for whether to
     * fetch again, then appends the page's ids. Does nothing when no profile is held.
     */
    public void parseCreatedData(PagingItem pagingItem) {
        if(userProfile != null) {
            userProfile.setAfterCreated(pagingItem.getPrevUrl());
            userProfile.setShouldGetCreated(pagingItem.isMore());

            userProfile.getCreatedZalritoIds().addAll(pagingItem.getZalritoIds());
        }
    }

    public void parseReceivedData(PagingItem pagingItem, boolean forced) {
        if(userProfile != null) {
            if(!forced) {
                // a forced refresh does not update the paging state
                userProfile.setShouldGetReceived(pagingItem.isMore());
                userProfile.setAfterReceived(pagingItem.getPrevUrl());
            }

            userProfile.getReceivedZalritoIds().addAll(pagingItem.getZalritoIds());
        }
    }

    /**
     * Sync up the user profile in the local db and in mem
     * @param user the user to update
     */
    public void updateLocalUser(User user) {
        // The user manager is updated even when no profile is held; the profile's user is replaced
        // only when one exists.
        Engine.userManager().addUser(user);
        if(userProfile != null) {
            userProfile.setUser(user);
        }
    }

    /**
     * The local update runs in doOnNext for each user the server returns, before the caller's
     * subscriber sees it. No scheduler is set here, so the caller picks the threads.
     */
    public Observable<User> linkSource(Link linkType, String data) {
        Observable<User> userObservable = ServiceManager.obbetecService().linkUser(linkType.name(), data)
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        updateLocalUser(user);
                    }
                });
        return userObservable;
    }

    public Observable<User> unlinkSource(Link linkType, String data) {
        Observable<User> userObservable = ServiceManager.obbetecService().unlinkUser(linkType.name(), data)
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        updateLocalUser(user);
                    }
                });
        return userObservable;
    }

    /**
     * Clears both copies, so a later startup will not restore the old profile.
     */
    public void clearProfile() {
        userProfile = null;
        Engine.persistManager().removeForKey(PROFILE_KEY);
    }

    public User getUser() {
        // Reads from the user manager, not from the held profile, so the result can differ from
        // userProfile's user.
        return Engine.userManager().getMyProfile();
    }

    public Observable<Profile> observeUserProfile() {
        Observable<Profile> observable = null;
        // With a profile held, it is emitted at once. Otherwise the signed-in user's profile is
        // fetched.
        if(userProfile != null) {
            observable = Observable.just(userProfile);
        } else {
            ObservableCallback<User> observableCallback = new ObservableCallback<>();
            requestBasicProfile(Engine.userManager().getMyUserId(), observableCallback);
            observable = observableCallback.asObservable().map(new Func1<User, Profile>() {
                @Override
                public Profile call(User user) {
                    // The User is discarded and the field is returned instead.
                    // requestBasicProfile's onNext runs updateUserProfile for the signed-in id
                    // before calling the callback, so the field is set by the time this runs.
                    return userProfile;
                }
            });
        }
        return observable;
    }
}
