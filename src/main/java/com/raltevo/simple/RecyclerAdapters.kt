package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.simple.bean.Language

/** Sets up a list: the layout manager and a new [MultiTypeAdapter] on the RecyclerView. */
object RecyclerAdapters {
    fun <T> create(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager
    ): MultiTypeAdapter<T> {
        val adapter = MultiTypeAdapter<T>()
        // Each call replaces the list's layout manager and adapter.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return adapter
    }
}

/** Registers the language row binder for the language items of the pickers' lists. */
fun <T> MultiTypeAdapter<T>.registerItemType(clazz: Class<Language>) {
    // Each call registers a new binder instance for Language.
    registerItemBinder(clazz, ItemLanguageBinder())
}
