package com.raltevo.simple

/** State of one binding to the identifier service. */
class OaidConnection {
    /**
     * Starts false; each binding keeps its own flag in its own instance.
     */
    @JvmField
    var bound: Boolean = false
}
