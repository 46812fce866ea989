/*
 * Handles a click on a back control of the document translation history screen: mode 0 closes the
 * activity, and any other mode empties the history list instead.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackClickListener(
    val activity: DocumentTranslationHistoryActivity,
    val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Resets paging to page 1 and drops the adapter's items. Then, on the main thread,
                // it redraws the now empty list and clears the stored history through historyDao.
                activity.lifecycleScope.launch {
                    activity.viewModel.pageNo = 1
                    activity.adapter?.items?.clear()
                    withContext(Dispatchers.Main) {
                        activity.adapter?.notifyDataSetChanged()
                        activity.historyDao.clear()
                    }
                }
            }
        }
    }
}
