package com.tools.pay

import com.tools.pay.entity.User

/**
 * PaySdk 初始化完成回调（主线程）
 */
interface InitListener {
    fun onInitComplete(hasRegister: Boolean, user: User?)
}
