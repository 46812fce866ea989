package com.raltevo.simple

import android.content.Context
import java.io.File

/**
 * Playback of the input text's speech on the text page: the decor animation runs while it plays;
 * a file that cannot be played is deleted so it is fetched again next time.
 */
class AudioPlaybackCallback(
    private val owner: TextTranslationPage,
    private val filePath: String?,
    private val context: Context
) : DownloadCallbackHolder.PlaybackListener() {

    override fun onPlaybackPrepared() {
        owner.setDecorAnimation(true)
    }

    override fun onPlaybackCompleted() {
        owner.setDecorAnimation(false)
    }

    override fun onPlaybackError() {
        ToastUtils2.showResourceToast(R.string.audio_check_network)
        // A null path means no cached file, so there is nothing to delete.
        if (filePath != null) {
            FileCacheHelper.deleteCacheFile(context, File(filePath))
        }
    }

    override fun onPlaybackReleased() {
        // binding is null once the page's view is gone, and nothing is reset then.
        owner.binding?.decorAnimation?.apply {
            cancelAnimation()
            // Full alpha and progress leave the decor on its last frame instead of a frame from
            // mid-animation.
            alpha = 1f
            progress = 1f
        }
    }
}
