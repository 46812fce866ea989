/*
 * Buffers writes in memory and passes them on to the wrapped sink. Each write call appends to the
 * buffer, then emitCompleteSegments forwards only the complete segments and keeps a partial tail.
 * Emit forwards everything, flush also flushes the downstream sink, and close writes what is left
 * before closing it. After close, the methods guarded by check(!closed) throw
 * IllegalStateException.
 */
package com.raltevo.simple

import java.nio.ByteBuffer

class RealBufferedSink(@JvmField val sink: Sink) : BufferedSink {
    @JvmField
    val buffer = Buffer()

    @JvmField
    var closed: Boolean = false

    override fun getBuffer(): Buffer {
        return buffer
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun flush() {
        check(!closed) { "closed" }
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        // Unlike emit, this also flushes the downstream sink, even when nothing was buffered.
        sink.flush()
    }

    /**
     * A second close does nothing. The downstream sink is closed even if writing the remaining
     * bytes failed, and the first error is rethrown only after closed is set, so the sink counts
     * as closed either way.
     */
    override fun close() {
        if (!closed) {
            var thrown: Throwable? = null
            try {
                if (buffer.size > 0) {
                    sink.write(buffer, buffer.size)
                }
            } catch (e: Throwable) {
                thrown = e
            }
            try {
                sink.close()
            } catch (e: Throwable) {
                // A close error is dropped when the write already failed, so the caller sees the
                // earliest failure.
                if (thrown == null) thrown = e
            }
            closed = true
            if (thrown != null) {
                throw thrown
            }
        }
    }

    override fun write(byteBuffer: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(byteBuffer)
        emitCompleteSegments()
        return result
    }

    /**
     * Forwards only the bytes in full segments, so small writes stay buffered until a segment
     * fills or emit, flush or close runs.
     */
    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) {
            sink.write(buffer, byteCount)
        }
        return this
    }

    /**
     * Forwards every buffered byte, partial segment included, without flushing the downstream
     * sink.
     */
    override fun emit(): BufferedSink {
        check(!closed) { "closed" }
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        return this
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    /**
     * Reads up to 8192 bytes per call straight into the buffer until the source returns -1,
     * forwarding full segments after each read; returns the total bytes read.
     */
    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun writeShort(s: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeShort(s)
        return emitCompleteSegments()
    }

    override fun writeByteString(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    override fun writeDecimalInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalInt(i)
        return emitCompleteSegments()
    }

    override fun writeUtf8(str: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(str)
        return emitCompleteSegments()
    }

    override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(j: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(j)
        return emitCompleteSegments()
    }

    override fun isOpen(): Boolean = !closed

    override fun writeLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeLong(v)
        return emitCompleteSegments()
    }

    override fun toString(): String = "buffer($sink)"
}
