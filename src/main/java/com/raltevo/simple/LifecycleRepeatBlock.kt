/*
 * Each time the owner reaches the given lifecycle state, runs the FlowConfig loader on the
 * supplied context and hands a non-null result to its callback. run suspends until the lifecycle
 * is destroyed.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext

internal class LifecycleRepeatBlock(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val context: CoroutineContext,
    private val holder: FlowConfig<Any>
) {



    suspend fun run() {
        owner.repeatOnLifecycle(state){
            val data = CoroutineLauncher.withContext(context){
                holder.loader?.invoke()
            }
            // 仅当生命周期处于RESUMED时才回调结果
            if (owner.lifecycle.currentState== Lifecycle.State.RESUMED){
                // The callback is skipped when the loader is missing or returns null.
                data?.let {
                    holder.callback?.invoke(it)
                }
            }
        }
    }
}
