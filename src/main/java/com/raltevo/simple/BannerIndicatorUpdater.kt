/*
 * Animates a dot indicator during page scrolls by widening and recoloring the current and next
 * dots in proportion to the scroll offset, then resetting dots left stretched by earlier calls.
 * lastPosition and lastNextPosition carry state between onPageScrolled calls, and resetDotWidth
 * does each reset.
 */
package com.raltevo.simple

import com.base.subscribe.widget.banner.indictor.BannerIndicator

/**
 * 横幅指示器更新器
 * 负责处理横幅指示器的滚动效果和最后位置的记录
 */
class BannerIndicatorUpdater(val indicator: BannerIndicator) {

    // 用于处理指示器项随着滚动而消失(归零)的情况
    var lastPosition = -1
    /**
     * Next dot from the previous call; -1 here and in lastPosition means no earlier call, so no
     * cleanup runs yet.
     */
    var lastNextPosition = -1

    /**
     * 重置点宽度
     * 将点的宽度恢复到原始尺寸
     */
    fun resetDotWidth(index: Int) {
        // Returns one dot to its base width dotsSize.
        indicator.dots[index].layoutParams.width = indicator.dotsSize.toInt()
        indicator.dots[index].requestLayout()
        indicator.refreshDot(index)
    }

    /**
     * 页面滚动处理方法
     * 处理页面滚动时指示器的宽度变化和颜色过渡
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        var positionOffset = positionOffset

        // On the last dot the offset is lowered by 0.0001 before any width or color uses it.
        if (position == indicator.dots.size - 1) {
            positionOffset -= 0.0001f
        }

        // Wraps around: with 5 dots, position 4 gives next 0.
        val nextPosition =
            if (indicator.dots.size == 0) {
                0
            } else {
                (position + 1) % indicator.dots.size
            }

        if (position >= 0) {
            val currentItem = indicator.dots[position]
            // With dotsSize 10, factor 3 and offset 0.25 this gives 10 + 0.75 × 20 = 25, and the
            // next dot gets 10 + 0.25 × 20 = 15.
            val currentWidth = ((1 - positionOffset) * ((indicator.dotsWidthFactor - 1) * indicator.dotsSize) + indicator.dotsSize).toInt()

            (currentItem).layoutParams.width = currentWidth
            (currentItem).requestLayout()

            // 检查索引是否有效
            if (nextPosition in indicator.dots.indices) {
                val nextItem = indicator.dots[nextPosition]
                val nextWidth = ((indicator.dotsSize + ((indicator.dotsWidthFactor - 1) * indicator.dotsSize * positionOffset))).toInt()

                (nextItem).layoutParams.width = nextWidth
                (nextItem).requestLayout()

                val currentItemBackground = currentItem.background as BannerGradientDrawable
                val nextItemBackground = nextItem.background as BannerGradientDrawable

                // Colors blend only when the two colors differ.
                if (indicator.selectedDotColor != indicator.dotsColor) {
                    val colorTransitionToSelected = indicator.argbEvaluator.evaluate(
                        positionOffset,
                        indicator.dotsColor,
                        indicator.selectedDotColor
                    ) as Int
                    val colorTransitionToDots = indicator.argbEvaluator.evaluate(
                        positionOffset,
                        indicator.selectedDotColor,
                        indicator.dotsColor
                    ) as Int

                    // 设置下一个指示器的背景色
                    nextItemBackground.setColor(colorTransitionToSelected)

                    // 根据是否启用进度模式和当前位置，决定当前指示器的背景色
                    if (indicator.progressMode) {
                        // In progress mode, dots up to the pager's current position stay fully
                        // selected.
                        if (position <= indicator.pager!!.getCurrentPosition()) {
                            currentItemBackground.setColor(indicator.selectedDotColor)
                        } else {
                            currentItemBackground.setColor(colorTransitionToDots)
                        }
                    } else {
                        currentItemBackground.setColor(colorTransitionToDots)
                    }
                }
            }

            indicator.invalidate()

            // 处理指示器项归零的情况
            if (lastPosition != -1) {
                // A jump from 1 to 3 resets dots 1 and 2, which are still stretched from earlier
                // calls.
                if (position > lastPosition) {
                    for (i in lastPosition until position) {
                        resetDotWidth(i)
                    }
                }
                // If the next dot moved back, a wrap to 0 resets the dots before the previous next
                // dot, and any other move resets those after the new next dot up to the previous
                // one.
                if (nextPosition < lastNextPosition) {
                    if (nextPosition == 0) {
                        for (i in 0 until lastNextPosition) {
                            resetDotWidth(i)
                        }
                    } else {
                        resetDotWidth(lastNextPosition)
                        for (i in (nextPosition + 1)..lastNextPosition) {
                            resetDotWidth(i)
                        }
                    }
                }
            }

            lastPosition = position
            lastNextPosition = nextPosition
        }
    }
}
