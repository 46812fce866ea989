package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * Speech callback of the full-screen result: the loading animation runs while the speech is
 * fetched; the hint animation runs while it plays, and only while the screen is in front.
 */
class SubscribeCallback(private val activity: LandscapeScreenShowActivity) : TtsUploadManager.TtsListener() {

    override fun onStart() {
        // Stops the hint first, so the hint and loading animations never run together while a
        // fetch starts.
        LandscapeScreenShowActivity.toggleHintAnimation(activity, false)
        LandscapeScreenShowActivity.toggleLoadingAnimation(activity, true)
    }

    override fun onSuccess(sourceText: String?, filePath: String?) {
        // Loading ends before the resumed check, so it never stays on while the screen is in the
        // background.
        LandscapeScreenShowActivity.toggleLoadingAnimation(activity, false)
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            // When the screen is not resumed, nothing plays and the file is left unused.
            return
        }
        LandscapeScreenShowActivity.toggleHintAnimation(activity, true)
        AudioPlayer.AudioPlayerHolder.INSTANCE.play(activity, filePath, object : DownloadCallbackHolder.PlaybackListener() {
            override fun onPlaybackError() {
                LandscapeScreenShowActivity.toggleHintAnimation(activity, false)
            }

            override fun onPlaybackCompleted() {
                LandscapeScreenShowActivity.toggleHintAnimation(activity, false)
            }
        })
    }

    override fun onComplete() {
        // Also covers ends without success, so no loading animation is left running.
        LandscapeScreenShowActivity.toggleLoadingAnimation(activity, false)
    }
}
