package com.raltevo.simple

import android.os.Build

/** The device brand, e.g. "HUAWEI". */
object PhoneBrandProvider : () -> String {
    /**
     * Read on every call; fixed for the device.
     */
    override fun invoke(): String = Build.BRAND
}
