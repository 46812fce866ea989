package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object NotificationSettingsUtils {

    /**
     * Draws the page under a transparent status bar (the phone-login pages).
     */
    fun setup(activity: Activity) {
        StatusBarUtils.setSystemBarsTransparent(activity.window)
    }

    /**
     * Opens the system page for this app's notifications; before API 26 the app details page.
     */
    fun openNotificationSettings(context: Context) {
        // The per-app notification page exists from API 26 on.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A device without this settings page must not crash the app; the failure is only logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
