/*
 * A PreferenceStore named sp_cac, with one lazily created, synchronized shared instance built by
 * CacheStoreFactory.
 */
package com.raltevo.simple

class CacheStore : PreferenceStore() {

    companion object {
        val INSTANCE: CacheStore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, CacheStoreFactory.INSTANCE)
    }

    override fun getPreferenceName(): String {
        return "sp_cac"
    }
}
