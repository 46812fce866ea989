package com.raltevo.simple

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic

object SegmentPool {

    /**
     * Shared sentinel marking a bucket as locked by an in-progress take(); compared by identity,
     * never handed out.
     */
    val EMPTY = BufferSegment(ByteArray(0), 0, 0, false, false)

    /**
     * Power of two at or below 2*cores-1, so ids can be masked; e.g. 4 cores gives
     * highestOneBit(7) = 4 buckets.
     */
    val HASH_BUCKET_COUNT =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<BufferSegment?>() }

    fun bucketForCurrentThread(): AtomicReference<BufferSegment?> {
        // Masks the thread id into 0..HASH_BUCKET_COUNT-1; valid only because the count is a power
        // of two.
        val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
        return hashBuckets[hashBucket]
    }

    @JvmStatic
    fun take(): BufferSegment {
        val bucket = bucketForCurrentThread()
        // Swapping in EMPTY locks the bucket, so concurrent take() and recycle() calls back off
        // instead of racing.
        val first = bucket.getAndSet(EMPTY)
        if (first === EMPTY) return BufferSegment() // Another thread is already using this bucket.
        if (first == null) {
            // We didn't find a segment in the pool!
            bucket.set(null)
            return BufferSegment()
        }
        // Restores the bucket (unlocking it) with the rest of the chain before detaching the
        // returned head.
        bucket.set(first.next)
        first.next = null
        // limit held the pool's running byte count while pooled; reset so the caller gets an empty
        // segment.
        first.limit = 0
        return first
    }

    @JvmStatic
    fun recycle(segment: BufferSegment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val bucket = bucketForCurrentThread()
        val first = bucket.get()
        if (first === EMPTY) return // A take() is currently in progress.
        val firstLimit = first?.limit ?: 0
        // Each pooled segment adds 8192 to limit, so at most eight segments (65536 bytes) per
        // bucket.
        if (firstLimit >= 65536) return // Pool is full.
        segment.next = first
        segment.pos = 0
        segment.limit = firstLimit + 8192
        // On a lost race the segment is dropped rather than retried, leaving it unlinked.
        if (!bucket.compareAndSet(first, segment)) segment.next = null // We failed to recycle this segment.
    }
}
