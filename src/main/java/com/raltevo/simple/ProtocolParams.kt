/*
 * Holds the user and privacy protocol URLs as a value. Two instances are equal when both URLs
 * match, the hash combines both URLs with a factor of 31, and toString prints both.
 */
package com.raltevo.simple

class ProtocolParams(val userProtocolUrl: String, val privacyProtocolUrl: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtocolParams) return false
        if (userProtocolUrl != other.userProtocolUrl) return false
        if (privacyProtocolUrl != other.privacyProtocolUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userProtocolUrl.hashCode()
        result = 31 * result + privacyProtocolUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProtocolParams(userProtocolUrl=$userProtocolUrl, privacyProtocolUrl=$privacyProtocolUrl)"
    }
}
