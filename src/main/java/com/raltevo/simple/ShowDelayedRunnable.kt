/*
 * Carries out one of three actions on a MainActivity, chosen by the action code. Code 0 and any
 * code other than 1 each open a translation screen, then post a DelayedAction to the main handler
 * half a second later. Code 1 only clears the fifth tab selection.
 */
package com.raltevo.simple

import android.content.Intent
import com.raltevo.simple.module.document.DocumentTransActivity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity

internal class ShowDelayedRunnable(
    private val activity: MainActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (null != activity) {
                    activity.startActivity(
                        Intent(
                            activity,
                            SimultaneousTranslationActivity::class.java
                        )
                    )
                }
                // The follow-up keeps code 0 and runs 500 ms after the start request.
                MainHandlerHolder.handler.postDelayed(
                    DelayedAction(activity, 0),
                    500L
                )
            }

            1 -> {
                activity.setFifthTabSelected(false)
            }

            else -> {
                if (null != activity) {
                    activity.startActivity(
                        Intent(
                            activity,
                            DocumentTransActivity::class.java
                        )
                    )
                }
                // Every code except 0 and 1 ends here with DelayedAction code 2, so codes 2 and 7
                // behave alike.
                MainHandlerHolder.handler.postDelayed(
                    DelayedAction(activity, 2),
                    500L
                )
            }
        }
    }
}
