package com.raltevo.simple.module.history

import com.raltevo.simple.ClipboardHelper
import com.raltevo.simple.ConfirmDialogFragment
import com.raltevo.simple.DeleteConfirmListener
import com.raltevo.simple.R
import com.raltevo.simple.ToastHelper
import com.raltevo.simple.VoiceTranslatePopup
import com.raltevo.simple.database.bean.TextTransHistoryBean

/**
 * Long-press menu of one text history row: confirm copies the translation, cancel asks before
 * deleting the entry from the database and the list (DeleteConfirmListener, history type).
 */
class HistoryItemActions(
    private val bean: TextTransHistoryBean,
    private val activity: TextTranslationHistoryActivity,
    private val position: Int
) : VoiceTranslatePopup.PopupActionListener {

    override fun onConfirm() {
        ClipboardHelper.copy(activity, bean.dstContent)
        ToastHelper.showResourceToast(R.string.toast_text_copied)
    }

    override fun onCancel() {
        ConfirmDialogFragment()
            .setTitle(activity.getString(R.string.warning_history_delete))
            .setOnConfirmListener(DeleteConfirmListener(activity, position, bean))
            .showIn(activity)
    }
}
