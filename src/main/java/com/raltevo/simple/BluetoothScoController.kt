package com.raltevo.simple

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Routes recording through a Bluetooth headset's SCO link while running, and reports when that
 * audio link comes up or goes down. Without a headset nothing changes and nothing is reported.
 */
class BluetoothScoController(
    context: Context,
    private val callback: BluetoothStateCallback
) {
    private val appContext: Context = context.applicationContext ?: context
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    @Volatile
    var isRunning = false
        private set

    /**
     * A disconnect is reported only after a connect, so the sticky "disconnected" state delivered
     * on registration is not taken for a change.
     */
    private var scoConnected = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)) {
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                    if (!scoConnected) {
                        scoConnected = true
                        callback.onBluetoothAudioConnected()
                    }
                }

                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                    if (scoConnected) {
                        scoConnected = false
                        callback.onBluetoothAudioDisconnected()
                    }
                }
            }
        }
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        appContext.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
        val manager = audioManager ?: return
        if (manager.isBluetoothScoAvailableOffCall) {
            try {
                manager.startBluetoothSco()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stop() {
        if (!isRunning) return
        isRunning = false
        try {
            appContext.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
        scoConnected = false
        audioManager?.stopBluetoothSco()
    }
}
