/*
 * Supplies the device model name from Build.MODEL as a function object.
 */
package com.raltevo.simple

import android.os.Build

object BuildModelLambda : () -> String? {
    override fun invoke(): String? {
        return Build.MODEL
    }
}
