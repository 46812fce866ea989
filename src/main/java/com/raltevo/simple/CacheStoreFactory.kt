/*
 * Function object that builds a new CacheStore each time it is invoked.
 */
package com.raltevo.simple

class CacheStoreFactory : () -> CacheStore {

    companion object {
        val INSTANCE = CacheStoreFactory()
    }

    override fun invoke(): CacheStore {
        return CacheStore()
    }
}
