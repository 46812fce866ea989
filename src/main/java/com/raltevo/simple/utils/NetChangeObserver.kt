/*
 * Tracks network connectivity for a lifecycle owner by registering a connectivity callback on
 * every resume and unregistering it on every pause, so network events only arrive while the owner
 * is in the foreground. The observer adds itself to the owner's lifecycle when constructed and
 * removes itself on destroy, also clearing main-handler messages posted under a fixed token. The
 * callback object is given this instance; status, networkType, listener and lastNotifyTime are
 * public and mutable, and nothing in this class changes them after initialization. isConnected
 * answers on demand from the active network and does not depend on the callback.
 */
package com.raltevo.simple.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.MainHandlerHolder

class NetChangeObserver(owner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * Null when the context holder has no context yet; then no callback is created and every
     * registration step below is skipped.
     */
    @JvmField
    var connectivityManager =
        AppContextHolder.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    @JvmField
    var status: ConnectionStatus = ConnectionStatus.STATUS_INIT
    @JvmField
    var networkType: NetworkType = NetworkType.NETWORK_NO
    var lastNotifyTime: Long = 0L
    @JvmField
    var listener: NetworkStateListener? = null

    init {
        if (connectivityManager != null) {
            // Built only when a manager exists, so the later null checks on networkCallback also
            // cover a missing manager.
            networkCallback = NetworkChangeCallback(this)
        }
        owner.lifecycle.addObserver(this)
    }

    fun log(s: String) {
        // Logging hook; intentionally empty.
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops pending main-thread runnables and messages posted with this exact string token;
        // anything posted under another token stays queued.
        MainHandlerHolder.mainHandler.removeCallbacksAndMessages("NetChangeObserver2")
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Pairs with onResume, so each register is matched by one unregister across repeated
     * foreground cycles.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        log("onPause")
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager?.unregisterNetworkCallback(networkCallback!!)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        log("onResume")
        if (connectivityManager != null && networkCallback != null) {
            // Below API 24 there is no default-network callback, so a request limited to Wi-Fi or
            // cellular is registered; from API 24 the callback follows whichever network is the
            // system default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build(), networkCallback!!
                )
            } else {
                connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * False when there is no manager, no active network or no capabilities; a network on any other
     * transport, such as Ethernet, also counts as not connected.
     */
    fun isConnected(): Boolean =
        connectivityManager?.run {
            // The inner run keeps a null capabilities object, and comparing each result with true
            // turns that null into false.
            getNetworkCapabilities(activeNetwork).run {
                this?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        this?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            }
        } ?: false

    interface NetworkStateListener {
        fun onNetworkAvailable(type: NetworkType)
        fun onNetworkTypeChanged(type: NetworkType)
        fun onNetworkLost()
    }

    enum class ConnectionStatus {
        STATUS_INIT, STATUS_OK, STATUS_NO
    }

    enum class NetworkType {
        NETWORK_MOBILE, NETWORK_WIFI, NETWORK_NO
    }
}
