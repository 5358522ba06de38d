package com.teltenia.libs.utilities.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A class that exposes the method of listening to changes in the [Activity] on which the application interface is currently located.
 * To do this, add an instance of such a class to the callbacks of your [Application] class:
 * ```
 *      registerActivityLifecycleCallbacks(...)
 * ```
 * The [requireCurrentActivity] method returns [currentActivity] and fails if it is null.
 */
abstract class NlmkActivityChangeCallbacks : Application.ActivityLifecycleCallbacks {

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    final override fun onActivityResumed(activity: Activity) = Unit
    final override fun onActivityPaused(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    final override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Changed only by onActivityStarted and onActivityStopped.
     */
    var currentActivity: Activity? = null
        private set

    open fun onActivityOpened(activity: Activity) = Unit
    open fun onActivityClosed(activity: Activity) = Unit


    final override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        onActivityOpened(activity)
    }

    final override fun onActivityStopped(activity: Activity) {
        // Clears only if the stopped activity is still the current one. When switching screens,
        // the next activity starts before the previous one stops, so this check keeps the newer
        // activity.
        if (currentActivity == activity) {
            onActivityClosed(activity)
            currentActivity = null
        }
    }

    /**
     * Throws IllegalArgumentException when no activity is between onActivityStarted and
     * onActivityStopped.
     */
    fun requireCurrentActivity(): Activity = requireNotNull(currentActivity)
}
