package com.raltevo.simple

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.io.InputStream

/**
 * Checks the report SDK runs before it reports: the reporting gate (see [PermissionChecker2]) and
 * the device probes SubInitManager reports (system properties, root, shell output).
 */
object ShowReportChecker {

    /** Reporting happens only in the process named [processName] (the main process when null). */
    @JvmStatic
    fun check(context: Context?, processName: String?): Boolean = PermissionChecker2.check(context, processName)

    /** A system property read through android.os.SystemProperties; null when absent, empty or unreadable. */
    @JvmStatic
    fun getProperty(name: String): String? {
        return try {
            // Reached by reflection. Any failure returns null rather than throwing.
            val clazz = Class.forName("android.os.SystemProperties")
            val value = clazz.getMethod("get", String::class.java).invoke(null, name) as? String
            // An empty property and an absent one look alike: both return null.
            if (TextUtils.isEmpty(value)) null else value
        } catch (e: Exception) {
            null
        }
    }

    /** True when an su binary sits in one of the usual places. */
    @JvmStatic
    fun isRooted(): Boolean {
        val paths = arrayOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"
        )
        // Only file existence is checked; if none of the paths exists, the result is false.
        return paths.any { File(it).exists() }
    }

    /** Reads the whole stream as text; null when it is empty or fails. */
    @JvmStatic
    fun readStream(input: InputStream): String? {
        return try {
            // Reads to the end into memory and does not close the stream, which stays the caller's
            // to close.
            val text = input.readBytes().toString(Charsets.UTF_8)
            if (text.isEmpty()) null else text
        } catch (e: Exception) {
            null
        }
    }
}
