package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/** The application-wide scope ([AppScopes]) under the name the VIP pages and the discount helper use. */
object ScopeHolder {
    /**
     * This is a getter, so every read calls AppScopes.scope() again.
     */
    val scope: CoroutineScope
        get() = AppScopes.scope()
}
