package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts a screen by its class; a context that is not an Activity gets a new task.
 */
object ActivityLauncher {

    @JvmStatic
    fun start(context: Context, cls: Class<out Activity>) {
        val intent = Intent(context, cls)
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun launch(context: Context, cls: Class<out Activity>) = start(context, cls)
}
