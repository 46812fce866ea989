package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network

/**
 * Keeps owner.networkAvailable in step with the latest network callback; whichever of
 * onAvailable/onLost fires last wins.
 */
class NetworkStateCallback(private val owner: ApiHolder) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.networkAvailable = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        owner.networkAvailable = false
    }
}
