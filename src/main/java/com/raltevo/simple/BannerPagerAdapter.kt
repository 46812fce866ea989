/*
 * Adapts a list of banner items for a looping pager: the item count repeats the list several
 * times, and each bound position wraps back onto a real item whose image Glide loads into the
 * holder's image view.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo
import com.bumptech.glide.Glide

abstract class BannerPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Repeat factor for the list; values below 2 are treated as 2.
     */
    var spanCount: Int = 2

    val isSingleItem: Boolean
        get() = (this as SubscribeBannerAdapter).items.size == 1

    // Items repeat so the pager can scroll in a loop
    override fun getItemCount(): Int {
        val itemSize: Int = (this as SubscribeBannerAdapter).items.size
        val span =
            if (isSingleItem) spanCount.coerceAtLeast(3) else spanCount.coerceAtLeast(2)
        // Example: 4 items with spanCount 2 give 8 positions; one item gives 1, and none gives 0.
        val data = itemSize * span
        return if (isSingleItem) 1 else if (data <= 0) 0 else data.coerceAtLeast(3)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Position 4 in a list of 3 items maps to item 1.
        val realPosition: Int = position % (this as SubscribeBannerAdapter)
            .items.size
        val h: BannerViewHolder = holder as BannerViewHolder
        val info: BannerInfo = (this as SubscribeBannerAdapter)
            .items[realPosition] as BannerInfo
        Glide.with(h.itemView.context).load(info.imgRes).into(h.binding.imageView as AppCompatImageView)
    }
}
