/*
 * One click listener for two voice-fragment buttons, chosen by flag: 0 opens the history action
 * dialog, and any other value swaps the source and target languages.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class VoiceFragmentClickListener(val owner: VoiceTranslationFragment, val flag: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (flag) {
            0 -> {
                owner.apply {
                    historyAdapter?.items?.let {
                        if (it.isEmpty()) {
                            // This return leaves onClick, so empty history shows no dialog; null
                            // items or a null context skip it too.
                            return
                        }
                        context?.let { ctx ->
                            ActionDialog(ctx)
                                .apply { setListener(DialogListener(owner)) }
                                .show()
                        }
                    }
                }
            }
            else -> owner.apply {
                if (sourceLanguage == null) {
                    return
                }
                // The languages swap through temp, then both sides refresh: true for source, false
                // for target.
                val temp = sourceLanguage
                sourceLanguage = targetLanguage
                targetLanguage = temp!!

                // 更新 UI 显示
                applyLanguage(true, sourceLanguage!!)
                applyLanguage(false, targetLanguage!!)
            }
        }
    }
}
