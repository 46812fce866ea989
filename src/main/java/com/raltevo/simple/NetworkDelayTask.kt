package com.raltevo.simple

import com.raltevo.simple.utils.NetChangeObserver
import com.raltevo.simple.utils.NetworkChangeCallback

/**
 * Tells the network listener, one second after the change, that the network came back (kind 0) or
 * that its type changed while connected (any other kind).
 */
class NetworkDelayTask(
    private val callback: NetworkChangeCallback,
    private val networkType: NetChangeObserver.NetworkType,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The listener may be cleared during the delay; then the task does nothing.
        val listener = callback.observer.listener ?: return
        // Only 0 means available; every other kind reports a type change.
        if (kind == 0) {
            listener.onNetworkAvailable(networkType)
        } else {
            listener.onNetworkTypeChanged(networkType)
        }
    }
}
