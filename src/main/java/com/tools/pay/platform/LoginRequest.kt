/*
 * Login input: an optional Activity and untyped channel-specific data.
 */
package com.tools.pay.platform

import android.app.Activity

data class LoginRequest(
    val activity: Activity? = null,
    val data: Any? = null
)
