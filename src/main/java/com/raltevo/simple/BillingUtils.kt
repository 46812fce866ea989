package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager

/** Checks made before a network request or a payment. */
object BillingUtils {

    /** Whether the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // activeNetworkInfo is deprecated but still answers. No active network gives false.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
