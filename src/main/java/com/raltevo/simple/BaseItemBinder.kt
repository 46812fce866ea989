package com.raltevo.simple

/**
 * [ItemBinder] for rows whose item is handed to [convert].
 */
abstract class BaseItemBinder(layoutRes: Int) : ItemBinder<Any>(layoutRes) {

    override fun bind(holder: ItemViewHolder, item: Any, position: Int) = convert(holder, item, position)

    /**
     * Empty by default: a subclass that does not override it leaves the row as it was inflated.
     */
    open fun convert(holder: ItemViewHolder, item: Any, position: Int) {}
}
