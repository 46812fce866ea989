/*
 * A click callback that sends the reverse-language action to the page's view model, and does
 * nothing if that view model is null.
 */
package com.raltevo.simple

import android.view.View

class ViewClickEmitter(private val textTranslatorFragment: TextTranslationPage):(View)->Unit {

    override fun invoke(view: View) {
        textTranslatorFragment.viewModel?.handleViewAction(ViewClickEvents.ReverseLanguageAction)
        }
    }
