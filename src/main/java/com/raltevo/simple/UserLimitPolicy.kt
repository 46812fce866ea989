package com.raltevo.simple

import com.base.subscribe.UserManager

/**
 * What a user may use without VIP and whether the VIP entry is offered. Quota decisions go
 * through VipGate, so VIP status and the three free uses stay the only ways in.
 */
object UserLimitPolicy {

    /**
     * Returns the object itself, so callers can reach these checks through a property.
     */
    val policy: UserLimitPolicy
        get() = this

    /** VIP, or free uses left. */
    fun isAllowed(): Boolean = VipGate.hasFreeQuota()

    /** The VIP entry (banner, dialog) is offered to users who are not VIP. */
    fun canShowVipEntry(): Boolean = !UserManager.isVip()

    /**
     * Same rule as canShowVipEntry, under another name.
     */
    fun shouldShowVipEntry(): Boolean = canShowVipEntry()

    /**
     * Same rule as canShowVipEntry, under another name.
     */
    fun isEntryEnabled(): Boolean = canShowVipEntry()

    /** A VIP user has no time limit to count down, so the countdown and entry are dropped. */
    fun isTimeLimited(): Boolean = UserManager.isVip()

    /**
     * Seconds left of the free offer countdown on the home page. No offer end is stored, so
     * none is left and the page shows the "offer ended" area.
     */
    fun getRemainingFreeTime(): Long = 0L
}
