package com.raltevo.simple.module.history

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.ClipboardHelper
import com.raltevo.simple.ConfirmDialogFragment
import com.raltevo.simple.R
import com.raltevo.simple.TextHistoryRepo
import com.raltevo.simple.ToastHelper
import com.raltevo.simple.VoiceTranslatePopup
import com.raltevo.simple.database.bean.TextTransHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Long-press menu of one text history row: confirm copies the translation, cancel asks before
 * deleting the entry from the database and the list.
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
            .setOnConfirmListener { delete() }
            .showIn(activity)
    }

    private fun delete() {
        // A row that is playing stops first, so no callback refers to a removed row.
        if (position == activity.currentPlay.pos) {
            activity.stopPlayback()
        }
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { TextHistoryRepo.getDao().delete(bean) }
            activity.adapter?.removeItem(position)
            if ((activity.adapter?.itemCount ?: 0) == 0) {
                activity.binding?.listContainer?.visibility = View.GONE
                activity.binding?.emptyText?.visibility = View.VISIBLE
            }
        }
    }
}
