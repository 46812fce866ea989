package com.raltevo.simple

import android.os.Build

/** The device manufacturer. */
object ManufacturerProvider : () -> String {
    /**
     * Read from Build on every call; the value is fixed for a device.
     */
    override fun invoke(): String = Build.MANUFACTURER
}
