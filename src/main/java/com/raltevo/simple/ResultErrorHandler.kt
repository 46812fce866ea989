/*
 * Error callback for the collect-and-history result screen that unselects the favorite button for
 * any throwable.
 */
package com.raltevo.simple

import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

internal class ResultErrorHandler(
    private val activity: CollectAndHistoryResultActivity
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        activity.binding?.favoriteButton?.isSelected = false
    }
}
