package com.raltevo.simple

import com.raltevo.simple.utils.NetChangeObserver
import com.raltevo.simple.utils.NetworkChangeCallback

/**
 * Runs one of several deferred main-thread actions; the constructor chosen sets kind and target.
 */
class DispatchRunnable private constructor(private val kind: Int, private val target: Any) : Runnable {

    /** The network went away: record it and tell the listener, if any. */
    constructor(callback: NetworkChangeCallback) : this(0, callback)

    override fun run() {
        when (kind) {
            else -> {
                val observer = (target as NetworkChangeCallback).observer
                observer.status = NetChangeObserver.ConnectionStatus.STATUS_NO
                observer.networkType = NetChangeObserver.NetworkType.NETWORK_NO
                observer.listener?.onNetworkLost()
            }
        }
    }
}
