/*
 * Click callback that sends RetryClickAction to the owner's viewModel and is skipped when that is
 * null.
 */
package com.raltevo.simple

import android.view.View

internal class ViewClickHandler3(private val owner: TextTranslationPage) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.viewModel?.handleViewAction(ViewClickEvents.RetryClickAction)
    }
}
