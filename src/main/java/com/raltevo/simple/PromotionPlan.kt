package com.raltevo.simple

/**
 * The promotion plan the report server assigns to this install (PromotionPlanLoader reads it from
 * the "/abevent" answer); a cid of 0 means none was assigned.
 */
class PromotionPlan {
    /**
     * Stays 0 until it is set, so an unread plan reads as none assigned.
     */
    var cid: Int = 0
}
