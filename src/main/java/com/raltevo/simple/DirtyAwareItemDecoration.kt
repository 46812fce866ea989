/*
 * Base item decoration that keeps itself current when adapter data changes and cleans up when the
 * list leaves the window. Each offset or draw pass registers a detach listener on the RecyclerView
 * and a data observer on its adapter. Any adapter change invalidates decorations on every tracked
 * RecyclerView, so offsets and drawing are recomputed. Subclasses supply only applyItemOffsets and
 * drawItems. These run only when there is an adapter with items and a layout manager.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

abstract class DirtyAwareItemDecoration(private val skipOnDraw: Boolean) : ItemDecoration() {

    class CallbackAdapterObserver(
        private val onDataChanged: () -> Unit,
    ) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() = onDataChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onDataChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            onDataChanged()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            onDataChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()

    }

    class DetachCallbackListener(
        private val onDetach: () -> Unit,
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) = Unit

        override fun onViewDetachedFromWindow(view: View) = onDetach()

    }

    /**
     * Both maps are filled lazily by the registration methods and emptied by destroy; the adapter
     * map holds at most one entry.
     */
    private val attachListeners = LinkedHashMap<RecyclerView, View.OnAttachStateChangeListener>()
    private val adapterObservers =
        LinkedHashMap<RecyclerView.Adapter<*>, RecyclerView.AdapterDataObserver>()

    /**
     * Removing and re-adding the decoration makes the RecyclerView mark its decoration insets
     * dirty and lay out again.
     */
    fun reattach(recyclerView: RecyclerView) {
        with(recyclerView) {
            removeItemDecoration(this@DirtyAwareItemDecoration)
            addItemDecoration(this@DirtyAwareItemDecoration)
        }
    }

    fun unregisterAdapterObservers() {
        for (observer in adapterObservers) {
            observer.key.unregisterAdapterDataObserver(observer.value)
        }
        adapterObservers.clear()
    }

    open fun onDataChanged() {
        for (recyclerView in attachListeners.keys) {
            recyclerView.invalidateItemDecorations()
        }
    }

    /**
     * Runs when any tracked RecyclerView detaches and drops every listener and observer, not only
     * that view's; the next offset or draw pass registers them again.
     */
    private fun destroy() {
        unregisterAdapterObservers()
        for (listener in attachListeners) {
            listener.key.removeOnAttachStateChangeListener(listener.value)
        }
        attachListeners.clear()
    }

    fun registerAttachListener(recyclerView: RecyclerView) {
        if (recyclerView in attachListeners)
            return
        val listener = DetachCallbackListener(::destroy)
        attachListeners[recyclerView] = listener
        recyclerView.addOnAttachStateChangeListener(listener)
    }

    /**
     * Switching to a new adapter first unregisters the old observer, so only the most recent
     * adapter is observed; a repeat call for the same adapter does nothing.
     */
    fun registerAdapterObserver(adapter: Adapter<*>) {
        if (adapter in adapterObservers)
            return
        unregisterAdapterObservers()
        val observer = CallbackAdapterObserver(::onDataChanged)
        adapterObservers[adapter] = observer
        adapter.registerAdapterDataObserver(observer)
    }

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        registerAttachListener(parent)
        // Cleared first so that every early return below leaves the item with zero offsets.
        outRect.setEmpty()
        val adapter = parent.adapter ?: return
        registerAdapterObserver(adapter)
        val count = adapter.itemCount
        if (count == 0)
            return
        val manager = parent.layoutManager ?: return
        // A null position result from DividerConfig skips the subclass call and keeps the empty
        // rect.
        val offset = with(DividerConfig) { parent.findChildPosition(view, count) } ?: return
        applyItemOffsets(manager, outRect, view, count, offset)
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        registerAttachListener(parent)
        // With skipOnDraw set, only the detach listener is registered here; the adapter observer
        // then comes from getItemOffsets.
        if (skipOnDraw)
            return
        val adapter = parent.adapter ?: return
        registerAdapterObserver(adapter)
        val count = adapter.itemCount
        if (count == 0)
            return
        val manager = parent.layoutManager ?: return
        drawItems(canvas, parent, manager, count)
    }

    // 已废弃的回调只交给父类处理，并禁止子类重写
    final override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView) {
        super.onDraw(canvas, parent)
    }

    abstract fun applyItemOffsets(
        manager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        count: Int,
        offset: Int,
    )

    /**
     * Called once per draw pass, not per child, with the adapter's item count, which is at least
     * 1.
     */
    abstract fun drawItems(canvas: Canvas, parent: RecyclerView, manager: RecyclerView.LayoutManager,count: Int)
}
