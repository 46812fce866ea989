/*
 * Gson-mapped holder for one authInfo string, which stays null when not set.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class AlipayAuthInfo(
    @SerializedName("authInfo")
    var authInfo: String? = null
) {
    override fun toString(): String {
        return "AlipayAuthInfo(authInfo=$authInfo)"
    }
}
