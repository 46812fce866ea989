/*
 * Relays MediaPlayer prepared, error and completion events to an optional PlaybackListener and
 * tracks whether the player is prepared. mediaPlayer must be set before preparation finishes, or
 * onPrepared cannot start playback. Completion and error both end by calling onPlaybackReleased.
 */
package com.raltevo.simple

import android.media.MediaPlayer

/**
 * 音乐播放器
 * 带播放接口监听回调
 *
 */
open class DownloadCallbackHolder : MediaPlayer.OnPreparedListener , MediaPlayer.OnErrorListener ,
    MediaPlayer.OnCompletionListener {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var listener: PlaybackListener? = null // 回调接口实例

    /**
     * Set true in onPrepared and false on completion. Errors leave it unchanged.
     */
    @JvmField
    var isPrepared: Boolean = false

    override fun onCompletion(mp: MediaPlayer?) {
        isPrepared = false
        if (listener != null) {
            listener!!.onPlaybackCompleted()
            listener!!.onPlaybackReleased()
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (listener != null) {
            listener!!.onPlaybackError()
            listener!!.onPlaybackReleased()
        }
        // Returning false makes MediaPlayer also call onCompletion, which clears isPrepared and
        // notifies the listener again.
        return false
    }

    override fun onPrepared(mp: MediaPlayer?) {
        isPrepared = true
        if (mediaPlayer != null) {
            // Playback starts as soon as preparation finishes, before the listener is told.
            mediaPlayer!!.start()
        }

        if (listener != null) {
            listener!!.onPlaybackPrepared()
        }
    }

    open class PlaybackListener {
        open fun onPlaybackPrepared() {}

        // 子类需覆写
        open fun onPlaybackCompleted() {
            throw NullPointerException()
        }

        // 子类需覆写
        open fun onPlaybackError() {
            throw NullPointerException()
        }

        open fun onPlaybackReleased() {}
    }
}
