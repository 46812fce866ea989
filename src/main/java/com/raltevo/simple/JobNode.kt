/*
 * Base list node that a JobSupport may hold as its state; dispose swaps it for the empty state
 * only while this node is still the job's current state.
 */
package com.raltevo.simple

abstract class JobNode : LinkedListNode(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport

    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null

    override fun dispose() {
        val job = job
        // Loops because the compare-and-set fails if the state changes at the same time, and the
        // state is then read again.
        while (true) {
            val state = job.state
            // For a non-node state, notifyCancelled runs only when it is Incomplete with a
            // non-null list.
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) {
                    notifyCancelled()
                }
                return
            }

            if (state != this) {
                return
            }

            if (JobSupport.stateUpdater.compareAndSet(job, state, JobStates.emptyState)) {
                return
            }
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${CandidateFilter.identityHashOf(this)}[job@${CandidateFilter.identityHashOf(job)}]"
    }
}
