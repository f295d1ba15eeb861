/*
 * Entry activity that chooses where to go each time it resumes. When Play Services are available,
 * a launch with a deep link opens the tabbed home screen and then the deep link. Without one, a
 * logged-in user gets the home screen and anyone else the login wall. Each route logs an analytics
 * event, and the activity then finishes. When services are missing it stays open and shows the
 * AppChecks dialog instead.
 */
package velmevo.obbetec

import android.content.Intent
import android.os.Bundle

import ca.obbetec.alpha.obbetec.R

import com.zalrito.vouchrcommon.engine.AppChecks
import com.zalrito.vouchrcommon.engine.Engine

import hugo.weaving.DebugLog

import velmevo.obbetec.tabs.TabActivity

/**
 * Acts as the entry point to the ZalritoApplication.
 *
 * Checks wether or not deeplinking is needed and wether or not to launch the login/homefeed activity.
 */

class LauncherActivity : ZalritoActivity() {
    /**
     * Extra keys under which goToLogin hands the launch intent's data URI and action to
     * LoginWallActivity.
     */
    val DEEPLINK_INTENT_URI = "DEEPLINK_INTENT_URI"
    val DEEPLINK_INTENT_ACTION = "DEEPLINK_INTENT_ACTION"
    val NEW_REGISTER_USER = 65

    @DebugLog override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

    }

    /**
     * Routing runs here rather than in onCreate, and finish() afterwards keeps this activity off
     * the back stack, so pressing back from the next screen does not return here.
     */
    @DebugLog override fun onResume() {
        super.onResume()
        if (AppChecks.hasPlayServices(this)) {
            if (Engine.deepLinkManager().hasDeepLink(intent)) {

                // The home feed is started before the deep link is launched, so anything the deep
                // link opens sits above it.
                goToHomeFeed()
                performDeepLink()
                Engine.analyticsManager().track("App_Launch_Deeplink", null)


            } else {
                if (Engine.userManager().isLoggedIn) {
                    val intent = getIntent()
                    goToHomeFeedOrConfirmActivity(intent)
                    Engine.analyticsManager().track("App_Launch_Regular", null);
                } else {
                    goToLogin();
                    Engine.analyticsManager().track("App_Launch_Regular", null);
                }

            }

            finish()
        } else {
            // No finish() on this path; the dialog's own handlers end the process.
            AppChecks.showPlayServices(this)
        }
    }

    private fun goToHomeFeedOrConfirmActivity(intent: Intent) {
        val extras = intent.getExtras()
        if (extras != null && extras.containsKey("AFTER_LOGIN")) {
            goToHomeFeed()
        } else {
            goToHomeFeed()
        }
    }

    @DebugLog private fun performDeepLink() {
        Engine.deepLinkManager().launchDeepLink(intent, this)
    }

    @DebugLog private fun goToHomeFeed() {
        TabActivity.IntentBuilder.init().start(this)

    }

    @DebugLog private fun goToLogin() {
        // The URI is copied as a string and the action as is, each only when non-null, so the
        // login intent carries neither key if the launch intent had none.
        val uri = intent.data
        val loginWallIntent = Intent(this, LoginWallActivity::class.java)
        val action = intent.action
        if (uri != null) {
            loginWallIntent.putExtra(DEEPLINK_INTENT_URI, uri.toString())
        }

        if (action != null) {
            loginWallIntent.putExtra(DEEPLINK_INTENT_ACTION, action)
        }

        startActivity(loginWallIntent)
    }
}
