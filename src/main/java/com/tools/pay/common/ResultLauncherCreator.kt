/*
 * Launches an Intent or PendingIntent for a result through the activity's result registry. Returns
 * false when the activity is not a ComponentActivity or both targets are null. Otherwise it
 * registers a uniquely keyed one-shot launcher, launches the request and adds a lifecycle
 * observer. Whichever comes first, the result or ON_DESTROY, unregisters the launcher and removes
 * the observer.
 */
package com.tools.pay.common

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tools.pay.utils.Logger
import java.util.UUID

object ResultLauncherCreator {

    fun createActivityResultLauncher(
        activity: Activity,
        intent: Intent?,
        pendingIntent: PendingIntent?,
        callback: (ActivityResult) -> Unit
    ): Boolean {
        if (activity !is ComponentActivity || (intent == null && pendingIntent == null)) {
            return false
        }
        var launcher: ActivityResultLauncher<*>? = null
        var observer: LifecycleEventObserver? = null
        // The PendingIntent takes precedence when both are given and is launched as an
        // IntentSender request.
        if (pendingIntent != null) {
            launcher = activity.activityResultRegistry.register(
                "activity_rq#" + UUID.randomUUID(),
                ActivityResultContracts.StartIntentSenderForResult(),
            ) {
                Logger.d("ActivityResultContracts.StartIntentSenderForResult result=$it ")
                callback.invoke(it)
                // Unregistering here lets the one-shot launcher and its observer end with the
                // delivered result.
                launcher?.unregister()
                observer?.let {
                    activity.lifecycle.removeObserver(it)
                }
            }
            launcher.launch(IntentSenderRequest.Builder(pendingIntent).build())
        } else {
            launcher = activity.activityResultRegistry.register(
                "activity_rq#" + UUID.randomUUID(),
                ActivityResultContracts.StartActivityForResult()
            ) {
                Logger.d("ActivityResultContracts.StartActivityForResult result=$it ")
                callback.invoke(it)
                launcher?.unregister()
                observer?.let {
                    activity.lifecycle.removeObserver(it)
                }
            }
            // intent is non-null here: at least one of intent / pendingIntent was given
            launcher.launch(intent!!)
        }
        // The launcher is registered without a LifecycleOwner, so nothing unregisters it
        // automatically. This observer does that on ON_DESTROY when no result arrived.
        observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher?.unregister()
                observer?.let {
                    activity.lifecycle.removeObserver(it)
                }
            }
        }
        activity.lifecycle.addObserver(observer)
        return true
    }

}
