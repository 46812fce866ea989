package com.raltevo.simple

import java.io.EOFException
import java.io.InputStream

/** An input stream that reads from [buffer]. Closing the stream is a no-op. */
class BufferInputStream(val buffer: Buffer) : InputStream() {
    @Throws(EOFException::class)
    override fun read(): Int {
      // Masking with 0xff keeps bytes in 0..255 so that -1 only ever means end of stream.
      return if (buffer.size > 0L) buffer.readByte().toInt() and 0xff else -1
    }

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
      return buffer.read(sink, offset, byteCount)
    }

    /**
     * Clamped because the buffer size is a Long and may exceed what an Int can report.
     */
    override fun available() = minOf(buffer.size, Int.MAX_VALUE.toLong()).toInt()

    override fun close() = Unit

    override fun toString() = "${buffer}.inputStream()"
}
