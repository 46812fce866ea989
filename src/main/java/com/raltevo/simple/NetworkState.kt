package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Network state of the phone-login module: the network type sent as the "ntt" header and logged by
 * the login pages, and [isConnected], kept by a [NetworkStateCallback].
 */
class NetworkState {

    /**
     * Volatile, so a read on another thread sees the last write made by this getter or by the
     * callback.
     */
    @Volatile
    var isConnected: Boolean = false

    /** "wifi", "ethernet", "2g" / "3g" / "4g" / "5g" for mobile data, "none" without a network. */
    @Suppress("DEPRECATION")
    fun getNetWorkType(): String {
        val manager = PhoneLoginHelper.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "none"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // Updated only as a side effect of reading the type. With no manager or no active network,
        // the previous value stays.
        isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            // Wi-Fi and ethernet are checked before cellular, so a device on both reports the
            // first match.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType()
            else -> "unknown"
        }
    }

    @Suppress("DEPRECATION")
    private fun mobileType(): String {
        val telephony = PhoneLoginHelper.application
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return "mobile"
        // Reading the type can need phone-state permission; without it the answer is plain
        // "mobile".
        val type = try {
            telephony.networkType
        } catch (e: SecurityException) {
            return "mobile"
        }
        // Any type not listed, such as UMTS or HSPA, falls through to "3g".
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "mobile"
            else -> "3g"
        }
    }

    companion object {
        /**
         * Created on first access; the default lazy mode is synchronized, so only one instance is
         * made.
         */
        @JvmField
        val instance: Lazy<NetworkState> = lazy(NetworkStateFactory)
    }
}
