/*
 * Handles the two popup actions for a text-translation history item. Cancel deletes the entry and
 * updates the page's list; confirm copies the translation or sends non-VIP users to a subscription
 * page. The page supplies the coroutine scope, adapter and binding, and the adapter position given
 * at construction is the one removed.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import kotlinx.coroutines.launch

class TextHistoryItemActions(
    private val view: View,
    private val bean: TextTransHistoryBean,
    private val lifecycleOwner: TextTranslationPage,
    private val position : Int,
) : VoiceTranslatePopup.PopupActionListener {
    override fun onCancel() {
        lifecycleOwner.lifecycleScope
            .launch {
                // Runs in the page's lifecycle scope, so it is cancelled if the page is destroyed;
                // the database row goes first, then the adapter item.
                TextHistoryRepo.getDao().delete(bean)
                // Captured before removal: after removeItem the count drops, so checking afterwards
                // would test for zero instead of one.
                val s = lifecycleOwner.historyAdapter?.itemCount == 1
                lifecycleOwner.historyAdapter?.removeItem(position)
                // Hide the history list once its last item is removed
                if (s) {
                    lifecycleOwner.binding?.historyList?.visibility = View.GONE
                }
            }
    }

    override fun onConfirm() {
        if (!UserManager.isVip()) {
            val context = view.context
            if (UserManager.isVip()) {
                val intent = Intent(context, VipStatusActivity::class.java)
                intent.putExtra("fromSource", "text_translator")
                context.startActivity(intent)
            } else {
                val intent = Intent(context, SubMultiProductsActivity::class.java)
                if (context !is Activity) {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("fromSource", "text_translator")
                context.startActivity(intent)
            }
        } else {
            // VIP users copy the translated text (dstContent) and see a confirmation toast.
            ClipboardHelper.copy(view.getContext(), bean.dstContent)
            ToastHelper.showResourceToast(R.string.app_copy)
        }

    }
}
