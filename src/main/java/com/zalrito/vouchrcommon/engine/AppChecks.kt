/*
 * Decides whether the app may start by checking that Google Play Services are available, and ends
 * the process through the services error dialog when they are not. The launcher and canLaunchApp
 * call hasPlayServices first and only then showPlayServices, which shows the resolution dialog or
 * ends the process. When Engine.isDebug() returns true, the availability check is skipped and the
 * app is treated as able to start. A separate root check uses RootBeer and has its own dialog that
 * closes the app.
 */
package com.zalrito.vouchrcommon.engine

import android.app.Activity
import android.app.AlertDialog
import android.os.Process

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.scottyab.rootbeer.RootBeer
import com.zalrito.vouchrcommon.util.SULogger
import com.zalrito.vouchrcommon.util.Util

/**
 * Controls access to mobile services and other permissions or properties to be fulfilled in order
 * to launch this app.
 */
object AppChecks {

    /**
     * Returns false only when not in debug mode and services are unavailable, and in that case it
     * has already called showPlayServices.
     */
    fun canLaunchApp(activity: Activity): Boolean {
        var canStart = true

        if (!Engine.isDebug()) {
            if (!hasPlayServices(activity)) {
                canStart = false
                showPlayServices(activity)
            }
        }

        return canStart
    }

    /**
     * Delegates entirely to RootBeer's device checks.
     */
    private fun isRooted(activity: Activity): Boolean {
        val rootBeer = RootBeer(activity)

        return rootBeer.isRooted
    }

    /**
     * The dialog has no buttons, so cancelling it (back press or outside tap) is the only way out,
     * and that ends the process.
     */
    private fun showRootedDialog(activity: Activity) {
        AlertDialog.Builder(activity)
                .setTitle("Root Detected")
                .setMessage("This application will not run on a rooted device and now close.")
                .setOnCancelListener { dialogInterface ->
                    dialogInterface.cancel()
                    Process.killProcess(Process.myPid())
                }
                .show()
    }

    /**
     * Any result other than ConnectionResult.SUCCESS counts as missing, for example
     * SERVICE_VERSION_UPDATE_REQUIRED; in debug mode nothing is queried and true is returned.
     */
    fun hasPlayServices(activity: Activity): Boolean {
        var hasPlay = true
        if (!Engine.isDebug()) {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            if (result != ConnectionResult.SUCCESS) {
                hasPlay = false
            }
        }
        return hasPlay
    }

    /**
     * Queries availability again itself, so it can be called without a prior result; resolvable
     * errors get the services dialog with request code Util.PLAY_SERVICES_RESOLUTION_REQUEST, and
     * other errors end the process at once.
     */
    fun showPlayServices(activity: Activity) {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        if (googleAPI.isUserResolvableError(result)) {
            val dialog = googleAPI.getErrorDialog(activity, result, Util.PLAY_SERVICES_RESOLUTION_REQUEST)
            dialog.setOnCancelListener { dialogInterface ->
                // We'll kill the app here
                Process.killProcess(Process.myPid())
            }

            // A cancelled dialog is also dismissed, so this handler runs for every way the dialog
            // closes and the process ends in each case.
            dialog.setOnDismissListener { dialogInterface ->
                // We'll kill the app here
                Process.killProcess(Process.myPid())
            }

            dialog.show()
        } else {
            SULogger.i("TAG", "This device is not supported.")
            Process.killProcess(Process.myPid())
        }
    }
}
