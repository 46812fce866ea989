package com.raltevo.simple

/** Build flags. */
object BuildConfigs {
    /** Debug builds show every optional hint. */
    @JvmField
    val TYPE_DEBUG: Boolean = false
}
