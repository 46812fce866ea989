/*
 * Sends the view model a collect action carrying the inverse of the clicked view's selection;
 * nothing happens without a view model.
 */
package com.raltevo.simple

import android.view.View

class ToggleSelectListener2(private val host: TextTranslationPage) : (View) -> Unit {
    override fun invoke(view: View) {
        host.viewModel?.run {
            handleViewAction(
                ViewClickEvents.ResultCollectAction(
                    !view.isSelected
                )
            )
        }
    }
}
