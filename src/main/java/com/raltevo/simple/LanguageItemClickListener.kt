/*
 * A single click handler shared by two language dialogs. The constructor used sets kind, which
 * selects how a tapped Language is reported and when the dialog closes.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.bean.Language

class LanguageItemClickListener: HistoryAdapterListener<Language> {

    private val kind: Int
    private val host: Any

    constructor(dialog: BottomDialog) {
        this.kind = 0
        this.host = dialog
    }

    constructor(dialog: LanguageChoiceDialog) {
        this.kind = 1
        this.host = dialog
    }

    override fun onItemClick(
        parent: View,
        itemViewHolder: ItemViewHolder,
        item: Language,
        position: Int
    ) {
        // Tapping the already-selected language only dismisses the dialog, unless it is
        // auto-detect. Any unselected item, or a selected auto-detect item, is reported with false
        // and then the dialog is dismissed.
        if (kind == 0) {
            val dialog = host as BottomDialog
            if (item.isSelected()) {
                if (!LanguageHelper.getInstance().isAutoDetect(item.language)) {
                    dialog!!.dismiss()
                    return
                }
            }

            // 点击了item
            dialog!!.listener?.onLanguageSelected(false, item)
            dialog.dismiss()
        } else {
            // Only an unselected item is reported, with true. The dialog is dismissed in every
            // case.
            val dg = host as LanguageChoiceDialog
            if (!item.isSelected()) {
                dg.listener?.onSelected(true, item)
            }
            dg.dismiss()
        }
    }
}
