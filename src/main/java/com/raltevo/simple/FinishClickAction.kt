/*
 * Click handler that finishes the collect-and-history result activity, closing that screen
 * whenever a view it is attached to is clicked.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

class FinishClickAction(private val activity: CollectAndHistoryResultActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.finish()
    }
}
