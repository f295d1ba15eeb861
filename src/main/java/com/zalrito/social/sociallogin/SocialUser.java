/*
 * Holds the identity and credentials that a login produces, which SocialLogin.success() passes on
 * to subscribers. All fields are set only by the constructor and read through plain getters.
 * Serializable allows it to be put in an Intent extra or Bundle.
 */
package com.zalrito.social.sociallogin;

import java.io.Serializable;

public class SocialUser implements Serializable {

  private String userId;
  private String accessToken;
  private String serverAuthCode;
  private String photoUrl;
  private String name;
  private String email;

  /**
   * Stores each argument as given, with no checks, so any field may be null.
   */
  public SocialUser(String userId, String accessToken, String serverAuthCode, String photoUrl,
      String name, String email) {
    this.userId = userId;
    this.accessToken = accessToken;
    this.serverAuthCode = serverAuthCode;
    this.photoUrl = photoUrl;
    this.name = name;
    this.email = email;
  }

  public String getUserId() {
    return userId;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getServerAuthCode() {
    return serverAuthCode;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }
}
