/*
 * Holds one feature item's binding for a RecyclerView, using its root as the item view.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

class SubscribeItemViewHolder(
    private val adapter: SubscribeListener,
    val itemBinding: FeatureItemBinding,
) : RecyclerView.ViewHolder(
    itemBinding.root
) {
}
