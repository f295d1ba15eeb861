/*
 * Tracks whether any activity of the application is started by counting onActivityStarted and
 * onActivityStopped calls. Registered listeners hear foreground() when the count goes from 0 to 1
 * and background() when it returns to 0. One private instance lives in the companion object and is
 * reached only through its static-style functions. init must register it with the Application
 * before any counting happens; until then the count stays 0 and isBackground reports true.
 */
package velmevo.obbetec

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.ArrayList

class Foreground private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Duplicates are allowed, so a listener added twice is called twice per event, and
     * removeListener drops only its first occurrence.
     */
    val listeners = ArrayList<Listener>()

    /**
     * For example, opening activity B from A starts B (count 2) before A stops (count 1), so
     * in-app navigation never reaches 0 and fires no background event.
     */
    var numStarted: Int = 0

    private fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    private fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun isForeground(): Boolean {
        return numStarted > 0
    }

    private fun isBackground(): Boolean {
        return numStarted == 0
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {
        // Checked before incrementing so foreground() fires only on the 0 to 1 step.
        if (numStarted == 0) {
            notifyForeground()
        }
        numStarted += 1

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {
        // Decremented before the check so background() fires only on the 1 to 0 step.
        numStarted -= 1
        if (numStarted == 0) {
            notifyBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    private fun notifyForeground() {
        for (listener: Listener in listeners)
            listener.foreground()
    }

    private fun notifyBackground() {
        for (listener: Listener in listeners)
            listener.background()
    }

    interface Listener {

        fun foreground()

        fun background()
    }

    companion object {

        /**
         * Created once when the companion is initialized; the private constructor keeps other code
         * from making a second counter.
         */
        private val instance: Foreground = Foreground()

        /**
         * Call once; each registration adds another callback, so a second call would count every
         * start and stop twice.
         */
        fun init(application: Application) {
            application.registerActivityLifecycleCallbacks(instance)
        }

        fun addListener(listener: Listener) {
            Foreground.instance.addListener(listener)
        }

        fun removeListener(listener: Listener) {
            Foreground.instance.removeListener(listener)
        }

        fun isForeground(): Boolean {
            return Foreground.instance.isForeground()
        }

        fun isBackground(): Boolean {
            return Foreground.instance.isBackground()
        }

    }
}
