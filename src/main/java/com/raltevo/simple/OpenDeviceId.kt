package com.raltevo.simple

import android.content.Context
import android.content.ServiceConnection

/**
 * The device-identifier (OAID) service binding: the bound [service], the [context] it was bound
 * from and its [connection]. [OaidListener] gets the binding once the service is connected.
 */
class OpenDeviceId(@JvmField var context: Context?, @JvmField val connection: ServiceConnection) {

    /** The identifier service once bound; null after unbinding. */
    @JvmField
    var service: IdService? = null

    /**
     * Whether the identifier is available on this device, and the identifier itself, which may be
     * null.
     */
    interface IdService {
        fun isSupported(): Boolean

        fun getOaid(): String?
    }

    interface OaidListener {
        fun onOaidResult(result: Any?, openDeviceId: OpenDeviceId)
    }
}
