package com.raltevo.simple

/**
 * Told the new soft-keyboard height in pixels (0 when it is hidden); see
 * [StatusBarUtils.addKeyboardListener].
 */
fun interface ViewListener {
    /**
     * The only method, so a lambda can stand in for the listener.
     */
    fun onStep(height: Int)
}
