/*
 * Handles the two actions of a row's popup menu for one saved translation. Confirm copies the
 * translated text and shows a toast. Cancel opens a delete confirmation, and DeleteConfirmListener
 * receives the fragment, the row position and the bean.
 */
package com.raltevo.simple.module.collect

import com.raltevo.simple.ClipboardHelper
import com.raltevo.simple.ConfirmDialogFragment
import com.raltevo.simple.DeleteConfirmListener
import com.raltevo.simple.R
import com.raltevo.simple.ResourceUtils
import com.raltevo.simple.ToastHelper
import com.raltevo.simple.VoiceTranslatePopup
import com.raltevo.simple.database.bean.TextTransCollectBean

class CollectItemMenuListener(
    private val bean: TextTransCollectBean,
    private val fragment: HomeCollectFragment,
    private val position: Int
) : VoiceTranslatePopup.PopupActionListener {

    /**
     * Only dstContent, the translated side, goes to the clipboard.
     */
    override fun onConfirm() {
        ClipboardHelper.copy(ResourceUtils.getContext(), bean.dstContent)
        ToastHelper.showResourceToast(R.string.toast_text_copied)
    }

    /**
     * Nothing is deleted here; the dialog is shown in the fragment's child manager and deletion
     * waits for its confirm listener.
     */
    override fun onCancel() {
        // 删除提示
        val dialog = ConfirmDialogFragment()
        dialog.setTitle(fragment.getString(R.string.warning_history_delete))
        dialog.setOnConfirmListener(DeleteConfirmListener(fragment, position, bean))
        dialog.show(fragment.childFragmentManager, null)
    }
}
