/*
 * Handles the two steps of clearing text translation history. Kind 0 shows a confirm dialog whose
 * confirm listener is a new instance of this class with kind 1. Any other kind stops playback,
 * clears every saved record, and then closes the activity.
 */
package com.raltevo.simple

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.raltevo.simple.module.history.TextTranslationHistoryActivity

import kotlinx.coroutines.launch

class TextHistoryClickListener(val activity: TextTranslationHistoryActivity, val actionId:Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(actionId){
            0->{
                activity.let { activity ->
                    val dialog = ConfirmDialogFragment().apply {
                        setTitle(activity.getString(R.string.delete_document_his_popup_title))
                        // Kind 1 routes the confirm click back into the else branch of this same
                        // listener.
                        setOnConfirmListener(TextHistoryClickListener(activity,1))
                    }
                    dialog.showIn(activity)
                }
            }
            else->{
                activity.let { activity ->
                    activity.stopPlayback()
                    // finish runs only after clear returns, so the page closes once the records
                    // are gone.
                    activity.lifecycleScope.launch {
                        TextHistoryRepo.getDao().clear()
                        activity.finish()
                    }
                }
            }
        }
    }

}
