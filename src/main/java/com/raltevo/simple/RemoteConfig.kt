package com.raltevo.simple

/**
 * Plan codes per plan type, from the pay backend's functional plan group (loaded at splash).
 */
object RemoteConfig {
    /**
     * Starts empty; lookups before the splash load find no code.
     */
    val planCodes: MutableMap<String, String> = mutableMapOf()
}
