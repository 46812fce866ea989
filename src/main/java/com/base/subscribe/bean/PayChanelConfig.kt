/*
 * Lists the payment channel ids a dialog allows, as plain integers.
 */
package com.base.subscribe.bean

import androidx.annotation.Keep

@Keep
data class PayChanelConfig(
    val supportPayChanelList: List<Int>
)
