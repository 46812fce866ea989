/*
 * Looks up the system ConnectivityManager through the application context, and offers one shared
 * monitor built on first use.
 */
package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import java.util.Objects
import kotlin.LazyThreadSafetyMode

class NetworkMonitor {

    /**
     * Null when the service lookup returns nothing, in which case init skips every query.
     */
    @JvmField
    val connectivityManager =
            ContextCompat.getSystemService(AppContextHolder.get(), ConnectivityManager::class.java)

    init {
        connectivityManager?.let {
            // Each safe call ends the chain without error when there is no capabilities object for
            // the active network.
            it.getNetworkCapabilities(it.activeNetwork)?.let { networkCapabilities ->
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // Callback object is created but not registered
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Objects.requireNonNull(this@NetworkMonitor)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Objects.requireNonNull(this@NetworkMonitor)
            }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy: the first caller on any thread builds the monitor, and every later
         * caller gets that same object.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkMonitor() }
    }
}
