/*
 * Shows a fixed list of FeatureInfo items, one inflated FeatureItemBinding row each, with an icon,
 * a message and one shared text color. onCreateViewHolder always makes a FeatureViewHolder, so
 * onBindViewHolder can cast to it, and bind places each row's content according to its position.
 */
package com.raltevo.simple

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

/**
 * 功能特性适配器
 * 用于在RecyclerView中显示订阅功能列表
 */
class FeatureAdapter(val features: List<FeatureInfo>, val textColor:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * 功能特性ViewHolder类
     * 负责展示单个功能项的视图
     */
    inner class FeatureViewHolder(private val binding: FeatureItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 绑定数据到视图
         * @param featureInfo 功能信息
         * @param position 数据位置
         */
        fun bind(featureInfo: FeatureInfo, position: Int) {
            // 设置内容框布局参数
            val layoutParams = binding.contentBox.layoutParams as FrameLayout.LayoutParams
            // Alignment cycles every three items: positions 0 and 3 go left, 1 and 4 center, 2 and
            // 5 right.
            when (position % 3) {
                0 -> {
                    // 左侧对齐
                    layoutParams.gravity = Gravity.LEFT
                }
                1 -> {
                    // 居中对齐
                    layoutParams.gravity = Gravity.CENTER
                }
                2 -> {
                    // 右侧对齐
                    layoutParams.gravity = Gravity.RIGHT
                }
            }
            // Assigning the params back makes the view pick up the gravity change.
            binding.contentBox.layoutParams = layoutParams
            // 加载并显示功能图标
            Glide.with(itemView.context)
                .load(featureInfo.icon)
                .into(binding.image)
            // 设置文本颜色
            binding.text.setTextColor(textColor)
            // 设置功能描述文本
            binding.text.text = featureInfo.msg
        }
    }

    /**
     * 创建ViewHolder
     * @param parent 父ViewGroup
     * @param viewType 视图类型
     * @return 新创建的ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent for layout params but not attached; RecyclerView adds the row
        // itself.
        val binding = FeatureItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeatureViewHolder(binding)
    }

    /**
     * 绑定数据到ViewHolder
     * @param holder ViewHolder
     * @param position 数据位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes features directly, so it must stay below features.size.
        val feature = features[position]
        (holder as FeatureViewHolder).bind(feature, position)
    }

    /**
     * 获取项目数量
     * @return 功能列表大小
     */
    override fun getItemCount(): Int = features.size
}
