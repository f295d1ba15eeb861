/*
 * Runs a Facebook login inside an activity that has no UI of its own, then fetches the user's
 * profile from the Graph "me" endpoint and hands the outcome to the SocialLogin singleton.
 * onCreate registers this activity as the LoginManager callback and starts the login.
 * onActivityResult forwards the login activity's result through the CallbackManager, which calls
 * onSuccess, onCancel or onError. On success, an asynchronous Graph request builds a SocialUser.
 * The callbacks report either success or an error to SocialLogin and then finish the activity.
 */
package com.zalrito.social.sociallogin.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zalrito.social.sociallogin.SocialLogin;
import com.zalrito.social.sociallogin.SocialUser;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginHiddenActivity extends AppCompatActivity implements
    FacebookCallback<LoginResult> {

  /**
   * Intent extra holding an ArrayList of read permissions; when present it replaces the default
   * list and the current session is not logged out first.
   */
  public static final String EXTRA_PERMISSIONS = "extraPermissions";

  // Login
  private static final List<String> loginPermissions =
      Arrays.asList("public_profile", "email", "user_birthday", "user_friends");

  /**
   * Fields requested from the me endpoint; onCompleted treats id, first_name and last_name as
   * required and email, birthday and gender as optional.
   */
  private static final String meFields = "email,name,gender,first_name,last_name,birthday";

  /**
   * Created in onCreate and needed by onActivityResult; without forwarding through it the
   * LoginManager callbacks never run.
   */
  private CallbackManager callbackManager;

  private List<String> permissions;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    callbackManager = CallbackManager.Factory.create();
    // Registration comes before the login call so that its result is delivered to this activity's
    // callbacks.
    LoginManager.getInstance().registerCallback(callbackManager, this);

    if (getIntent().hasExtra(EXTRA_PERMISSIONS)) {
      permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
    } else {
      permissions = loginPermissions;
      // Only the default path clears the current session before logging in.
      LoginManager.getInstance().logOut();
    }
    LoginManager.getInstance().logInWithReadPermissions(this, permissions);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  // LoginManager callbacks

  @Override public void onSuccess(LoginResult loginResult) {
    // The me request is authorised with the token from the login result.
    GraphRequest request =
        GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
          @Override public void onCompleted(JSONObject object, GraphResponse response) {
            if (response.getError() == null) {
              try {
                String userId = object.getString("id");
                // The token stored in SocialUser is read from the current access token, not from
                // loginResult.
                String authToken = AccessToken.getCurrentAccessToken().getToken();

                String photoUrl = photoUrl(userId);

                String firstName = object.getString("first_name");
                String lastName = object.getString("last_name");
                // Optional fields come back null when the key is absent, so a missing email does
                // not fail the login.
                String email = stringForKeyFromJsonObj("email", object);
                String birthday = stringForKeyFromJsonObj("birthday", object);
                String gender = stringForKeyFromJsonObj("gender", object);

                // The display name joins the two parts with a space, e.g. "Ana" and "Lee" give
                // "Ana Lee"; the third argument is passed as null.
                SocialUser socialUser = new SocialUser(userId, authToken, null, photoUrl, firstName + " " + lastName, email);
                SocialLogin.instance().success(socialUser);
                finish();
              } catch (JSONException e) {
                e.printStackTrace();
                SocialLogin.instance().error(e);
                finish();
              }
            } else {
              SocialLogin.instance().error(response.getError().getException());
              finish();
            }
          }
        });

    // Adds the fields parameter so the response contains the keys that onCompleted reads.
    Bundle parameters = request.getParameters();
    parameters.putString("fields", meFields);
    request.setParameters(parameters);

    request.executeAsync();
  }

  @Override public void onCancel() {
    // Cancellation is reported through error, with FacebookOperationCanceledException as the
    // cause.
    SocialLogin.instance().error(new FacebookOperationCanceledException());
    finish();
  }

  @Override public void onError(FacebookException error) {
    SocialLogin.instance().error(error);
    finish();
  }

  // Utils

  private String photoUrl(String fbId) {
    // Builds the Graph picture address for the given user id, asking for a 400 by 400 image.
    return "https://graph.facebook.com/" + fbId + "/picture?width=400&height=400";
  }

  /**
   * Returns null when the object is null, the key is absent or getString throws; otherwise it
   * returns the value as a string.
   */
  public static String stringForKeyFromJsonObj(String key, JSONObject parentJSONObj) {
    if (parentJSONObj != null && parentJSONObj.has(key)) {
      try {
        return parentJSONObj.getString(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return null;
  }
}
