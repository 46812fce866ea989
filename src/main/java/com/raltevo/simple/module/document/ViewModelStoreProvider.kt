/*
 * Each call asks the producer for its owner, casts it to ViewModelStoreOwner and returns that
 * owner's ViewModelStore.
 */
package com.raltevo.simple.module.document

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider<Owner : Any>(private val ownerProducer: () -> Owner) :
    () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
