package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one banner page; BannerPagerAdapter loads the picture into [binding].imageView.
 */
class BannerViewHolder(val binding: LayoutSubBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
