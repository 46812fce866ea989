/*
 * One listener class serves three actions of the simultaneous translation fragment, chosen by
 * kind.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousClickListener(
    private val fragment: SimultaneousTranslationFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 stops recognition, saves the current source and translated text as an entry,
            // then refreshes the views.
            0 -> {
                val fragment = fragment
                fragment.stopRecognition()
                fragment.addEntry(
                    fragment.currentEntity.srcContent,
                    fragment.currentEntity.dstContent
                )
                fragment.updateViewState()
            }

            // Kind 1 passes the text built from the selected items to copyText, skipping it when
            // the text is empty or the context is null.
            1 -> {
                val fragment = fragment
                val context = fragment.context
                if (context != null) {
                    val text = fragment.processSelectedItems()
                    if (text.isNotEmpty()) {
                        ResourceUtils.copyText(context, text)
                    }
                }
            }

            else -> {
                val fragment = fragment
                try {
                    fragment.showLanguagePicker(
                        true, fragment.selectedLanguage!!.language
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
