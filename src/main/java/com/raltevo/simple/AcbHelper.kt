package com.raltevo.simple

import android.content.Context
import android.provider.Settings

/**
 * Reads which accessibility services are switched on.
 */
object AcbHelper {

    /**
     * The enabled accessibility services as "package/class" names; empty when none are on or the
     * setting cannot be read.
     */
    @JvmStatic
    fun getEnabledList(context: Context): MutableList<String> {
        val list = ArrayList<String>()
        // Any failure while reading the setting counts as no services enabled.
        val enabled = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        } catch (e: Exception) {
            null
        }
        if (!enabled.isNullOrEmpty()) {
            // The setting separates services with ':', so "a/.A:b/.B" gives two entries. Blank
            // pieces, such as one after a trailing colon, are skipped.
            for (name in enabled.split(':')) {
                if (name.isNotBlank()) {
                    list.add(name)
                }
            }
        }
        return list
    }
}
