/*
 * Base coroutine dispatcher for an event loop that counts its users and runs queued tasks one at a
 * time from a lazily created queue. Tasks go in through enqueueTask and are run by processNextTask
 * or by reading nextTaskDelay; shutdown runs once the count drops to zero after a confined use was
 * recorded.
 */
package com.raltevo.simple

abstract class TaskEventLoop : CoroutineDispatcher() {
    public var useCount: Long = 0
    public var shutdownRequested = false
    public var taskQueue: DividerBuilder2<ResumableDispatchTask<*>>? = null

    /**
     * Returns this same loop once the argument passes the check, so no narrower dispatcher is
     * made.
     */
    final override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        AppContextHolder2.checkParallelism(parallelism)
        return this
    }

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    // Unconfined uses are counted in the upper 32 bits, all other uses in the lower ones.
    public fun useCountDelta(unconfined: Boolean) = if (unconfined) 0x1_0000_0000L else 1L

    /**
     * True once any unconfined use is counted, e.g. one unconfined plus two confined uses gives
     * 0x1_0000_0002, which meets the threshold.
     */
    public fun isUnconfinedThresholdReached(): Boolean = useCount >= useCountDelta(unconfined = true)

    public fun enqueueTask(task: ResumableDispatchTask<*>) =
        (taskQueue ?: DividerBuilder2<ResumableDispatchTask<*>>().also { taskQueue = it }).addLast(task)

    public open val nextTaskDelay: Long
        get() = if (processNextTask()) ZERO else Long.MAX_VALUE

    public fun processNextTask(): Boolean {
        val nextTask = taskQueue?.removeFirstOrNull() ?: return false
        nextTask.run()
        return true
    }

    public open fun shutdown() {}

    private companion object {
        const val ZERO = 0L
    }
}
