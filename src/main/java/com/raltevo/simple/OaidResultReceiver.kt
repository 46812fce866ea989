package com.raltevo.simple

/** The identifier read: whether the device supports it, and the identifier (null if not). */
interface OaidResultReceiver {
    /**
     * When supported is false, oaid is null, so check supported first.
     */
    fun onResult(supported: Boolean, oaid: String?)
}
