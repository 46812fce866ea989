/*
 * Binds one text translation history row by setting the source and translated text and showing one
 * of three Lottie views according to the item's state. While the item is downloading, the pause
 * view shows. While it is playing, the loading view loops. Otherwise the play view shows, and the
 * loading animation is stopped on its last frame. Every holder that is bound is also added to
 * holderSet.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.raltevo.simple.database.bean.TextTransHistoryBean
import java.util.HashSet

class TextHistoryItemBinder :BaseItemBinder(2131493013){

    /**
     * Because this is a set, binding a recycled holder again adds no second entry.
     */
    val holderSet = HashSet<RecyclerView.ViewHolder>()
    override fun bind(myItemViewHolder: ItemViewHolder, obj: Any, adapterPosition: Int) {
        val item = obj as TextTransHistoryBean

        holderSet.add(myItemViewHolder)

        myItemViewHolder.setText(R.id.srcContentTv,item.srcContent)
        myItemViewHolder.setText(R.id.dstContentTv,item.dstContent)

        val lottieAnimationView = myItemViewHolder.getView(R.id.loadingLav) as LottieAnimationView
        val playLav = myItemViewHolder.getView(R.id.playLav) as LottieAnimationView
        val pauseLav = myItemViewHolder.getView(R.id.pauseLav)  as LottieAnimationView

        // Views are switched by alpha rather than visibility, so all three keep their layout
        // space.
        if (item.isDowning) {
            //下载
            pauseLav.alpha = 1f
            lottieAnimationView.alpha = 0f
            playLav.alpha = 0f
        } else {
            pauseLav.alpha = 0f
            if (item.isPlaying) {
                lottieAnimationView.alpha = 1f
                playLav.alpha = 0f
                // A value of -1 repeats without end until the not-playing branch sets it back to
                // 0.
                lottieAnimationView.repeatCount = -1
                lottieAnimationView.playAnimation()
            } else {
                // Resetting the repeat count, cancelling and setting progress to 1 leave the last
                // frame in place before the view is hidden.
                lottieAnimationView.repeatCount = 0
                lottieAnimationView.cancelAnimation()
                lottieAnimationView.setProgress(1f)
                lottieAnimationView.alpha = 0f
                playLav.alpha = 1f
            }
        }

    }
}
