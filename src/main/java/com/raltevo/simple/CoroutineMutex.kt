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

    // Takes the mutex when it is free; else parks the caller in the state slot until unlock hands
    // the mutex over. Resumes at once if the slot no longer holds UNLOCKED by then.
    suspend fun lock() {
        suspendCancellableCoroutine<Unit> {
            if (tryAcquire(null) || !STATE_UPDATER.compareAndSet(this@CoroutineMutex, UNLOCKED, it)) {
                it.resume(Unit)
            }
        }
    }

    /**
     * Clearing the slot lets the next tryAcquire succeed. A parked caller is handed the mutex
     * instead (the slot goes back to UNLOCKED) and its continuation is returned to resume.
     */
    override fun unlock(opaque: Any?): Array<Continuation<Unit>?> {
        if (STATE_UPDATER.compareAndSet(this, UNLOCKED, null)) return ResumeArrays.EMPTY
        @Suppress("UNCHECKED_CAST")
        return arrayOf<Continuation<Unit>?>(STATE_UPDATER.getAndSet(this, UNLOCKED) as Continuation<Unit>)
    }
}
