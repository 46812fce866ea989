/*
 * Handles a click on a document translation history row, and the action depends on which
 * constructor was used. The holder-first constructor sets type 0, which opens the result screen.
 * The activity-first constructor sets type 1, which deletes the entry.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import com.raltevo.simple.module.document.HistoryItemBinder.HistoryDeleteCoroutine
import kotlinx.coroutines.launch

class HistoryClickListener private constructor(
    @JvmField val type: Int,
    @JvmField val activity: DocumentTranslationHistoryActivity,
    @JvmField val holder: ItemViewHolder
) : View.OnClickListener {
    constructor(holder: ItemViewHolder, activity: DocumentTranslationHistoryActivity) :
            this(0, activity, holder)

    constructor(activity: DocumentTranslationHistoryActivity, holder: ItemViewHolder) :
            this(1, activity, holder)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Each !! throws if the model is null or any of the four fields is null. The
                // result screen is therefore only started when all four values are present.
                val historyBean = holder.getModel() as DocumentTransHistoryBean?
                DocTransResultActivity.start(
                    context = activity,
                    srcPreviewUrl = historyBean!!.srcContent!!,
                    targetPreviewUrl = historyBean.dstContent!!,
                    transUrl = historyBean.dstDownloadUrl!!,
                    fileName = historyBean.dst_filename!!
                )
            }
            else -> {
                // The delete work runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch(block = HistoryDeleteCoroutine(holder, activity))
            }
        }
    }
}
