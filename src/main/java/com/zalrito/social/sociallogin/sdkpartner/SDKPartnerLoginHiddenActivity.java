/*
 * Activity whose onCreate only calls the superclass; it starts no login, reports nothing to
 * SocialLogin and does not finish itself.
 */
package com.zalrito.social.sociallogin.sdkpartner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class SDKPartnerLoginHiddenActivity extends AppCompatActivity {

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
