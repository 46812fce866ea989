package com.raltevo.simple

/**
 * The device's advertising id (OAID) once the app has one; requests send [getAdId] as "adid".
 */
object AdIdHolder {

    /**
     * Volatile so an id set on one thread is seen by readers on others; empty counts as unset.
     */
    @Volatile
    @JvmStatic
    var adId: String? = null

    /** The advertising id, or [default] while none is known. */
    @JvmStatic
    fun getAdId(default: String): String = adId?.takeIf { it.isNotEmpty() } ?: default
}
