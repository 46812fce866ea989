/*
 * Extension helpers: one wraps a Context in a DividerBuilder, and the other returns a child's
 * adapter position only when it is known and below min.
 */
package com.raltevo.simple

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object DividerConfig {

    @JvmStatic
    fun Context.builder(): DividerBuilder{
       return  DividerBuilder(this)
    }

    @JvmStatic
    fun RecyclerView.findChildPosition(view: View, min: Int): Int? {
        val pos = getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
        return if (pos != null && pos < min) pos else null
    }
}
