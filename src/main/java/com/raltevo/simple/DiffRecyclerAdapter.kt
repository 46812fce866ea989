/*
 * Tracks every view holder it has bound and lets callers push a partial update, carried in an
 * optional Bundle, straight to those holders. A subclass that overrides onBindViewHolder must call
 * super, or its holders never enter the set.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

abstract class DiffRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val viewHolderPool = HashSet<VH>()


    fun notifyDataDiffChanged(pyload: Bundle? = null) {
        viewHolderPool.forEach {
            if (it.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return@forEach
            }
            onNotifyDiffViewHolder(it, it.bindingAdapterPosition, pyload)
        }
    }

    fun notifyDataDiffChanged(position: Int, pyload: Bundle? = null) {
        viewHolderPool.forEach {
            if (it.bindingAdapterPosition == position) {
                onNotifyDiffViewHolder(it, it.bindingAdapterPosition, pyload)
            }

        }
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        viewHolderPool.add(holder)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Dropping recycled holders stops updates from reaching views that no longer show data.
        viewHolderPool.remove(holder)
    }


    abstract fun onNotifyDiffViewHolder(holder: VH, position: Int, pyload: Bundle?)


}
