/*
 * Invokes the builder's action, yielding null when no action is set.
 */
package com.raltevo.simple

class ActionRunnerJob(private val holder: RxLaunchBuilder) {

    suspend fun execute(): Any? = holder.action?.invoke()
}
