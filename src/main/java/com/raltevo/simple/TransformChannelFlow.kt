/*
 * Flow operator that runs a transform for each upstream value but keeps only the latest one. When
 * a new value arrives, the transform still running for the previous value is cancelled and awaited
 * before a new one is launched in the collecting scope. The transform emits straight into the
 * downstream collector, and fuse rebuilds the operator with new buffering settings while keeping
 * the same transform and source flow.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

internal class TransformChannelFlow<T, R>(
    val transform: suspend FlowCollector<R>.(T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : SourcedChannelFlow<T, R>(flow, context, capacity, onBufferOverflow) {

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): BufferedFlow<R> = TransformChannelFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun collectTo(collector: FlowCollector<R>) = AppScopes.coroutineScope {
        // Each collection gets a fresh job reference, so separate collections never cancel each
        // other's transforms.
        this@TransformChannelFlow.flow.collect(LatestCollector(Ref.ObjectRef(), this, collector))
    }

    private inner class LatestCollector(
        private val element: Ref.ObjectRef<TaskJob?>,
        private val scope: CoroutineScope,
        private val downstream: FlowCollector<R>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Cancel the transform still running for the previous value and wait for it to finish.
            element.element?.run {
                cancel(CancelException())
                join()
            }
            // The transform is launched rather than run inline, so emit returns and upstream can
            // deliver the next value while this transform is still working.
            element.element = CoroutineLauncher.launch(scope, null, 4) {
                this@TransformChannelFlow.transform.invoke(downstream, value)
            }
        }
    }
}
