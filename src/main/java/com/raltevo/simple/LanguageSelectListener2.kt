/*
 * Routes a click on a language list item to the dialog that built this listener. The chosen
 * constructor sets kind, and onItemClick casts view back to that dialog type.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.bean.Language

class LanguageSelectListener2 : HistoryAdapterListener {

    // 0 serves a LanguageSelectDialog, 1 a LanguagePickerDialog
    val kind: Int
    val view: Any

    constructor(view: LanguageSelectDialog) {
        kind = 0
        this.view = view
    }

    constructor(view: LanguagePickerDialog) {
        kind = 1
        this.view = view
    }

    override fun onItemClick(
        v: View,
        holder: ItemViewHolder,
        item: Any,
        index: Int
    ) {
        when (kind) {
            0 -> {
                val dialog = view as LanguageSelectDialog
                val language = item as Language
                // Tapping the language that is already selected only dismisses the dialog.
                // Otherwise the select dialog reports false and the picker reports true.
                if (!language.isSelected) {
                    dialog.selectListener?.onSelected(false, language)
                }
                dialog.dismiss()
            }
            else -> {
                val dialog = view as LanguagePickerDialog
                val language = item as Language
                if (!language.isSelected) {
                    dialog.languageSelectedListener?.onLanguageSelected(true, language)
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * Only delegates, so binding adds nothing here.
     */
    override fun onBind(holder: ItemViewHolder) {
        super.onBind(holder)
    }
}
