/*
 * Reads per-SKU VIP countdown values from the "VipCountDownTime" preferences, keyed by SKU id.
 */
package com.raltevo.simple

object VipCountdownStore : PreferenceStore() {
    override fun getPreferenceName(): String {
        return "VipCountDownTime"
    }

    /**
     * Returns the stored start time plus the countdown length. Example: 1000 plus 500 gives 1500.
     * Each missing key counts as -1, so with neither key present the result is -2.
     */
    fun getRemainingTime(skuId: String): Long {
        val startTime = preferences().getLong("MyStartTime_$skuId", -1)
        val countdownTime = preferences().getLong("MyCountdownTime_$skuId", -1)
        return startTime + countdownTime
    }

}
