/*
 * Adapts a Buffer to OutputStream by writing single bytes and array slices straight into it. Flush
 * and close do nothing, so the buffer stays usable after the stream is closed.
 */
package com.raltevo.simple

import java.io.OutputStream

/** Sink 转 OutputStream 的轻量包装 */
class SinkOutputStream(
    private val sink: Buffer
) : OutputStream() {
    override fun write(byte: Int) {
        sink.writeByte(byte)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        sink.write(data, offset, byteCount)
    }

    override fun flush() {
        // no op
    }

    override fun close() {
        // no op
    }

    override fun toString() = "${sink}.outputStream()"
}
