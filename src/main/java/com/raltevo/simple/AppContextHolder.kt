package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.annotation.StringRes

/**
 * Application context and string lookups for app code; the context itself is the one
 * [AppContextHolder4] holds.
 */
object AppContextHolder {
    /**
     * All of these accessors return the AppContextHolder4 context, so they throw in the same way
     * if it is not set yet.
     */
    @JvmStatic
    val context: Context get() = AppContextHolder4.context

    @JvmStatic
    val appContext: Context get() = AppContextHolder4.context

    @JvmStatic
    fun get(): Context = AppContextHolder4.context

    @JvmStatic
    fun getString(@StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    /** Whether the installed app is a debuggable build; worked out once and kept in [AppContextHolder5]. */
    @JvmStatic
    val debugFlag: Boolean
        get() {
            // A cached false is returned as it is; only null means not worked out yet. Two threads
            // racing here get the same result.
            AppContextHolder5.cachedDebugFlag?.let { return it }
            val flag = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            AppContextHolder5.cachedDebugFlag = flag
            return flag
        }

    /** Offers [text] to the system share sheet. */
    @JvmStatic
    fun shareText(activity: Activity, text: String?) {
        // A null text is sent as an empty string.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text ?: "")
        // A null chooser title leaves the title to the system.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
