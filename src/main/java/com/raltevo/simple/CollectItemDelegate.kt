/*
 * Binds one saved text translation row: it sets the source and translated text, then uses alpha to
 * show one of three Lottie views based on the item's downloading and playing flags. Every holder
 * it binds is recorded in boundHolders.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.raltevo.simple.database.bean.TextTransCollectBean

/**
 * 收藏记录-文本翻译 delegate
 */
class CollectItemDelegate : BaseItemBinder(R.layout.item_frag_collect) {
    // 已绑定过的 ViewHolder
    val boundHolders = HashSet<RecyclerView.ViewHolder>()

    override fun convert(holder: ItemViewHolder, item: Any, position: Int) {
        val viewBean: TextTransCollectBean = item as TextTransCollectBean
        // HashSet keeps a recycled holder only once. Nothing here ever removes entries.
        boundHolders.add(holder)
        holder.apply {
            setText(R.id.tv_item_src_content, viewBean.srcContent)
            setText(R.id.tv_item_dst_content, viewBean.dstContent)
            val lottPLay = getView(R.id.lottie_playing) as LottieAnimationView
            val imgPlay = getView(R.id.img_playing) as LottieAnimationView
            val imgPlaying = getView(R.id.img_downloading) as LottieAnimationView
            // Downloading takes precedence over playing: only the download indicator is visible,
            // whatever isPlaying says.
            if (viewBean.isDowning) {
                imgPlaying.alpha = 1F
                lottPLay.alpha = 0F
                imgPlay.alpha = 0F
            } else {
                imgPlaying.alpha = 0F
                if (viewBean.isPlaying) {
                    lottPLay.alpha = 1F
                    imgPlay.alpha = 0F
                    // A repeat count of -1 loops the playing animation until it is cancelled.
                    lottPLay.repeatCount = -1
                    lottPLay.playAnimation()
                } else {
                    // When stopped, the animation is cancelled, set to its last frame and hidden,
                    // and the static play view is shown.
                    lottPLay.repeatCount = 0
                    lottPLay.cancelAnimation()
                    lottPLay.progress = 1F
                    lottPLay.alpha = 0F
                    imgPlay.alpha = 1F
                }
            }

        }
    }
}
