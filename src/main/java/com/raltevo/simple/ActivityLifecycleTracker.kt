package com.raltevo.simple

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.callaren.phonelogin.PhoneLoginHelper
import java.lang.ref.WeakReference

/**
 * Keeps [PhoneLoginHelper.topActivity] on the activity last resumed, and clears it when that
 * activity is destroyed.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Set on create as well as on resume, so a screen is held before its first resume. The
        // weak reference does not keep it alive.
        PhoneLoginHelper.topActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        PhoneLoginHelper.topActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only if the destroyed activity is still the one held, so a newer activity stays.
        if (PhoneLoginHelper.topActivity?.get() === activity) {
            PhoneLoginHelper.topActivity = null
        }
    }
}
