package com.raltevo.simple

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat

/** Runtime permission checks, the reporting gate of [PermissionChecker2], and a trace log. */
object PermissionChecker {
    /**
     * A null context counts as not granted.
     */
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Same answer as hasPermission.
     */
    @JvmStatic
    fun isGranted(context: Context?, permission: String): Boolean = hasPermission(context, permission)

    /**
     * Asks whether this is the reporting process; no permission is checked.
     */
    @JvmStatic
    fun check(context: Context?, processName: String?): Boolean = PermissionChecker2.check(context, processName)

    /** One debug line marking where [tag]'s code has got to. */
    @JvmStatic
    fun trace(tag: String) {
        Log.d("PermissionChecker", tag)
    }
}
