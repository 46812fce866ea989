package com.raltevo.simple

/** Every item of the registered class is shown by [binder]; its layout is the view type. */
class BinderTypeResolver(private val binder: ItemBinder<*>) : ItemTypeResolver {
    /**
     * The layout id doubles as the view type, so two binders with the same layout share a type.
     */
    override fun resolveType(item: Any?, position: Int): Int = binder.layoutId()
}
