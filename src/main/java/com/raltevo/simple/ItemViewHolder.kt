package com.raltevo.simple

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of [MultiTypeAdapter] (the [ItemCollection] it reads items from): keeps the binder
 * that created it, caches looked-up child views, and passes row clicks to the adapter's [listener].
 */
class ItemViewHolder(
    val adapter: ItemCollection<*>,
    itemView: View,
    val binder: ItemBinder<*>,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Child views by id, filled on first lookup.
     */
    private val views = SparseArray<View>()

    var listener: HistoryAdapterListener<*>? = null
        set(value) {
            field = value
            // The position is read at click time, so a moved row reports its current item.
            itemView.setOnClickListener(if (value == null) null else View.OnClickListener { v ->
                val position = getItemPosition()
                // NO_POSITION while the row is being removed or not yet laid out; such taps are
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    @Suppress("UNCHECKED_CAST")
                    (value as HistoryAdapterListener<Any?>).onItemClick(v, this, adapter.getItem(position), position)
                }
            })
        }

    /** The item shown in this row, or null while the row is not bound. */
    val item: Any?
        @JvmName("boundItem") get() {
            // Named boundItem for Java so its getter does not clash with getItem() below.
            val position = getItemPosition()
            return if (position == RecyclerView.NO_POSITION) null else adapter.getItem(position)
        }

    fun getItem(): Any? = item

    fun getModel(): Any? = item

    fun getItemData(): Any? = item

    /** This row's index in the adapter's items: a header wrapper puts its header rows first. */
    fun getItemPosition(): Int = bindingAdapterPosition.let { position ->
        if (position == RecyclerView.NO_POSITION) position else position - ((adapter as? MultiTypeAdapter<*>)?.mDataFlags ?: 0)
    }

    fun getView(id: Int): View {
        var view = views.get(id)
        // Each id is searched once; later calls use the cached view.
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view
    }

    fun setText(id: Int, text: CharSequence?) {
        (getView(id) as TextView).text = text
    }
}
