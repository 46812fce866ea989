/*
 * Turns a view click into a ViewClickTarget action on the page's view model, if there is one.
 */
package com.raltevo.simple

import android.view.View

class TextTranslationClickHandler(private val parent: TextTranslationPage) : Function1<View, Unit> {
    override fun invoke(it: View) {
        parent.viewModel?.handleViewAction(TextTranslationAction.ViewClickTarget)
    }

}
