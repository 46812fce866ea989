package com.raltevo.simple

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public class CoroutineMutex : SemaphoreBase() {
    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(CoroutineMutex::class.java, Any::class.java, "_state")
    }

    @Volatile
    @JvmField
    public var _state: Any? = null

    /**
     * A null state means free. Acquiring stores UNLOCKED, so a second tryAcquire fails until
     * unlock.
     */
    override fun tryAcquire(opaque: Any?): Boolean {
        return STATE_UPDATER.compareAndSet(this, null, UNLOCKED)
    }

    // Parks the caller in the state slot; resumes at once if the slot no longer holds UNLOCKED.
    suspend fun lock() {
        suspendCancellableCoroutine<Unit> {
            if (!STATE_UPDATER.compareAndSet(this@CoroutineMutex, UNLOCKED, it)) {
                it.resume(Unit)
            }
        }
    }

    /**
     * Clearing the slot lets the next tryAcquire succeed. No continuations are handed back to
     * resume.
     */
    override fun unlock(opaque: Any?): Array<Continuation<Unit>?> {
        _state = null
        return ResumeArrays.EMPTY
    }
}
