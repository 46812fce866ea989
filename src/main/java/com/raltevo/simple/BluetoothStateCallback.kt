package com.raltevo.simple

/**
 * Bluetooth SCO audio route changes seen by [BluetoothScoController].
 */
interface BluetoothStateCallback {
    fun onBluetoothAudioConnected()

    /**
     * The counterpart of onBluetoothAudioConnected, for when SCO audio stops being routed.
     */
    fun onBluetoothAudioDisconnected()
}
