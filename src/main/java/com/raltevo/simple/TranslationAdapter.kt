/*
 * Shows a two-sided list of voice translation records, with getItemViewType picking the left or
 * right layout from each item's isLeft. Both layouts share one ViewHolder base. Binding fills the
 * source and translation texts and, by alpha, shows exactly one of three Lottie animations:
 * downloading, playing or idle. Click and long-click listeners are rebuilt on every bind around
 * the current item and holder, and the adapter's listener is copied into each holder. Callers edit
 * items directly and must then call a RecyclerView notify method.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.raltevo.simple.database.bean.VoiceTransBean

class TranslationAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<VoiceTransBean> = mutableListOf()

    // 记录已绑定过的ViewHolder
    val mBoundViewHolders = HashSet<RecyclerView.ViewHolder>()

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isLeft) {
            TYPE_LEFT
        } else {
            TYPE_RIGHT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than TYPE_LEFT inflates the right-hand layout. attachToRoot is false
        // because RecyclerView attaches item views itself.
        return if (viewType == TYPE_LEFT) {
            LeftMessageViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_log_translation_left,
                    parent,
                    false
                )
            )
        } else {
            RightMessageViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_log_translation_right,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // 绑定时记录ViewHolder
        mBoundViewHolders.add(holder)

        // Both holder classes extend MessageViewHolder, so this cast holds for anything
        // onCreateViewHolder returns.
        val vh = holder as MessageViewHolder
        val item = items[position]

        vh.sourceText.text = item.srcContent
        vh.targetText.text = item.dstContent

        // 根据播放/下载状态更新UI
        if (item.isDowning) {
            // 正在下载：显示下载动画，隐藏播放/空闲状态
            vh.downloadingAnim.alpha = 1f
            // Downloading takes precedence: an item with both isDowning and isPlaying true shows
            // only the download animation.
            vh.playingAnim.alpha = 0f
            vh.idleAnim.alpha = 0f
        } else {
            vh.downloadingAnim.alpha = 0f
            if (item.isPlaying) {
                // 正在播放：显示循环播放动画，隐藏空闲状态
                vh.playingAnim.alpha = 1f
                vh.idleAnim.alpha = 0f
                // playAnimation runs on every bind of a playing item, so a recycled holder loops
                // as well.
                vh.playingAnim.repeatCount = LottieDrawable.INFINITE
                vh.playingAnim.playAnimation()
            } else {
                // 空闲状态：停止播放动画，显示空闲状态
                vh.playingAnim.setRepeatCount(0)
                // Cancelling and then setting progress to 1 parks the playing animation on its
                // last frame before it is hidden.
                vh.playingAnim.cancelAnimation()
                vh.playingAnim.setProgress(1f)
                vh.playingAnim.alpha = 0f
                vh.idleAnim.alpha = 1f
            }
        }

        // Fresh listeners on each bind capture this item and holder, so a recycled holder does not
        // act on its previous item.
        vh.speakButton.setOnClickListener(ItemClickListener3(item, vh))
        // 长按事件
        vh.itemView.setOnLongClickListener(
            ItemLongClickListener(vh, item)
        )

        // The reference is copied at bind time, so a listener set on the adapter later reaches
        // only holders bound afterwards.
        vh.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    var listener: OnItemActionListener? = null

    interface OnItemActionListener {
        fun onItemClick(
            view: View,
            item: VoiceTransBean,
            position: Int
        )

        fun onItemAction(
            position: Int,
            item: VoiceTransBean
        )
    }

    // ==============================
    // ViewHolder
    // ==============================
    open class MessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var listener: OnItemActionListener? = null
        /**
         * Every lookup uses !!, so both item layouts must contain all these ids or holder creation
         * throws NullPointerException.
         */
        val sourceText: TextView = itemView.findViewById<TextView>(R.id.tv_source)!!
        val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_conversation_main)!!
        val targetText: TextView = itemView.findViewById<TextView>(R.id.tv_translation)!!
        val playingAnim: LottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.lt_playing)!!
        val idleAnim: LottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.lt_static)!!
        val downloadingAnim: LottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.lt_load)!!
        val speakButton: View = itemView.findViewById<View>(R.id.ll_play)!!  // 喇叭图标

        companion object {
            const val VIEW_TYPE_LEFT: Int = 0
        }
    }

    class RightMessageViewHolder(itemView: View) :
        MessageViewHolder(itemView)

    class LeftMessageViewHolder(itemView: View) :
        MessageViewHolder(itemView)

    /**
     * These values only need to agree between getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_LEFT = 1
        private const val TYPE_RIGHT = 2
    }
}
