package com.raltevo.simple.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Row layout whose menu is revealed by scrolling the row horizontally; the swipe animations move it
 * with scrollTo.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
