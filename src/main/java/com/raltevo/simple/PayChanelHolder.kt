package com.raltevo.simple

import com.base.subscribe.bean.PayChanelConfig

/**
 * The pay channels of the product dialogs and pages: set by VipExpireDialog.newInstance and read
 * by the dialog and the multi-product SKU loader. Defaults to Alipay (1) and WeChat (0).
 */
object PayChanelHolder {
    /**
     * One shared, mutable value: a new config is seen by every later reader.
     */
    @JvmStatic
    var config: PayChanelConfig = PayChanelConfig(mutableListOf(0, 1))
}
