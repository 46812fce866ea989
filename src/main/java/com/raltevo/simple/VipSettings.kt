package com.raltevo.simple

import com.base.subscribe.UserManager

/** The VIP check the text page makes before offering the paywall on its own. */
object VipSettings {

    /** Whether the user is VIP, so no paywall is offered. */
    @JvmStatic
    fun check(): Boolean = UserManager.isVip()
}
