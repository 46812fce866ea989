package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tracks whether the device has a network: read once at creation, then kept current by a
 * [NetworkStateCallback] registered with the system.
 */
class ApiHolder {

    @Volatile
    var networkAvailable: Boolean = false

    /** The connectivity service, set once the context is ready. */
    var connectivityManager: ConnectivityManager? = null

    /** A callback still to be registered by SubInitManager; none, as init registers its own. */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        // Before the context is ready nothing is read or registered, and networkAvailable stays
        // false.
        if (AppContextHolder4.isReady) {
            val manager = AppContextHolder4.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            connectivityManager = manager
            if (manager != null) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // A null active network or null capabilities counts as no network.
                networkAvailable = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                try {
                    // Registration can throw, for example without the network-state permission;
                    // construction still succeeds.
                    manager.registerDefaultNetworkCallback(NetworkStateCallback(this))
                } catch (e: Exception) {
                    // Without the callback the state read above stays in place.
                }
            }
        }
    }

    fun isNetworkAvailable(): Boolean = networkAvailable

    companion object {
        @JvmField
        val instance: Lazy<ApiHolder> = lazy(DefaultViewModelFactory)
    }
}
