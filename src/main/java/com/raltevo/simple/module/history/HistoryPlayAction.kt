/*
 * Starts text-to-speech for one history row. It flags the entry as downloading and waiting to
 * play, shows only the static icon and stops any current audio. It then resets and redraws any
 * other row that was playing, records this row as the activity's currentPlay and requests speech
 * with the activity's ttsCallback.
 */
package com.raltevo.simple.module.history

import com.airbnb.lottie.LottieAnimationView
import com.raltevo.simple.AudioPlayer
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.database.bean.TextTransHistoryBean

class HistoryPlayAction(
    private val bean: TextTransHistoryBean,
    private val lottieView: LottieAnimationView,
    private val iconView: LottieAnimationView,
    private val staticIcon: LottieAnimationView,
    private val activity: TextTranslationHistoryActivity,
    private val holder: ItemViewHolder
) : Function0<Unit> {
    override fun invoke() {
        bean.isDowning = true
        bean.isPendPlay = true
        lottieView.alpha = 0f
        iconView.alpha = 0f
        staticIcon.alpha = 1f
        try {
            AudioPlayer.getInstance().stop()
        } catch (e: Exception) {
        }
        // Position -1 means nothing is playing, and tapping the same row again skips this reset,
        // so the flags just set stay on.
        if (activity.currentPlay.pos != -1 &&
            activity.currentPlay.pos != holder.bindingAdapterPosition
        ) {
            activity.currentPlay.data?.isPendPlay = false
            activity.currentPlay.data?.isDowning = false
            activity.currentPlay.data?.isPlaying = false
            activity.adapter?.notifyItemChanged(activity.currentPlay.pos)
        }
        // This is set before speak because ttsCallback.onSuccess only acts on results whose text
        // matches currentPlay.data.
        activity.currentPlay = TextTranslationHistoryActivity.CurrentPlayBean(
            pos = holder.bindingAdapterPosition,
            data = bean
        )

        TtsUploadManager
            .speak(
                context = activity,
                lang = bean.dstCode!!,
                text = bean.dstContent,
                listener = activity.ttsCallback
            )

    }
}
