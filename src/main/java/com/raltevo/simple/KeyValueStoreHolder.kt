package com.raltevo.simple

/**
 * Holds the preference store for the product countdown start times ("start_time_<skuTag>"); it
 * is created on first use, after SubInitManager.init has set the application.
 */
object KeyValueStoreHolder {

    @JvmField
    val lazyPrefs: Lazy<BasePrefs> = lazy {
        object : BasePrefs(0) {
            override fun getPreferenceName(): String = "sub_product_down_time"
        }
    }
}
