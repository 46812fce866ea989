/*
 * Zero-argument action that passes both texts to TtsUploadManager.speak, the second text first,
 * with a SpeakResultCallback for the activity. It does nothing if either text is null or empty.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

internal class CollectResultAction(
    private val firstText: String?,
    private val secondText: String?,
    private val activity: CollectAndHistoryResultActivity
) : () -> Unit {

    override fun invoke() {
        if (!(firstText == null || secondText == null)) {
            if (!TextUtils.isEmpty(secondText) && !TextUtils.isEmpty(firstText)) {
                TtsUploadManager.speak(activity, secondText, firstText, SpeakResultCallback(activity))
            }
        }
    }

}
