/*
 * Shows header views before an inner adapter's items and footer views after them, so adapter
 * position p maps to inner position p minus the header count. Header and footer views are kept in
 * sparse arrays keyed by view type; getItemViewType returns those keys and onCreateViewHolder
 * looks them up to build a wrapper holder instead of delegating. Inner notifications go through
 * one shared HeaderFooterDataObserver whose header offset syncHeaderCount refreshes, and grid and
 * staggered layouts get full-width header and footer rows.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 包装适配器，支持 Header / Footer，兼容 GridLayoutManager 和 StaggeredGridLayoutManager。
 *
 * 关键差异：
 * - StaggeredGridLayoutManager 通过 [StaggeredGridLayoutManager.LayoutParams.setFullSpan] 让 header/footer 横跨所有列
 * - GridLayoutManager 通过包装 [GridLayoutManager.SpanSizeLookup] 让 header/footer 占满一行
 */
class ExtraViewAdapter(
    val innerAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keys grow with insertion, so keyAt(i) is the i-th header and also its adapter position.
     */
    val headerViews = SparseArrayCompat<View>()
    val footerViews = SparseArrayCompat<View>()
    /**
     * View types listed here keep their original span size in the grid lookup even if they are
     * also header or footer keys.
     */
    val detachedViews = SparseArrayCompat<View>()

    /** 是否将 header/footer 跨列渲染，默认 true */
    var fullSpanEnabled = true

    /**
     * Adding a view already present does nothing. With headers at keys 64 and 65, the new one gets
     * key 66 at position 2; the offset is synced before notifying.
     */
    fun addHeaderView(view: View) {
        if (headerViews.containsValue(view)) {
            return
        }
        // header 的 viewType 从 64 开始递增
        headerViews.put(headerViews.size() + 64, view)
        syncHeaderCount()
        notifyItemInserted(headerViews.size() - 1)
    }

    fun getHeaderCount(): Int = headerViews.size()

    fun getInnerItemCount(): Int = innerAdapter.getItemCount()

    fun isHeaderPosition(position: Int): Boolean = position < getHeaderCount()

    fun isFooterPosition(position: Int): Boolean {
        val headerCount = getHeaderCount()
        return position >= headerCount + getInnerItemCount()
    }

    fun clearHeaderViews() {
        val size = headerViews.size()
        headerViews.clear()
        syncHeaderCount()
        notifyItemRangeRemoved(0, size)
        detachedViews.clear()
    }

    override fun getItemCount(): Int = getInnerItemCount() + getHeaderCount() + footerViews.size()

    /**
     * Inner positions are shifted down by the header count, so inner view types must not equal any
     * header or footer key, or onCreateViewHolder would build a header or footer holder for them.
     */
    override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position)
        }
        if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount())
        }
        return innerAdapter.getItemViewType(position - getHeaderCount())
    }

    /**
     * 首次注册时，用带 header 偏移的 [HeaderFooterDataObserver] 包装观察者并注册到内部适配器。
     */
    override fun registerAdapterDataObserver(observer: androidx.recyclerview.widget.RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        
        // The wrapper is built for the first observer only (again once it is unregistered); later
        // observers get no inner notifications through it.
        if (dataObserver == null) {
            dataObserver = HeaderFooterDataObserver(observer, getHeaderCount())
            innerAdapter.registerAdapterDataObserver(dataObserver!!)
        }
    }
    
    override fun unregisterAdapterDataObserver(observer: androidx.recyclerview.widget.RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        
        // The shared wrapper is unregistered no matter which observer is removed, and dropped so
        // the next observer to register gets a new one.
        dataObserver?.let { innerAdapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
    }
    

    /**
     * 同步 header 数量到内部的实际 [MultiTypeAdapter] 包装器和 [HeaderFooterDataObserver]。
     */
    fun syncHeaderCount() {
        // Nothing to update until an observer registers; the wrapper then starts with the current
        // count.
        val observer = dataObserver ?: return
        val count = getHeaderCount()
        observer.headerCount = count
        // callback 在运行时为 EnvReadyListener，其 target 为内部的 MultiTypeAdapter
        observer.callback?.let { listener ->
            val adapter = (listener as EnvReadyListener).target as MultiTypeAdapter<*>
            adapter.mDataFlags = count
        }
    }
    /**
     * Header and footer holders wrap the stored View instance itself rather than inflating a new
     * one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        headerViews[viewType] == null && footerViews[viewType] == null -> innerAdapter.onCreateViewHolder(parent, viewType)
        headerViews[viewType] != null -> HeaderFooterViewHolder(headerViews[viewType]!!, null)
        footerViews[viewType] != null -> HeaderFooterViewHolder(footerViews[viewType]!!, null)
        else -> innerAdapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * Header and footer views are shown as stored and get no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position) || isFooterPosition(position)) return
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount())
    }

    // ──────────────────────────  GridLayoutManager 跨列处理  ──────────────────────────
    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
        innerAdapter.onAttachedToRecyclerView(view)
        // Read only at attach time, so changing fullSpanEnabled later has no effect until the next
        // attach.
        if (!fullSpanEnabled) return

        val layoutManager = view.layoutManager
        if (layoutManager !is GridLayoutManager) return

        // The header count is captured now for the shifted call to the previous lookup. Example:
        // with 3 headers and spanCount 2, positions 0 to 2 get 2 and position 3 asks the previous
        // lookup for position 0.
        val originalLookup = layoutManager.spanSizeLookup
        val savedHeaderCount = getHeaderCount()
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                return if (detachedViews[viewType] != null || headerViews[viewType] == null && footerViews[viewType] == null) {
                    originalLookup.getSpanSize(position - savedHeaderCount)
                } else {
                    // header / footer 占满整行
                    layoutManager.spanCount
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        super.onDetachedFromRecyclerView(view)
        innerAdapter.onDetachedFromRecyclerView(view)
    }

    /**
     * StaggeredLayoutManager 跨列：在 item 被附加到布局时，
     * 判断是否为 header/footer 类型，如果是，则通过 LayoutParams 设置 FullSpan。
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only header and footer rows are set to full span; other rows' params are left as they
        // are.
        val pos = holder.layoutPosition
        if (isHeaderPosition(pos) || isFooterPosition(pos)) {
            val lp = holder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    open class HeaderFooterViewHolder(itemView: View, callback: HeaderViewCallback?) : RecyclerView.ViewHolder(
        itemView,
    )

    /**
     * Set by the first registration and cleared by any unregister.
     */
    var dataObserver: HeaderFooterDataObserver? = null
}
