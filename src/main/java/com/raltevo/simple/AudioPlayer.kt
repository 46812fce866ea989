/*
 * Plays one audio URL at a time through a MediaPlayer kept in a DownloadCallbackHolder, which is
 * registered as the player's prepared, completion and error listener. play() tells the previous
 * listener it was released, swaps in the new callback, replaces the old player with a fresh one
 * and starts asynchronous preparation at the speed stored under key_play_speed. stop() and
 * release() tear the player down, and release() also drops the callback. getInstance() returns one
 * shared instance, so every caller shares the same holder state.
 */
package com.raltevo.simple

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.text.TextUtils

/**
 * AudioPlayer 是一个使用 MediaPlayer 来播放音频的类。
 */
class AudioPlayer {

    /**
     * Shared player state: the current MediaPlayer, the isPrepared flag and the active listener;
     * the holder itself receives the player's events.
     */
    val holder = DownloadCallbackHolder()

    /**
     * 播放指定地址的音频
     */
    fun play(context: Context?, url: String?, callback: DownloadCallbackHolder.PlaybackListener?) {
        // A null context returns without notifying the callback, unlike an empty URL.
        if (context == null) {
            return
        }
        // An empty or null URL reports an error and then a release to the new callback, and leaves
        // any current playback and listener untouched.
        if (TextUtils.isEmpty(url)) {
            callback?.onPlaybackError()
            callback?.onPlaybackReleased()
            return
        }
        val uri = Uri.parse(url)

        // The old listener is told it was released before it is replaced, so only one listener is
        // active at a time.
        holder.listener?.onPlaybackReleased()
        holder.listener = callback
        holder.isPrepared = false
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer!!.release()
            holder.mediaPlayer = null
        }
        holder.mediaPlayer = MediaPlayer()
        try {
            if (holder.isPrepared) {
                holder.mediaPlayer!!.pause()
                holder.mediaPlayer!!.stop()
            }

            // The new callback also receives onPlaybackReleased here, before preparation begins.
            holder.listener?.onPlaybackReleased()
            holder.mediaPlayer!!.reset()
            holder.mediaPlayer?.setOnPreparedListener(null)
            holder.mediaPlayer?.setOnCompletionListener(null)
            holder.mediaPlayer?.setOnErrorListener(null)

            // prepareAsync returns at once; the prepared, completion and error events arrive later
            // through the holder.
            holder.mediaPlayer!!.setOnErrorListener(holder)
            holder.mediaPlayer!!.setOnCompletionListener(holder)
            holder.mediaPlayer!!.setOnPreparedListener(holder)
            holder.mediaPlayer!!.setDataSource(context, uri)
            val playbackParams: PlaybackParams = PlaybackParams()
            // The speed comes from the stored preference key_play_speed, or 1.0f when it was never
            // saved.
            playbackParams.setSpeed(SettingsStore.getInstance().getPrefs()
                .getFloat("key_play_speed",1.0f))
            holder.mediaPlayer!!.setPlaybackParams(playbackParams)
            holder.mediaPlayer!!.prepareAsync()
        } catch (ex: Exception) {
            // Any failure while setting the source or the params reports onPlaybackError; the new
            // player stays in the holder.
            callback?.onPlaybackError()
        }

    }

    /***
     * 停止播放
     */
    fun stop() {
        // Does nothing when no player exists, so repeated calls are harmless; the listener is
        // kept, unlike release().
        if (holder.mediaPlayer != null) {
            val player: MediaPlayer = holder.mediaPlayer!!
            holder.isPrepared = false
            player.stop()
            player.release()
            holder.mediaPlayer = null
        }
    }

    /*
    * 清除回调
    * */
    fun clearCallback() {
        holder.listener = null
    }

    /**
     * 释放播放器：停止播放并解除回调，供页面销毁时调用
     */
    fun release() {
        stop()
        clearCallback()
    }

    /**
     * 单例
     */
    object AudioPlayerHolder {
        /**
         * The single shared player returned by getInstance().
         */
        val INSTANCE = AudioPlayer()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AudioPlayer = AudioPlayerHolder.INSTANCE
    }
}
