package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

/**
 * Counts the elements of an emission context that are the same in the collector's context.
 * For the job element it checks that the emitting job descends from the collector's job.
 */
class FlowInvariantChecker(val collector: CollectorFrame<*>) :
    (Int, CoroutineContext.Element) -> Int {

    /**
     * Fold step: returns Int.MIN_VALUE for any mismatched non-job element, so the total cannot
     * equal the expected count.
     */
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorElement = collector.context[key]
        return if (key === TaskJob.Key) {
            val expectedJob = collectorElement as TaskJob?
            var emissionParentJob: TaskJob? = element as TaskJob
            // Walks up through ChildTaskJob parents; it stops at the collector's job or at the
            // first job that isn't a child.
            while (emissionParentJob != null) {
                if (emissionParentJob === expectedJob || emissionParentJob !is ChildTaskJob) {
                    break
                }
                emissionParentJob = emissionParentJob.parentHandle?.parent
            }
            // Emitting from an unrelated coroutine throws IllegalStateException, since collectors
            // are not thread-safe.
            if (emissionParentJob !== expectedJob) {
                error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $expectedJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The job counts toward the total only if the collector actually has one.
            if (expectedJob != null) count + 1 else count
        } else {
            if (element === collectorElement) count + 1 else Int.MIN_VALUE
        }
    }
}
