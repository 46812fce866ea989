/*
 * Immutable value holding app identity, version, channel, policy page links, login secret and
 * style settings.
 */
package com.raltevo.simple

data class LoginConfig(
    val applicationId: String,
    val versionCode: Int,
    val versionName: String,
    val channel: String,
    val tk: String,
    val privacyUrl: String,
    val agreementUrl: String,
    val loginSecret: String,
    val styleInfo: LoginStyleInfo
)
