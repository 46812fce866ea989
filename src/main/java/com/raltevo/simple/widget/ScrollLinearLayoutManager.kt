/*
 * A LinearLayoutManager whose scrolling can be switched off per axis at runtime; each flag is
 * ANDed with the base result, so setting a flag never enables an axis the orientation does not
 * support.
 */
package com.raltevo.simple.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager : LinearLayoutManager {
    var verticalScrollEnabled = true
    var horizontalScrollEnabled = true

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled && super.canScrollHorizontally()
    }
}
