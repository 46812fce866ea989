/*
 * Handles one toolbar click, choosing the work by the action code set at construction: 0 finishes
 * the activity, 1 swaps languages, 2 removes selected entries, and any other code shows the
 * language picker.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class ToolbarClickListener(
    private val fragment: SimultaneousTranslationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                // Swaps only when a selected language exists: the old default becomes the
                // selection and both labels are refreshed.
                val tempLanguage = fragment.selectedLanguage
                if (tempLanguage != null) {
                    val oldDefault = fragment.defaultLanguage
                    fragment.selectedLanguage = oldDefault
                    fragment.defaultLanguage = tempLanguage
                    fragment.updateLanguageLabel(true, oldDefault!!)
                    fragment.updateLanguageLabel(false, fragment.defaultLanguage)
                }
            }
            2 -> {
                val items = fragment.adapter.entities
                // Walks backward so removing an index does not shift items not yet visited; each
                // removal also rebinds the remaining rows from position 0.
                for (i in items.size - 1 downTo 0) {
                    if (items.get(i).isSelect) {
                        items.removeAt(i)
                        fragment.adapter.notifyItemRemoved(i)
                        fragment.adapter.notifyItemRangeChanged(0, items.size)
                    }
                }
                fragment.entityList.clear()
            }
            else -> {
                fragment.showLanguagePicker(false, fragment.defaultLanguage.language)
            }
        }
    }
}
