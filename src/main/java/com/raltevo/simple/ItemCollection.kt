package com.raltevo.simple

/** Item access of a list adapter. */
interface ItemCollection<T> {
    fun addItems(data: List<T>?)

    /**
     * position indexes the items only, without header rows; ItemViewHolder.getItemPosition
     * subtracts them.
     */
    fun getItem(position: Int): T
}
