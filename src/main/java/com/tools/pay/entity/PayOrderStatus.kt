/*
 * Gson-mapped result of a pay order query, carrying a numeric pay status, a string signing status
 * and agreement identifiers. Two helpers turn the raw codes into yes/no answers.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class PayOrderStatus {
    companion object{
        //未签约 UN_SIGN
        //已签约 NORMAL
        //签约中 START
        const val SIGN_STATUS_UN_SIGN = "UNSIGN"
        const val SIGN_STATUS_NORMAL = "NORMAL"
        const val SIGN_STATUS_START = "START"

        const val PAY_ORDER_SUCCESS = 1

        const val PAY_ORDER_FAIL = 2
    }
    @SerializedName("skuPayOrderId")
    var skuPayOrderId: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("signStatus")
    var signStatus : String? = null

    @SerializedName("agreementNo")
    var agreementNo : String? = null

    @SerializedName("userSignId")
    var userSignId : String? = null

    /**
     * Only status 1 is success; the default 0 and PAY_ORDER_FAIL (2) both return false.
     */
    fun isPaySuccess(): Boolean {
        return this.status == PAY_ORDER_SUCCESS
    }

    /**
     * Only "NORMAL" counts as signed; "UNSIGN", "START" or null all return false.
     */
    fun isSignSuccess(): Boolean {
        return this.signStatus == SIGN_STATUS_NORMAL
    }
}
