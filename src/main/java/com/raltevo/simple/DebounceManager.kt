package com.raltevo.simple

import java.util.concurrent.ConcurrentHashMap

/**
 * Shared state of the throttled click listeners: per view key, the time until which further clicks
 * are dropped.
 */
object DebounceManager {
    /**
     * A ConcurrentHashMap, so neither a null key nor a null time may be stored.
     */
    @JvmField
    val expiryTimes: MutableMap<String, Long> = ConcurrentHashMap()
}
