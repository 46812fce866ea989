package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.NetworkInterface

/**
 * Tells whether traffic goes through a VPN.
 */
object VpnChecker {

    /**
     * True when an interface that is up is a tunnel (tun or ppp).
     */
    @JvmStatic
    fun hasVpnInterface(): Boolean {
        return try {
            // Null when the device reports no interfaces, which is read as no VPN.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            for (networkInterface in interfaces) {
                val name = networkInterface.name ?: continue
                // Only the name prefix is checked, so any interface that is up and named like tun0
                // or ppp0 counts.
                if (networkInterface.isUp && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            // A SocketException or any other failure is read as no VPN.
            false
        }
    }

    /**
     * True when the active network is a VPN.
     */
    @JvmStatic
    fun isVpnConnected(context: Context): Boolean {
        // activeNetwork needs API 23 and the network-state permission. A SecurityException lands
        // in the catch.
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            // No active network, or no capabilities for it, is read as no VPN.
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } catch (e: Exception) {
            false
        }
    }
}
