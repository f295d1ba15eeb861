/*
 * Logs a user into the engine through a partner's username and password authorization. loginAction
 * starts the engine's SDK_PARTNER login and returns it as an Observable. Separately, it authorizes
 * with the partner and reports success or failure to the partner social login. When the engine
 * login fails with HTTP 404, register authorizes again and registers a new user, emitting the
 * partner credential. login waits on a headless social login, refreshToken replays the stored
 * authorization synchronously, and logout and shutdown clear it. startup must run first, since it
 * sets the context and the PartnerUsernameLogin.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;

import com.zalrito.social.sociallogin.SocialLogin;
import com.zalrito.social.sociallogin.SocialUser;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.Credential;
import com.zalrito.vouchrcommon.engine.obj.PartnerAccountAuthorization;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.v3.interfaces.AuthLoginManger;

import java.net.HttpURLConnection;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <pre>
 * - given an implementation of PartnerDetails (defined by the implementor of this class)
 * - responsible for generating and storing an {@link PartnerUsernameLogin} object (used for username
 *   login and registration for partner)
 * - helper method for doing a partner login
 * - also provides login and refresh token action for interface v3.interfaces.AuthLoginManger
 * </pre>
 */
public class SDKPartnerAccountSetupManager implements AuthLoginManger {

    /**
     * Supplied by the integrator: makeCredential turns a partner id token into a Credential, and
     * usernetworkName names the network on each UserNetwork built from a username.
     */
    public interface PartnerDetails {
        Credential makeCredential(final String idToken);
        String usernetworkName();
    }

    /**
     * Result of authorize: the partner credential, a UserNetwork built from the login username,
     * and names taken from the registered partner user when one is known.
     */
    public static class PartnerAccountDetails {
        private String firstname;
        private String lastname;
        private UserNetwork userNetwork;
        private Credential credential;

        private PartnerAccountDetails() {
            // force using class with field variables
        }

        public PartnerAccountDetails(final String firstname,
                                     final String lastname,
                                     final UserNetwork userNetwork,
                                     final Credential credential) {
            this.firstname = firstname;
            this.lastname = lastname;
            this.userNetwork = userNetwork;
            this.credential = credential;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        /**
         * Joins whichever names are present, for example ("Ann", "Lee") gives "Ann Lee", (null,
         * "Lee") gives "Lee", ("Ann", null) gives "Ann", and both null give null.
         */
        public String getFullName() {
            String fullName = null;
            if (lastname != null) {
                fullName = firstname != null ? firstname + " " + lastname : lastname;
            } else if (firstname != null) {
                fullName = firstname;
            }
            return fullName;
        }

        public UserNetwork getUserNetwork() {
            return userNetwork;
        }

        public Credential getCredential() {
            return credential;
        }
    }

    private PartnerDetails partnerDetails;
    private PartnerUsernameLogin usernameLogin;
    private Context context;

    public SDKPartnerAccountSetupManager(final PartnerDetails partnerDetails) {
        this.partnerDetails = partnerDetails;
    }

    /**
     * The context is kept for loginAction, which passes it to the engine login and the partner
     * social login.
     */
    public void startup(final Context context) {
        this.context = context;

        // init fields
        usernameLogin = new PartnerUsernameLogin(context);
    }

    /**
     * Expects startup to have run, since usernameLogin is created there.
     */
    public void shutdown() {
        // clear username login's credential/auth object
        usernameLogin.clearAuthorization();
    }

    public PartnerDetails partnerDetails() {
        return partnerDetails;
    }

    public PartnerUsernameLogin usernameLogin() {
        return usernameLogin;
    }

    /**
     * Interface for doing a login with SDK Partner
     * @param authorization username and password
     * @return Credential {@link Credential} object if success
     */
    public Observable<Credential> loginAction(final PartnerAccountAuthorization authorization) {
        // Adapts the engine's callback-based login into the Observable returned to the caller.
        final ObservableCallback<Credential> callback = new ObservableCallback<>();
        Engine.userManager().login(context, UserManager.LoginType.SDK_PARTNER, callback);
        final Observable<Credential> loginObservable = callback.asObservable()
                .onErrorResumeNext(new Func1<Throwable, Observable<Credential>>() {
                    @Override
                    public Observable<Credential> call(final Throwable err) {
                        Observable<Credential> result;

                        // we get error from userManager.login()
                        // if a partner account error 404 (not found), then we register for them
                        if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error &&
                                ((com.zalrito.vouchrcommon.engine.obj.error.Error) err).getStatusCode()
                                        == HttpURLConnection.HTTP_NOT_FOUND) {
                            result = register(authorization);
                        } else {
                            result = Observable.error(err);
                        }

                        return result;
                    }
                });

        // login with authorization by calling partner's API. The result is passed on to the
        // SDK partner social login
        authorize(authorization)
                .subscribe(new Subscriber<PartnerAccountDetails>() {
                    @Override
                    public void onCompleted() {
                        // no op
                    }

                    @Override
                    public void onError(final Throwable e) {
                        SocialLogin.sdkPartner(context).error(e);
                    }

                    @Override
                    public void onNext(final PartnerAccountDetails partnerAccountDetails) {
                        // The guest resource token is cleared before the partner user is handed to
                        // the social login.
                        Engine.userManager().clearGuestResourceToken();
                        Credential cred = partnerAccountDetails.getCredential();
                        // Built from the partner credential's network name and id token, two null
                        // fields, the joined full name, and the login username as the last
                        // argument.
                        SocialUser socialUser = new SocialUser(cred.getNetworkName(),
                                cred.getIdToken(), null, null,
                                partnerAccountDetails.getFullName(), authorization.getUsername());
                        SocialLogin.sdkPartner(context).success(socialUser);
                    }
                });
        // Returns the engine login stream. The authorize subscription above is not tied to it, so
        // unsubscribing from the result does not cancel the partner request.
        return loginObservable;
    }

