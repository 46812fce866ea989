/*
 * Item click listener shared by two language dialogs, with the dialog type fixed by constructor.
 * Clicking an unselected language notifies the dialog's listener, passing true from
 * LanguageSelectDialog and false from LanguageChoiceDialog. Either way the dialog is then
 * dismissed, so clicking the selected item only closes it.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.bean.Language

class LanguageClickAdapter : HistoryAdapterListener<Language> {

    constructor(dialog: LanguageSelectDialog) : this(0, dialog)

    constructor(dialog: LanguageChoiceDialog) : this(1, dialog)

    val mode: Int

    val owner: Any

    private constructor(mode: Int, owner: Any) : super() {
        this.mode = mode
        this.owner = owner
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, item: Language, position: Int) {
        // Only modes 0 and 1 can be constructed, so a nonzero mode always means
        // LanguageChoiceDialog.
        if (mode != 0) {
            val local = this.owner as LanguageChoiceDialog
            val transSelect = item as Language
            if (!transSelect.isSelected()) {
                val selListener = local.listener
                // A null listener skips the notification, but the dialog still closes.
                if (selListener != null) {
                    selListener.onSelected(false, transSelect)
                }
            }
            local.dismiss()
        } else {
            val local = this.owner as LanguageSelectDialog
            val sourceSelect = item as Language
            if (!sourceSelect.isSelected()) {
                val sourceSelectLis = local.selectListener
                if (sourceSelectLis != null) {
                    sourceSelectLis.onSelected(true, sourceSelect)
                }
            }
            local.dismiss()
        }
    }
}
