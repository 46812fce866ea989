package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards the inner adapter's change notifications to the wrapping adapter's observer, shifted by
 * the number of header rows in front of the inner items. [callback] links back to the inner adapter
 * so the header count can be kept in step with it.
 */
class HeaderFooterDataObserver(
    private val observer: RecyclerView.AdapterDataObserver,
    var headerCount: Int,
) : RecyclerView.AdapterDataObserver() {

    var callback: Any? = null

    /**
     * A whole-data change carries no positions, so nothing needs shifting.
     */
    override fun onChanged() = observer.onChanged()

    /**
     * Inner position 0 is outer position headerCount: with 2 header rows, inner 3 becomes 5.
     * headerCount is read on each call, so a new value applies to the next notification.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
        observer.onItemRangeChanged(positionStart + headerCount, itemCount)

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
        observer.onItemRangeChanged(positionStart + headerCount, itemCount, payload)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
        observer.onItemRangeInserted(positionStart + headerCount, itemCount)

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
        observer.onItemRangeRemoved(positionStart + headerCount, itemCount)

    /**
     * Both ends shift by the same count, so a move keeps its distance within the inner items.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
        observer.onItemRangeMoved(fromPosition + headerCount, toPosition + headerCount, itemCount)
}
