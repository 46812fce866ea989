/*
 * Shows items of mixed classes in a RecyclerView, and each item is drawn by an ItemBinder chosen
 * by its class. registerItemBinder fills the TypePool with binders keyed by layoutId and with one
 * resolver per class. That resolver is held in singleEntry while only one class is registered and
 * in resolverMap after that. getItemViewType asks the resolver for a view type, then
 * onCreateViewHolder inflates that type as a layout and finds the binder under the same id. Bind,
 * attach, detach and recycle callbacks go to the holder's binder, so binders must be registered
 * before items are shown.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

open class MultiTypeAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemCollection<T> {
    val items: MutableList<T>
    val typePool: TypePool<T>
    var viewHolderListener: HistoryAdapterListener<T>? = null
    override fun addItems(data: List<T>?) {
        // Null or empty input is ignored. Otherwise items go at the end, so with 3 items and 2
        // added, the notified range starts at 3 with count 2.
        if (null == data || data.isEmpty()) {
            return
        }
        val previousSize = items.size
        items.addAll(data)
        notifyItemRangeInserted(previousSize, data.size)
    }

    override fun getItem(position: Int): T {
        // An index out of range throws from the list itself; the check below catches only a null
        // element.
        val item: T? = items[position]
        Preconditions.checkNotNull(
            item,
            "No data added that matches position = $position"
        )
        return item!!
    }

    fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Positions outside the list are skipped without binding.
        if (position < 0 || position >= itemCount) {
            return
        }
        val item: Any? = getItem(position)
        (holder.binder as ItemBinder<Any?>).bind(
            holder, item,
            position
        )
    }

    fun <O> registerItemBinder(
        clazz: Class<out O>,
        binder: ItemBinder<out O>
    ) {
        Preconditions.checkNotNull(binder, "IBinder can't be  null ")
        val pool = typePool
        // Drop any earlier registration of this class before adding the new one
        val single = pool.singleEntry
        if (single != null && single.clazz == clazz) {
            single.clazz = null
            single.resolver = null
            pool.typeCount = 0
            pool.singleEntry = null
        } else {
            pool.resolverMap?.remove(clazz)
        }
        val binders = arrayOf<ItemBinder<*>>(binder)
        Preconditions.checkNotNull(pool, "mTypePool is null")
        // The binder is stored under its layoutId even when a return below skips adding its
        // resolver.
        for (registered in binders) {
            pool.binders.put(registered.layoutId(), registered)
        }
        val resolver = BinderTypeResolver(binder)
        if (pool.singleEntry == null && pool.typeCount == 0) {
            // The first registered class is kept outside the map
            pool.singleEntry = ClassResolverEntry(clazz, resolver)
        } else {
            // A second class creates the map and moves the earlier single entry into it:
            // registering A then B leaves singleEntry null, the map holding A and B, and typeCount
            // 2.
            val map = pool.resolverMap
            if (map == null) {
                pool.resolverMap = ArrayMap()
            } else if (map.containsKey(clazz)) {
                return
            }
            val entry = pool.singleEntry
            if (entry != null) {
                val entryClass = entry.clazz
                if (entryClass === clazz) {
                    return
                }
                pool.resolverMap!!.put(entryClass, entry.resolver as ItemTypeResolver)
                pool.singleEntry = null
            }
            pool.resolverMap!!.put(clazz, resolver)
        }
        // getItemViewType reads typeCount to decide whether singleEntry alone answers.
        pool.typeCount++
    }

    fun removeItem(position: Int) {
        // Out-of-range positions are ignored.
        if (position >= 0 && items.size > position) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * A null list keeps the current items and an empty list clears them; any other change redraws
     * every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>?) {
        if (items == null) {
            return
        }
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val pool = typePool
        // While exactly one class is registered, its resolver serves every item whatever its
        // class. Otherwise the lookup uses the item's exact runtime class, so a subclass without
        // its own registration is not found and ends in the exception below.
        val entry = pool.singleEntry
        val resolver: ItemTypeResolver?
        if (entry != null && pool.typeCount == 1) {
            resolver = entry.resolver as ItemTypeResolver
        } else {
            val map = pool.resolverMap
            resolver = if (map != null) {
                map.get(item!!.javaClass) as ItemTypeResolver?
            } else {
                null
            }
        }
        if (resolver == null) {
            throw IllegalArgumentException(
                Strings.format(
                    "No IBinder added that matches position = ",
                    position
                )
            )
        }
        // The returned type must be a layout resource id with a binder registered under it,
        // because onCreateViewHolder inflates it and looks the binder up by it.
        return resolver.resolveType(item, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        // A view type with no binder fails requireNonNull with a NullPointerException.
        val binder = typePool.binders.get(viewType)
        Objects.requireNonNull(binder, "IBinder can't be found by layoutId in type pools")
        binder!!.initView(view)
        val holder = ItemViewHolder(this, view, binder)
        // The shared listener is attached and told of the new holder before the binder's onCreated
        // runs.
        if (viewHolderListener != null) {
            holder.listener = viewHolderListener
            viewHolderListener!!.onBind(holder)
        }
        binder.onCreated(holder)
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The binder's answer is returned, so it decides whether a view with transient state is
     * recycled anyway.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val itemViewHolder = holder as ItemViewHolder
        return itemViewHolder.binder.onFailedToRecycle(itemViewHolder)
    }

    /**
     * Each lifecycle callback below runs the base call first, then the matching hook on the
     * holder's own binder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as ItemViewHolder
        super.onViewAttachedToWindow(itemViewHolder)
        itemViewHolder.binder.onAttached(itemViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as ItemViewHolder
        super.onViewDetachedFromWindow(itemViewHolder)
        itemViewHolder.binder.onDetached(itemViewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as ItemViewHolder
        super.onViewRecycled(itemViewHolder)
        itemViewHolder.binder.onRecycled(itemViewHolder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        // Other observers are only registered; a header-footer observer also hands its headerCount
        // to this adapter and gets a callback bound to it.
        if (observer !is HeaderFooterDataObserver) {
            return
        }
        mDataFlags = observer.headerCount
        observer.callback = EnvReadyListener(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val te: ItemViewHolder = holder as ItemViewHolder
        // Without payloads this is a full bind with its range check; payloads go straight to
        // bindPayloads without that check.
        if (payloads.isEmpty()) {
            onBindViewHolder(te, position)
        } else {
            te.binder.bindPayloads(te, position, payloads)
        }
    }

    /**
     * Stays 0 unless a HeaderFooterDataObserver is registered.
     */
    var mDataFlags = 0

    init {
        items = ArrayList()
        typePool = TypePool<T>()
    }
}
