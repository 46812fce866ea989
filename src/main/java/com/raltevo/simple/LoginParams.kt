/*
 * Immutable holder of package, version, channel, tk, ch and login-flag values.
 */
package com.raltevo.simple

data class LoginParams(
    val pkg: String,
    val versionCode: Int,
    val versionName: String,
    val phoneChannel: String,
    val tk: String,
    val ch: String,
    val isLogined: Boolean,
) {

    /**
     * Output is labelled PhoneLoginParams rather than the class name.
     */
    override fun toString(): String =
        "PhoneLoginParams(pkg=$pkg, versionCode=$versionCode, versionName=$versionName, " +
                "phoneChannel=$phoneChannel, tk=$tk, ch=$ch, isLogined=$isLogined)"
}
