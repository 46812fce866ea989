package com.raltevo.simple

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The reporting gate: events are reported only from the process named [processName] (the app's
 * main process, named after the package, when it is null), so a second process never double-reports.
 */
object PermissionChecker2 {
    @JvmStatic
    fun check(context: Context?, processName: String?): Boolean {
        context ?: return false
        // Null or empty means the default process, whose name equals the package name, e.g.
        // "com.example.app".
        val expected = if (processName.isNullOrEmpty()) context.packageName else processName
        return currentProcessName(context) == expected
    }

    @JvmStatic
    fun shouldReport(context: Context?, processName: String?): Boolean = check(context, processName)

    @JvmStatic
    fun isGranted(context: Context?, processName: String?): Boolean = check(context, processName)

    @JvmStatic
    fun isAllowed(context: Context?, processName: String?): Boolean = check(context, processName)

    private fun currentProcessName(context: Context): String? {
        // From API 28 the name comes from Application. Older versions search the running processes
        // for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        // Null when the list is unavailable or lacks this pid, so check returns false.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
