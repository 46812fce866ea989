/*
 * Resolves a ViewModelStore lazily: each invoke calls the owner producer and reads that owner's
 * store.
 */
package com.raltevo.simple.module.simultaneous

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
