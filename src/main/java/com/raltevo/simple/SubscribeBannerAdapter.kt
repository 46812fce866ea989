package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class SubscribeBannerAdapter(val data: List<Int>) : BannerPagerAdapter<Int>() {

    /**
     * Inflation uses attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutSubBannerItemBinding.inflate(inflater, parent, false)

        return BindingViewHolder(binding)
    }
}
