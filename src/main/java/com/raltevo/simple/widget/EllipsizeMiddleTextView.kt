/*
 * When the measured text wraps past maxLines, replaces it with a head, an ellipsis and a tail so
 * the end of the text stays visible. onMeasure chooses a split point from the character ranges of
 * the last two allowed lines, then fitTrailingLength adjusts the tail one character at a time
 * against the pixel width left after that split. Setting text inside onMeasure requests another
 * layout, and the next measure pass checks the line count again.
 */
package com.raltevo.simple.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EllipsizeMiddleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    val ellipsis = "..."

    /**
     * Recursive search: lastWidth is the previous step's width, 0 on the first call; the count
     * grows while ellipsis plus tail stays below availableWidth, shrinks while it is at or above,
     * and returns once the width crosses availableWidth between two steps.
     */
    fun fitTrailingLength(trailingCount: Int, lastWidth: Float, availableWidth: Float): Int {
        var trailingCount = trailingCount
        val trailingText = text.subSequence(
            text.length - trailingCount, text.length
        ).toString()
        val width = Layout.getDesiredWidth(ellipsis + trailingText, paint)
        if (width < availableWidth) {
            return if ((lastWidth > availableWidth)) {
                trailingCount
            } else {
                ++trailingCount
                fitTrailingLength(trailingCount, width, availableWidth)
            }
        } else {
            if (lastWidth < availableWidth) {
                return if (lastWidth == 0f) {
                    --trailingCount
                    fitTrailingLength(trailingCount, width, availableWidth)
                } else {
                    trailingCount
                }
            }
            --trailingCount
            return fitTrailingLength(trailingCount, width, availableWidth)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (lineCount > maxLines) {
            // Indexes maxLines - 2 and maxLines - 1 are the ends of the last two allowed lines, so
            // this needs maxLines of at least 2.
            val lineEndIndex = layout.getLineEnd(maxLines - 2)
            val thirdLineEndIndex = layout.getLineEnd(maxLines - 1)
            val reserve = thirdLineEndIndex - lineEndIndex
            // Roughly half of the last allowed line plus one: reserve 20 gives 11, reserve 21
            // gives 11, so split sits 11 characters into that line.
            val ellipsisLength = if (reserve % 2 == 1) {
                (reserve + 1) / 2
            } else {
                reserve / 2 + 1
            }
            val split = lineEndIndex + ellipsisLength
            // Pixel width of the rest of the last allowed line after the split; the ellipsis and
            // tail must fit in this budget.
            val trailingWidth = Layout.getDesiredWidth(
                text.subSequence(split, thirdLineEndIndex), paint
            )
            var trailingLength = ellipsisLength
            trailingLength = fitTrailingLength(trailingLength, lastWidth = 0f, availableWidth = trailingWidth)
            text = text.subSequence(0, split).toString() + ellipsis + text.subSequence(
                text.length - trailingLength, text.length
            ).toString()
        }
    }
}
