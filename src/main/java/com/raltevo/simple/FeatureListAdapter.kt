/*
 * Shows feature entries as an icon and a caption in a RecyclerView. The row width depends on how
 * many entries there are: five or more get a fixed width, fewer fill the parent. Captions use the
 * given color. Their size is changed only when a pixel size is given.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class FeatureListAdapter(
    val features: List<FeatureInfo>,
    val textColor: Int,
    val textSizePx: Int,
    val textSizeUnit: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return features.size
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val feature = features[position]
        (holder as FeatureViewHolder).apply {
            // With five or more features, each item gets the sub_dp_70 width. Fewer features
            // stretch to match the parent.
            if (features.size >= 5) {
                binding.root.layoutParams.width = itemView.context.resources.getDimension(
                    R.dimen.sub_dp_70
                ).toInt()
                // Changing layoutParams alone does not re-measure the view, so a layout pass is
                // requested.
                binding.root.requestLayout()
            } else {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.requestLayout()
            }
            Glide.with(itemView.context).load(feature.icon).into(binding.image)
            binding.text.setTextColor(textColor)
            // A textSizePx of -1 keeps the size from the layout.
            if (textSizePx != -1) {
                // Pixels are converted to dp and rounded by adding 0.5 and truncating. For
                // example, 42 at density 3 gives 14.5, which becomes 14.
                val dpValue = (textSizePx / AppContextHolder.context.resources.displayMetrics.density + 0.5f).toInt()
                binding.text.setTextSize(textSizeUnit, dpValue.toFloat())
            }
            binding.text.text = feature.msg
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = FeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureViewHolder(this, binding)
    }
}
