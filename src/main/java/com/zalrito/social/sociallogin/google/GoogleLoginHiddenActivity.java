/*
 * Runs Google sign-in in an activity with no UI of its own, obtains an OAuth access token for the
 * signed-in account, and reports a SocialUser or an error to SocialLogin. onCreate builds an
 * auto-managed client and launches the sign-in intent. onActivityResult routes by request code:
 * sign-in results go to handleSignInResult, and recovery results restart sign-in.
 * handleSignInResult either fetches the token through GoogleApiClientHelper or launches the status
 * resolution. Recoverable token errors come back through RC_RECOVER and start a fresh sign-in.
 */
package com.zalrito.social.sociallogin.google;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.OperationCanceledException;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalrito.social.sociallogin.SocialLogin;
import com.zalrito.social.sociallogin.SocialUser;

import rx.Subscriber;

public class GoogleLoginHiddenActivity extends AppCompatActivity
    implements GoogleApiClient.OnConnectionFailedListener {

  /**
   * Extra holding the server client id; when null or empty, no id token or server auth code is
   * requested.
   */
  public static final String EXTRA_CLIENT_ID = "EXTRA_CLIENT_ID";

  /**
   * Two request codes let onActivityResult tell sign-in results from recovery results.
   */
  private static final int RC_SIGN_IN = 3003;

  private static final int RC_RECOVER = 3004;

  private GoogleApiClient googleApiClient;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String serverClientId = getIntent().getStringExtra(EXTRA_CLIENT_ID);

    GoogleApiClient.Builder builder = GoogleApiClientHelper.getGoogleApiClientBuilder(this, serverClientId);

    // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and sends
    // unresolved connection failures to onConnectionFailed.
    googleApiClient = builder.enableAutoManage(this, this).build();

    // Sign-in is launched only on first creation; after recreation the pending result still
    // arrives in onActivityResult.
    if (savedInstanceState == null) {
      Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
      startActivityForResult(signInIntent, RC_SIGN_IN);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // RC_SIGN_IN is shared by the sign-in intent and the resolution intent, whose results are
    // parsed here as sign-in results. The Play Services error dialog and the recovery intent use
    // RC_RECOVER.
    if (requestCode == RC_SIGN_IN) {
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      handleSignInResult(result, resultCode);
    } else if (requestCode == RC_RECOVER) {
      if (resultCode == Activity.RESULT_OK) {
        // After a successful recovery, the whole sign-in is restarted rather than only retrying
        // the token fetch.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), RC_SIGN_IN);
      } else {
        SocialLogin.instance().error(new OperationCanceledException());
        finish();
      }
    }
  }

  private void handleSignInResult(GoogleSignInResult result, int resultCode) {
    if (result.isSuccess()) {

      // The token is fetched for the signed-in Android account, off the main thread, with the
      // result delivered back on it.
      GoogleApiClientHelper.getAccessToken(result.getSignInAccount().getAccount(), this)
          .subscribe(new Subscriber<String>() {
            // Left empty because onNext and onError already report the result and finish.
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
              if (e instanceof GooglePlayServicesAvailabilityException) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
                    ((GooglePlayServicesAvailabilityException) e).getConnectionStatusCode(),
                    GoogleLoginHiddenActivity.this, RC_RECOVER);
                dialog.show();
              } else if (e instanceof UserRecoverableAuthException) {
                Intent intent = ((UserRecoverableAuthException) e).getIntent();
                // The recovery screen's result returns with RC_RECOVER, so a RESULT_OK there
                // restarts sign-in.
                startActivityForResult(intent, RC_RECOVER);
              } else {
                SocialLogin.instance().error(e);
                finish();
              }
            }

            @Override public void onNext(String authToken) {
              GoogleSignInAccount acct = result.getSignInAccount();

              // The photo is passed as null when the account has none; the server auth code is set
              // only if one was requested.
              SocialUser socialUser = new SocialUser(acct.getId(), authToken,
                  acct.getServerAuthCode(),
                  acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null,
                  acct.getDisplayName(), acct.getEmail());

              SocialLogin.instance().success(socialUser);
              finish();
            }
          });

    } else {
      if (result.getStatus().hasResolution()) {
        try {
          // The resolution's result comes back under RC_SIGN_IN and is parsed again as a sign-in
          // result.
          startIntentSenderForResult(result.getStatus().getResolution().getIntentSender(), RC_SIGN_IN,
              null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
          SocialLogin.instance().error(new Throwable(result.getStatus().getStatusMessage()));
          finish();
        }
      } else {
        // A cancel, from either the status or the result code, becomes OperationCanceledException;
        // other failures carry the status message.
        if (result.getStatus().isCanceled() || resultCode == Activity.RESULT_CANCELED) {
          SocialLogin.instance().error(new OperationCanceledException());
        } else {
          SocialLogin.instance().error(new Throwable(result.getStatus().getStatusMessage()));
        }
        finish();
      }
    }
  }

  @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    // A connection failure that auto-manage cannot resolve ends the login with its error message.
    SocialLogin.instance().error(new Throwable(connectionResult.getErrorMessage()));
    finish();
  }
}
