package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(private val networkState: NetworkState) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Only the latest available or lost event decides the flag; it is not a count of networks.
        networkState.isConnected = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        networkState.isConnected = false
    }
}
