/*
 * Adapts a blocking InputStream to Source. Each read checks the timeout first, then copies bytes
 * straight into the sink Buffer's tail segment and advances that segment's limit and the buffer's
 * size together.
 */
package com.raltevo.simple

import java.io.IOException
import java.io.InputStream

open class InputStreamSource(val input: InputStream, val timeout: Timeout) : Source {

    override fun close() = input.close()

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        if (byteCount == 0L) return 0
        try {
            timeout.throwIfReached()
            val head = sink.writableSegment(1)
            // A single call fills only the room left in one 8192-byte segment, so it can return
            // fewer bytes than asked. For example, with limit 8000 and byteCount 1000, at most 192
            // bytes are read.
            val bytesRead = input.read(head.data, head.limit, minOf(byteCount, (8192 - head.limit).toLong()).toInt())
            if (bytesRead == -1) {
                if (head.pos == head.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = head.pop()
                    SegmentPool.recycle(head)
                }
                return -1
            }
            head.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Only errors matched by isAndroidGetsocknameError become IOException; every other
            // AssertionError propagates unchanged.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($input)"
}
