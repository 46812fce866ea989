package com.raltevo.simple

import java.io.IOException
import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

/**
 * Compresses every byte written into the wrapped sink. The deflater is ended when this sink
 * closes.
 */
class DeflaterSink internal constructor(
  private val sink: BufferedSink,
  private val deflater: Deflater
) : Sink {
  constructor(
    sink: Sink,
    deflater: Deflater
  ) : this(sink.buffer(), deflater)

  private var closed: Boolean = false

  @IgnoreJRERequirement

  @Throws(IOException::class)
  fun deflate(syncFlush: Boolean) {
    val buffer = sink.buffer()
    while (true) {
      // At least one free byte is guaranteed, so each deflate call has room to write.
      val segment = buffer.writableSegment(1)

      // Deflate into the free space of the tail segment; a sync flush pushes out all pending output.
      val result: Int
      if (syncFlush) {
        result = deflater.deflate(segment.data, segment.limit, Segment.SIZE - segment.limit, Deflater.SYNC_FLUSH)
      } else {
        result = deflater.deflate(segment.data, segment.limit, Segment.SIZE - segment.limit)
      }

      // Zero output while input remains loops again; only zero output with needsInput ends the
      // pass.
      if (result > 0) {
        segment.limit += result
        buffer.size += result.toLong()
        sink.emitCompleteSegments()
      } else if (deflater.needsInput()) {
        if (segment.pos == segment.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          buffer.head = segment.pop()
          SegmentPool.recycle(segment)
        }
        return
      }
    }
  }

  @Throws(IOException::class)
  override fun close() {
    // A second close does nothing.
    if (closed) return

    // Emit deflated data to the underlying sink. If this fails, we still need to close the deflater
    // and the sink; otherwise we risk leaking resources.
    var thrown: Throwable? = null
    // Finish, end and close each run even if an earlier step fails; only the first failure is
    // rethrown.
    try {
      deflater.finish()
      deflate(false)
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      deflater.end()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }

    // The sink is marked closed before rethrowing, so a failed close is not retried.
    closed = true

    if (thrown != null) throw thrown!!
  }

  @Throws(IOException::class)
  override fun flush() {
    // SYNC_FLUSH makes everything written so far decodable before the wrapped sink flushes.
    deflate(true)
    sink.flush()
  }

  override fun timeout(): Timeout {
    return sink.timeout()
  }

  override fun toString(): String {
    return StringUtils2.newBuilder("DeflaterSink(").append(sink).append(')').toString()
  }

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    // byteCount must be between 0 and source.size.
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {

      // Share bytes from the head segment of 'source' with the deflater.
      val head = source.head!!
      // At most the head segment's readable bytes go in per pass. For example, 10 remaining with 4
      // in the head deflates 4, then 6 from the next segment.
      val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      // The deflater keeps a reference to this array, so deflate(false) must consume it before the
      // segment is advanced or recycled.
      deflater.setInput(head.data, head.pos, toDeflate)

      // Deflate those bytes into sink.
      deflate(false)

      // Mark those bytes as read.
      source.size -= toDeflate.toLong()
      head.pos += toDeflate
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }

      remaining -= toDeflate.toLong()
    }
  }
}
