/*
 * Holds either divider settings (a drawable with two sizes) or a circular array whose head and
 * tail indices share the same fields. The context constructor reads the theme's divider drawable
 * and falls back to white. The no-arg constructor starts a 16-slot array that grow doubles.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.base.subscribe.SubInitManager

open class DividerBuilder2 {
    var head: Int
    var tail: Int
    val kind: Int
    var elements: Any

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kinds other than 1 use DividerItemDecoration's attribute with a head of 1 and a tail of
        // 1 dp in pixels. Kind 1 uses GridDividerDecoration's attribute with the two sizes
        // swapped.
        if (kind != 1) {
            head = 1
            tail = DensityUtils.dp2px(1)
            val array = context.obtainStyledAttributes(DividerItemDecoration.ATTRS)
            elements = array.getDrawable(0)
                ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
        } else {
            head = DensityUtils.dp2px(1)
            tail = 1
            val array = context.obtainStyledAttributes(GridDividerDecoration.ATTRS)
            elements = array.getDrawable(0)
                ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
            array.recycle()
        }
    }

    constructor() {
        kind = 2
        head = 0
        tail = 0
        elements = arrayOfNulls<Any>(1 shl 4)
    }

    /** As a divider builder: the drawable ([elements]), the kind ([mode]), head ([size], [firstSize]) and tail ([margin], [secondSize]). */
    var drawable: Any
        get() = elements
        set(value) {
            elements = value
        }

    val mode: Int
        get() = kind

    var size: Int
        get() = head
        set(value) {
            head = value
        }

    var margin: Int
        get() = tail
        set(value) {
            tail = value
        }

    val firstSize: Int
        get() = head

    val secondSize: Int
        get() = tail

    fun setColorRes(color: Int) = setColor(color)

    fun setColor(color: Int) {
        when (kind) {
            0 -> elements = ColorDrawable(SubInitManager.appContext.getColor(color))
            else -> elements = ColorDrawable(SubInitManager.appContext.getColor(color))
        }
    }

    fun grow() {
        // Only valid after the no-arg constructor; a drawable here makes the cast throw.
        @Suppress("UNCHECKED_CAST") val old = elements as Array<Any?> // grab old elements
        val oldCapacity = old.size
        val newCapacity = oldCapacity shl 1 // double each time
        val new = arrayOfNulls<Any>(newCapacity)
        // Unrolls the ring: with 16 slots and head 5, old[5..16) lands at new[0..11) and old[0..5)
        // at new[11..16), then head becomes 0 and tail 16 in a 32-slot array.
        old.copyInto(new, destinationOffset = 0, startIndex = head, endIndex = oldCapacity) //迁移旧列表从指定下标到新列表
        old.copyInto(
            new, destinationOffset = oldCapacity - head, startIndex = 0, endIndex = head
        ) //迁移旧列表从指定下标到新列表结束位置
        elements = new
        head = 0
        tail = oldCapacity
    }
}
