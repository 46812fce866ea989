package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes

/**
 * Holds the application context. lib/context/ContextProvider sets it when the process starts, before
 * any Activity; the other context holders read it from here.
 */
object AppContextHolder4 {
    lateinit var context: Context

    /**
     * Check this before reading [context], which throws until it is set.
     */
    @JvmStatic
    val isReady: Boolean get() = ::context.isInitialized

    @JvmStatic
    val appContext: Context get() = context

    @JvmStatic
    fun getString(@StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    @JvmStatic
    fun openAppSettings(context: Context) {
        // The "package" scheme with this package name selects this app's details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        // A context that is not an Activity cannot start an Activity without a new task.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
