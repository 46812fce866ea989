/*
 * Gson-mapped pair of coin counts, a running total and today's amount, each a non-null Long.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class Coin(
    @SerializedName("totalCoin")
    var totalCoin: Long,
    @SerializedName("todayCoin")
    var todayCoin: Long,
) {
    override fun toString(): String {
        return "Coin(totalCoin=$totalCoin, todayCoin=$todayCoin)"
    }
}
