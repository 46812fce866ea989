package com.raltevo.simple

/** Clears the tab selection once the screen opened by [ShowDelayedRunnable] is shown. */
internal class DelayedAction(
    private val activity: MainActivity,
    private val action: Int
) : Runnable {
    /**
     * Any action other than 0, negatives included, clears the second tab.
     */
    override fun run() {
        // Action 0 follows simultaneous translation (fifth tab), anything else document translation
        // (second tab).
        when (action) {
            0 -> activity.setFifthTabSelected(false)
            else -> activity.setSecondTabSelected(false)
        }
    }
}
