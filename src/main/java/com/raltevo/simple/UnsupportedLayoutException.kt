/*
 * Exception for a RecyclerView layout manager that can't take dividers: with a handler class the
 * message names that class to use, otherwise it says the layout manager isn't supported.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

class UnsupportedLayoutException(
    layoutManagerClass: Class<out RecyclerView.LayoutManager>,
    requiredHandlerClass: Class<*>?
) : RuntimeException(
    requiredHandlerClass?.let {
        StringBuilders.newBuilder("Use a ")
            .append(it.simpleName)
            .append(" to handle dividers in a ")
            .append(layoutManagerClass.simpleName)
            .append('.')
            .toString()
    } ?: StringBuilders.newBuilder("The layout manager ")
        .append(layoutManagerClass.name)
        .append(" isn't supported.")
        .toString()
)