    /**
     * Calls authorize again, so on the 404 path the partner is sent the username and password a
     * second time.
     */
    private Observable<Credential> register(final PartnerAccountAuthorization authorization) {
        return authorize(authorization)
                .flatMap(new Func1<PartnerAccountDetails, Observable<Credential>>() {
                    @Override
                    public Observable<Credential> call(final PartnerAccountDetails partnerAccountDetails) {
                        final String email = authorization.getUsername();
                        final String idToken = partnerAccountDetails.getCredential().getIdToken();
                        // The partner id token is turned into a fresh Credential through the
                        // partner details; the same object goes to registerUser and is emitted
                        // when registration succeeds.
                        final Credential credential = Engine.sdkPartnerManager().partnerDetails()
                                .makeCredential(idToken);
                        final UserNetwork userNetwork = new UserNetwork(email,
                                Engine.sdkPartnerManager().partnerDetails().usernetworkName());

                        final String firstName = partnerAccountDetails.getFirstname();
                        final String lastName = partnerAccountDetails.getLastname();

                        ObservableCallback<User> registerObservable = new ObservableCallback<>();
                        Engine.userManager().registerUser(firstName, lastName,
                                null, email, null,
                                null, credential,
                                userNetwork, registerObservable);

                        // The registered User is discarded; the caller gets the partner credential
                        // so it can continue the login.
                        return registerObservable.asObservable().map(new Func1<User, Credential>() {
                            @Override
                            public Credential call(final User user) {
                                return credential;
                            }
                        });
                    }
                });
    }

    /**
     * Sends the username and password to the partner and maps the returned id token into a
     * Credential. First and last names come from usernameLogin's registered user when it has one,
     * otherwise both stay null.
     */
    private Observable<PartnerAccountDetails> authorize(final PartnerAccountAuthorization authorization) {
        return usernameLogin.sendAuthorization(authorization)
                .map(new Func1<PartnerUsernameLogin.PartnerAuthorized, PartnerAccountDetails>() {
                    @Override
                    public PartnerAccountDetails call(final PartnerUsernameLogin.PartnerAuthorized partnerAuthorized) {
                        final Credential credential =
                                Engine.sdkPartnerManager().partnerDetails().makeCredential(
                                        partnerAuthorized.getIdToken());
                        final UserNetwork userNetwork = new UserNetwork(authorization.getUsername(),
                                Engine.sdkPartnerManager().partnerDetails().usernetworkName());

                        String firstname = null;
                        String lastname = null;

                        PartnerUsernameLogin.PartnerUser registeredUser =
                                Engine.sdkPartnerManager().usernameLogin().getRegisteredUser();
                        if (registeredUser != null) {
                            firstname = registeredUser.getFirstname();
                            lastname = registeredUser.getLastname();
                        }

                        return new PartnerAccountDetails(firstname, lastname,
                                userNetwork, credential);
                    }
                });
    }

    @Override
    public void login(final Context context, final Callback<Credential> outerCallback) {
        // The headless login is subscribed on the io scheduler and reported on the main thread.
        // Its access token is turned into a Credential with makeCredential.
        SocialLogin.sdkPartner(context).loginHeadless()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SocialUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        outerCallback.onError(e);
                    }

                    @Override
                    public void onNext(final SocialUser user) {
                        outerCallback.onSuccess(
                                partnerDetails.makeCredential(user.getAccessToken()));
                    }
                });
    }

    @Override
    public Credential refreshToken(final Context context) {
        Credential result = null;

        // restoreAuthorization is called here as a check and again below to obtain the value that
        // is sent.
        if (usernameLogin != null &&
                usernameLogin.restoreAuthorization() != null) {

            final Observable<Credential> observable =
                    Observable.fromEmitter(new Action1<Emitter<Credential>>() {
                        @Override
                        public void call(final Emitter<Credential> accessTokenEmitter) {

                            usernameLogin.sendAuthorization(usernameLogin.restoreAuthorization())
                                    .subscribe(new Subscriber<PartnerUsernameLogin.PartnerAuthorized>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(final Throwable e) {
                                            e.printStackTrace();
                                            accessTokenEmitter.onError(e);
                                        }

                                        @Override
                                        public void onNext(final PartnerUsernameLogin.PartnerAuthorized partnerAuthorized) {
                                            accessTokenEmitter.onNext(partnerDetails.makeCredential(partnerAuthorized.getIdToken()));
                                        }
                                    });
                        }
                    }, Emitter.BackpressureMode.BUFFER);

            // subscribeOn moves the partner request to the io scheduler while the current thread
            // blocks. first() takes the first credential, so the emitter never needs to complete.
            result = observable.subscribeOn(Schedulers.io()).toBlocking().first();
        }

        return result;
    }

    @Override
    public void logout(final Context context) {
        // Only the stored partner authorization is cleared; nothing is sent to the server.
        if (usernameLogin != null) {
            usernameLogin.clearAuthorization();
        }
    }
}
