/*
 * Routes a click on a document translation page by type: 0 finishes the fragment's host activity
 * if it has one, and any other value opens the fragment's language picker with its default source
 * language.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocumentTransFragment

class ClickHandler(private val fragment: DocumentTransFragment, private val type: Int): View.OnClickListener{
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    fragment.activity?.finish()
                }
                else -> {
                    fragment.showLanguagePicker(false, fragment.defaultSourceLanguage.language)
                }
            }
        }
    }
