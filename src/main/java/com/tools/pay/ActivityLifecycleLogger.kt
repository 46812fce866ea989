/*
 * Logs most activity lifecycle callbacks to Logger under the activity's class name and passes each
 * resumed activity to the supplied onResume lambda; stopped and save-state callbacks do nothing
 * and log nothing.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.pay.utils.Logger

class ActivityLifecycleLogger(private val onResume: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d("onActivityCreated ${activity.javaClass.name}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d("onActivityStarted ${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("onActivityResumed ${activity.javaClass.name}")
        // The lambda runs after the log line on every resume, including each return to an already
        // created activity.
        onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d("onActivityPaused ${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("onActivityDestroyed ${activity.javaClass.name}")
    }
}
