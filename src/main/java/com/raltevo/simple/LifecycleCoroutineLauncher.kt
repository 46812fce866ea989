/*
 * Builds a FlowConfig from the caller's configure block, then launches one coroutine in the given
 * scope whose context and body both come from that config and the owner.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object LifecycleCoroutineLauncher {

    fun launch(
        scope: CoroutineScope,
        owner: LifecycleOwner,
        repeatWhen: Lifecycle.State = Lifecycle.State.CREATED,
        dispatcher: CoroutineContext = Dispatchers.Main,
        configure: FlowConfig<Any>.() -> Unit,
    ): Job {
        // The configure block runs once, before launch, and both helpers get this same config
        // instance.
        val config = FlowConfig<Any>().apply(configure)
        return scope.launch(
            context = createObserver(CoroutineExceptionHandler, owner, config),
            block = createLaunchBlock(owner, repeatWhen, dispatcher, config),
        )
    }
}
