package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity

/**
 * 详情页朗读回调：下载语音时显示加载动画，下载完成后在页面可见时播放。
 */
class SpeakResultCallback(private val activity: CollectAndHistoryResultActivity) : TtsUploadManager.TtsListener() {

    override fun onStart() {
        activity.setSpeakAnimation(true, false)
    }

    override fun onSuccess(sourceText: String?, filePath: String?) {
        // Plays only while the screen is resumed; otherwise the file is dropped.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            activity.setSpeakAnimation(false, false)
            return
        }
        // Both playback callbacks reset the animation, so it stops whether playback ends or fails.
        activity.setSpeakAnimation(false, true)
        AudioPlayer.AudioPlayerHolder.INSTANCE.play(activity, filePath, object : DownloadCallbackHolder.PlaybackListener() {
            override fun onPlaybackError() {
                activity.setSpeakAnimation(false, false)
            }

            override fun onPlaybackCompleted() {
                activity.setSpeakAnimation(false, false)
            }
        })
    }

    /**
     * Resets both flags, so no animation stays on after the request ends.
     */
    override fun onComplete() {
        activity.setSpeakAnimation(false, false)
    }
}
