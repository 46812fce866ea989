/*
 * Reads bytes ahead from an upstream buffered source without consuming them. It copies from the
 * shared buffer at a running offset. It stops working once the upstream buffer is read from
 * directly.
 */
package com.raltevo.simple

class PeekBufferSource(
    private val upstream: BufferedSource,
) : Source {
    private val buffer = upstream.buffer
    /**
     * The head segment and its start are recorded so that a later read can detect whether the
     * upstream consumed bytes.
     */
    private var segment = buffer.head
    private var pos = segment?.pos ?: -1
    private var closed = false
    private var position = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // Source becomes invalid if there is an expectation the upstream has changed.
        check(segment == null || segment === buffer.head && pos == buffer.head!!.pos) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L
        // This asks the upstream to hold one byte past what has already been peeked. It returns -1
        // when no more data exists.
        if (!upstream.request(position + 1)) return -1L

        // If the buffer was empty at construction, the first segment that arrives becomes the
        // reference point.
        if (segment == null && buffer.head != null) {
            segment = buffer.head
            pos = buffer.head!!.pos
        }

        // With 10 bytes buffered, a position of 4 and a request for 8, 6 bytes are copied and the
        // position becomes 10.
        val toCopy = minOf(byteCount, buffer.size - position)
        buffer.copyTo(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    override
    fun timeout(): Timeout = upstream.timeout()

    override
    fun close() {
        // Only this view is marked closed. The upstream source stays open.
        closed = true
    }
}
