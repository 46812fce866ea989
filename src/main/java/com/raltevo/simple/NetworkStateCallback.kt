package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network

/**
 * Keeps owner.networkAvailable (or, for the phone-login module, networkState.isConnected) in step
 * with the latest network callback; whichever of onAvailable/onLost fires last wins.
 */
class NetworkStateCallback private constructor(private val target: Any) : ConnectivityManager.NetworkCallback() {

    constructor(owner: ApiHolder) : this(owner as Any)

    constructor(networkState: NetworkState) : this(networkState as Any)

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val owner = target as? ApiHolder
        if (owner != null) owner.networkAvailable = true
        val networkState = target as? NetworkState
        // Only the latest available or lost event decides the flag; it is not a count of networks.
        if (networkState != null) networkState.isConnected = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        val owner = target as? ApiHolder
        if (owner != null) owner.networkAvailable = false
        val networkState = target as? NetworkState
        if (networkState != null) networkState.isConnected = false
    }
}
