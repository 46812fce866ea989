/*
 * Builds a divider item decoration for a RecyclerView from the theme attributes of the given
 * context, plus the few values a caller can set first. createDivider reads the fields at the
 * moment it is called, so the fields and setSize only take effect if they are set before that
 * call. The theme supplies the drawable, start and end insets, size and tint, with fallbacks when
 * an attribute is missing. The result bundles these providers with a grid filter, an offset
 * calculator and a span cache.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import com.raltevo.simple.R
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class DividerBuilder(@JvmField val context: Context) {

    /**
     * When true, createDivider skips the theme lookup and always builds a space divider. When
     * false, the recyclerViewDividerAsSpace theme attribute decides, and it defaults to false.
     */
    @JvmField
    var cachedAsSpace: Boolean = false

    @JvmField
    var includeStart: Boolean = false

    @JvmField
    var includeEnd: Boolean = false

    /**
     * Takes priority over the theme size in createDivider. setSize fills it.
     */
    @JvmField
    var sizeProvider: DividerSizeProvider? = null

    /**
     * Only causes a warning to be logged in createDivider. It does not change the decoration that
     * is built.
     */
    @JvmField
    var warnGridLayout: Boolean = false

    fun createDivider(): DirtyAwareItemDecoration {
        val asSpace = if (!cachedAsSpace) {
            // If it wasn't set, retrieve it.
            val args = intArrayOf(
                R.attr.recyclerViewDividerAsSpace
            )
            val spaceAttribute = context.obtainStyledAttributes(args)
            val asSpaceAttributeValue = spaceAttribute.getBoolean(0, false)
            spaceAttribute.recycle()
            asSpaceAttributeValue
        } else {
            // If it was set by the user,
            // use that value.
            true
        }

        // Warn that custom providers can break equal item sizes in grids.
        if (warnGridLayout) {
            val msg = "The default ${DividerOffsetCalculator::class.java.simpleName}" +
                    " can't ensure the same size of the items in a grid with more than 1 column/row using a custom " +
                    "${DividerDrawableProvider::class.java.simpleName}, ${DividerSizeProvider::class.java.simpleName}" +
                    " or ${DividerInsetProvider::class.java.simpleName}."
            DividerLog.logger?.logWarning(msg)
        }

        // Retrieve the drawable.
        val args0 = intArrayOf(R.attr.recyclerViewDividerDrawable)
        val tintAttribute0 = context.obtainStyledAttributes(args0)
        var drawable = tintAttribute0.getDrawable(0)
        // The lookup order is recyclerViewDividerDrawable, then android:listDivider, then a
        // transparent ColorDrawable. The first TypedArray is recycled only after the fallback
        // lookup has finished.
        if (drawable == null) {
            // If there is no drawable in the theme,
            // then the default style is applied.
            val args1 = intArrayOf(android.R.attr.listDivider)
            val dividerAttribute = context.obtainStyledAttributes(
                args1
            )
            drawable = dividerAttribute.getDrawable(0)
            dividerAttribute.recycle()
        }
        tintAttribute0.recycle()

        if (drawable == null) {
            // A space divider draws nothing, so a missing drawable only warrants a warning when
            // the divider is not a space.
            if (!asSpace) {
                val msg = "Can't render the divider without a color/drawable. " +
                        "Specify \"recyclerViewDividerDrawable\" or \"android:listDivider\" in the theme " +
                        "or set a color/drawable in this ${DividerBuilder::class.java.simpleName}."
                DividerLog.logger?.logWarning(msg)
            }
            drawable = ColorDrawable(Color.TRANSPARENT)
        }

        val divider = ConstantDrawableProvider(
            drawable
        )

        // Retrieve the start & end insets.
        val insetStarAttributes = intArrayOf(R.attr.recyclerViewDividerInsetStart)


        val batteryAttribute = context.obtainStyledAttributes(
            insetStarAttributes
        )
        // A missing inset attribute gives 0 px, so with no theme insets the divider spans the full
        // width.
        val start = batteryAttribute.getDimensionPixelSize(
            0,
            0
        )
        batteryAttribute.recycle()
        val insetEndAttributes = intArrayOf(
            R.attr.recyclerViewDividerInsetEnd
        )
        val containerEndAttributes = context.obtainStyledAttributes(insetEndAttributes)
        val end = containerEndAttributes.getDimensionPixelSize(0, 0)
        containerEndAttributes.recycle()
        val forward = FixedDividerSpacing(
            start,
            end
        )

        // Retrieve the size of the divider.
        val sizeProvider = this.sizeProvider ?: let {
            val args = intArrayOf(
                R.attr.recyclerViewDividerSize
            )
            val spaceAttribute0 = context.obtainStyledAttributes(args)
            // -1 means the size isn't set in the theme.
            val size = spaceAttribute0.getDimensionPixelSize(0, -1).takeIf { it != -1 }
            spaceAttribute0.recycle()
            GridDividerSize(context, size)
        }


        val args2 = intArrayOf(R.attr.recyclerViewDividerTint)

        val otherAttributes = context.obtainStyledAttributes(args2)
        // Only the state list's default colour is kept. The colour is null when no tint attribute
        // is set.
        val color = otherAttributes.getColorStateList(0)?.defaultColor
        otherAttributes.recycle()
        val requiredColor = FixedDividerColor(
            color
        )
        // includeStart and includeEnd are copied at this moment. The third flag is always false
        // here.
        val include = GridDividerFilter(
            includeStart,
            includeEnd,
            false
        )

        return AppDividerItemDecoration(
            asSpace,
            divider,
            forward,
            sizeProvider,
            requiredColor,
            include,
            DividerOffsetCalculator(false),
            GridSpanCache()
        )
    }

    @JvmOverloads
    fun setSize(
        size: Int,
         unit: Int
    ): DividerBuilder {
        val r = context.resources
        // The size is converted from the given TypedValue unit to pixels and rounded. For example,
        // 2 in COMPLEX_UNIT_DIP on a 2.625 density screen gives 5.25, which becomes 5 px. The
        // builder is returned so calls can be chained.
        val dimension = TypedValue.applyDimension(unit, size.toFloat(), r.displayMetrics)
        val toInt = dimension.roundToInt()
        sizeProvider = GridDividerSize(context, toInt)
        return this
    }
}
