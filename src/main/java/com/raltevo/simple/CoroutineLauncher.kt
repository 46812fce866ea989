package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Entry points the app uses to start coroutines; each one hands over to kotlinx.coroutines.
 * The six-argument form is the shape of kotlinx's compiled `launch$default`: the start mode as
 * its ordinal (0 DEFAULT, 1 LAZY, 2 ATOMIC, 3 UNDISPATCHED) and a mask whose bit 1 means "no
 * context given" and bit 2 "no start given".
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: Int = 0,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, startOf(start), block)

    /**
     * marker is never read.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?,
    ): Job {
        // Bit 1 set or a null context both give an empty context. For example, mask 3 launches
        // with no context and DEFAULT start.
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        // Bit 2 set ignores start. For example, mask 2 with start 1 still launches DEFAULT, not
        // LAZY.
        val launchStart = if (mask and 2 != 0) CoroutineStart.DEFAULT else startOf(start)
        return scope.launch(launchContext, launchStart, block)
    }

    /** Same as [launch]; kept for the callers that hold on to the job under this name. */
    @JvmStatic
    fun launchJob(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launch(scope, context, 0, block)

    /** Launches [block] in [scope] with the scope's own context. */
    @JvmStatic
    fun start(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    /**
     * These three are the same call under different names. Each switches context only for block
     * and returns its result.
     */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    private fun startOf(start: Int): CoroutineStart =
        CoroutineStart.entries.getOrElse(start) { CoroutineStart.DEFAULT }
}
