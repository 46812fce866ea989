/*
 * Makes banner pages by inflating LayoutSubBannerItemBinding without attaching it to the parent
 * and wrapping it in a BannerViewHolder.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.subscribe.bean.BannerInfo

class SubscribeBannerAdapter(val items: List<BannerInfo>) : BannerPagerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutSubBannerItemBinding.inflate(inflater, parent, false)

        return BannerViewHolder(binding)
    }
}
