package com.raltevo.simple

import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

/**
 * Reads the detail screen's translation aloud: the loading animation runs while the speech is
 * fetched, the playing animation while it plays, and both stop when it ends or fails.
 */
class DstContentAction(
    private val dstContent: String?,
    private val dstCode: String?,
    private val activity: CollectAndHistoryResultActivity
) : () -> Unit {

    override fun invoke() {
        if (dstContent.isNullOrEmpty() || dstCode.isNullOrEmpty()) return
        AudioPlayer.getInstance().stop()
        activity.setSpeakAnimation(true, false)
        TtsUploadManager.speak(activity, dstCode, dstContent, object : TtsUploadManager.TtsListener() {
            override fun onSuccess(text: String?, path: String?) {
                if (activity.isFinishing || activity.isDestroyed) return
                activity.setSpeakAnimation(false, true)
                AudioPlayer.getInstance().play(activity, path, object : DownloadCallbackHolder.PlaybackListener() {
                    override fun onPlaybackCompleted() {
                        activity.setSpeakAnimation(false, false)
                    }

                    override fun onPlaybackError() {
                        activity.setSpeakAnimation(false, false)
                    }
                })
            }

            override fun onError(text: String?, path: String?) {
                activity.setSpeakAnimation(false, false)
            }
        })
    }
}
