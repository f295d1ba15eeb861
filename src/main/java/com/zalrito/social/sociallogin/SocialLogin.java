/*
 * Launches a hidden, provider-specific activity for Facebook, Google or the SDK partner and
 * delivers its outcome to the caller as an RxJava Observable. Each factory method fills in the one
 * shared instance with the application context and an intent for that provider's hidden activity,
 * so the most recent factory call decides what login() starts. A factory method must run before
 * login(), since context and intent are null until then. login() starts the activity and then
 * creates a fresh subject, and the login code later reports back through success() or error(),
 * which emit into whichever subject was created last.
 */
package com.zalrito.social.sociallogin;

import android.content.Context;
import android.content.Intent;

import com.zalrito.social.sociallogin.facebook.FacebookLoginHiddenActivity;
import com.zalrito.social.sociallogin.google.GoogleLoginHiddenActivity;
import com.zalrito.social.sociallogin.sdkpartner.SDKPartnerLoginHiddenActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SocialLogin {

  /**
   * Created lazily by instance() under the class lock and reused for every provider, so
   * configuring one provider overwrites the previous configuration.
   */
  private static SocialLogin socialLogin;

  private Context context;
  private Intent intent;

  /**
   * Replaced on each loginHeadless() call, so only the latest subscriber receives the result; null
   * before the first login.
   */
  private PublishSubject<SocialUser> loginEmitter;

  public static SocialLogin facebook(Context context, List<String> extraPermissions) {
    SocialLogin instance = SocialLogin.instance();
    instance.context = context.getApplicationContext();
    Intent intent = new Intent(instance.context, FacebookLoginHiddenActivity.class);
    // Required because the activity is started from the application context rather than from an
    // Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Copied into an ArrayList because putStringArrayListExtra only accepts that type; a null list
    // throws here.
    intent.putStringArrayListExtra("extraPermissions", new ArrayList<>(extraPermissions));
    instance.intent = intent;
    return instance;
  }

  public static SocialLogin facebook(Context context) {
    SocialLogin instance = SocialLogin.instance();
    instance.context = context.getApplicationContext();
    Intent intent = new Intent(instance.context, FacebookLoginHiddenActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    instance.intent = intent;
    return instance;
  }

  public static SocialLogin sdkPartner(Context context) {
    SocialLogin instance = SocialLogin.instance();
    instance.context = context.getApplicationContext();
    Intent intent = new Intent(instance.context, SDKPartnerLoginHiddenActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    instance.intent = intent;
    return instance;
  }

  public static SocialLogin google(String clientId, Context context) {
    SocialLogin instance = SocialLogin.instance();
    instance.context = context.getApplicationContext();
    Intent intent = new Intent(instance.context, GoogleLoginHiddenActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("EXTRA_CLIENT_ID", clientId);
    instance.intent = intent;
    return instance;
  }

  public static synchronized SocialLogin instance() {
    if (null == socialLogin) {
      socialLogin = new SocialLogin();
    }
    return socialLogin;
  }

  private SocialLogin() {
  }

  public Observable<SocialUser> login() {
    context.startActivity(intent);
    return loginHeadless();
  }

  /**
   * Creates a new subject without starting any activity; a PublishSubject does not replay, so a
   * result reported before subscription is lost.
   */
  public Observable<SocialUser> loginHeadless() {
    loginEmitter = PublishSubject.create();
    return loginEmitter;
  }

  /**
   * Emits the user and then completes the stream; ignored if no login has created a subject yet.
   */
  public void success(SocialUser user) {
    if (null != loginEmitter) {
      loginEmitter.onNext(user);
      loginEmitter.onCompleted();
    }
  }

  public void error(Throwable throwable) {
    if (null != loginEmitter) {
      loginEmitter.onError(throwable);
    }
    // Runs even when no subject exists, so errors are at least logged.
    throwable.printStackTrace();
  }
}
