/*
 * Runs the builder's action on the given context, then hands its result to onResult on the
 * caller's context.
 */
package com.raltevo.simple

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ActionRunner(private val context: CoroutineContext, private val holder: RxLaunchBuilder) {

    suspend fun run() {
        val result = withContext(context) {
            ActionRunnerJob(holder).execute()
        }
        holder.onResult?.invoke(result)
    }
}
