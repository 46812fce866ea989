package com.raltevo.simple

/**
 * VIP-related events on the [EventBusCore]: whether the user can pay by the offered methods, and
 * the subscription (VIP) state.
 */
sealed class VipStatusEvent {

    /**
     * Carries the payment-method answer, read through isSupport(). It is fixed once built.
     */
    class QueryUserSupportPayTypeEvent(private val support: Boolean) : VipStatusEvent() {
        fun isSupport(): Boolean = support
    }

    /**
     * Holds the VIP state at the time of posting. It never changes afterwards.
     */
    class SubscribeStateEvent(private val vip: Boolean) : VipStatusEvent() {
        fun isVip(): Boolean = vip
    }
}
