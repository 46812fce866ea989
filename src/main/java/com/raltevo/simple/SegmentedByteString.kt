/*
 * Presents several byte arrays as one logical byte string without copying them. The superclass
 * gets empty data, so every content operation is overridden to walk the segments through
 * directory. The first segments.size entries of directory hold each segment's running end offset
 * in the logical string. The next segments.size entries hold where each segment's bytes start
 * inside its array. Text, base64, lowercasing and serialization flatten to a plain ByteString
 * first, while equality, hashing, digests, byte reads and buffer writes work segment by segment.
 */
package com.raltevo.simple

import java.security.MessageDigest

/**
 * An immutable byte string composed of segmented byte arrays.
 */
class SegmentedByteString(
  @Transient internal val segments: Array<ByteArray>,
  @Transient internal val directory: IntArray
) : ByteString(EMPTY.data) {
  /**
   * Java serialization writes a plain ByteString in this object's place, since segments and
   * directory are transient.
   */
  private fun writeReplace(): Any = toByteString()

  override fun base64() = toByteString().base64()

  override fun digest(algorithm: String): ByteString {
    val messageDigest = MessageDigest.getInstance(algorithm)

    var start = 0
    for (s in segments.indices) {
      // end holds this segment's start position within its array, and the length is this running
      // offset minus the previous one.
      val end = directory[segments.size + s]
      messageDigest.update(segments[s], end, directory[s] - start)
      start = directory[s]
    }

    val digestBytes = messageDigest.digest()
    return ByteString(digestBytes)
  }

  /**
   * The last running offset is the total length; for example, directory [4, 7, 2, 0] for two
   * segments gives size 7.
   */
  override fun size() = directory[segments.size - 1]

  override fun utf8() = toByteString().utf8()

  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      other is ByteString -> other.size() == size() &&
        rangeEquals(0, other, 0, size())
      else -> false
    }
  }

  public override fun toByteArray(): ByteArray = toByteArray2()

  override fun getByte(pos: Int): Byte {
    checkOffsetAndCount((directory[segments.size - 1]).toLong(), pos.toLong(), 1)
    val segment = segment(pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    // Example with directory [4, 7, 2, 0]: pos 5 falls in segment 1, segmentOffset is 4 and
    // segmentPos is 0, so the byte read is segments[1][1].
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Only this string's bounds are checked here; the bounds on other are left to its own
    // rangeEquals over a byte array.
    if (offset < 0 || offset > size() - byteCount) return false

    val limit = offset + byteCount
    var pos: Int = offset
    var otherPos: Int = otherOffset
    var segmentIndex = segment(pos)
    while (pos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      val end = minOf(limit, (segmentOffset + segmentSize))
      // count is the number of bytes left in the current segment, capped at limit, so each pass
      // compares one segment's piece.
      val count = end - pos
      if (!other.rangeEquals(otherPos, segments[segmentIndex], (pos - segmentOffset + segmentPos),
          count)) {
        return false
      }
      otherPos += count
      pos += count
      segmentIndex++
    }
    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    if (offset < 0 || offset > size() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    val limit = offset + byteCount
    var pos: Int = offset
    var otherPos: Int = otherOffset
    var segmentIndex = segment(pos)
    while (pos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      val end = minOf(limit, (segmentOffset + segmentSize))
      val count = end - pos
      if (!segments[segmentIndex].rangeEquals((pos - segmentOffset + segmentPos), other, otherPos,
          count)) {
        return false
      }
      otherPos += count
      pos += count
      segmentIndex++
    }
    return true
  }

  override fun toAsciiLowercase() = toByteString().toAsciiLowercase()

  override fun internalWrite(
    buffer: Buffer,
    offset: Int,
    byteCount: Int
  ) {
    // Distribute the range [offset..offset + byteCount) across segments.
    val limit = offset + byteCount
    var pos: Int = offset
    var segmentIndex = segment(pos)
    while (pos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      val end = minOf(limit, (segmentOffset + segmentSize))
      val count = end - pos

      // Copy segment data into a segment in the output buffer.
      val output = Segment(
        segments[segmentIndex],
        segmentPos + pos - segmentOffset,
        segmentPos + pos - segmentOffset + count,
        shared = true,
        owner = false
      )
      // The buffer's segments form a circular doubly linked list: an empty buffer gets the new
      // segment linked to itself as head, otherwise it is pushed after the tail, head.prev.
      val head = buffer.head
      if (head == null) {
        output.prev = output
        output.next = output
        buffer.head = output
      } else {
        head.prev!!.push(output)
      }

      pos += count
      segmentIndex++
    }
    // The size is raised once for the whole range after all segments are linked.
    buffer.size += byteCount
  }

  /** Returns a copy as a non-segmented byte array.  */
  internal fun toByteArray2(): ByteArray {
    val result = ByteArray(size())
    var segmentOffset = 0
    var count = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val size = nextSegmentOffset - segmentOffset
      segments[s].copyInto(
        destination = result, destinationOffset = count, startIndex = segmentPos,
        endIndex = segmentPos + size)
      count += size
      segmentOffset = nextSegmentOffset
    }
    return result
  }

  /** Returns a copy as a [ByteString].  */
  fun toByteString() = ByteString(toByteArray2())

  override fun hashCode(): Int {
    // hash caches the result, with 0 meaning not yet computed, so a string whose hash really is 0
    // is recomputed on each call.
    var result = hash
    if (result != 0) return result
    result = 1
    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      val end = segmentPos + nextSegmentOffset - segmentOffset
      for (i in segmentPos until end) {
        // The hash depends only on the bytes in order, starting from 1, so how the data is split
        // into segments does not change it.
        result = 31 * result + segment[i]
      }
      segmentOffset = nextSegmentOffset
    }
    hash = result
    return result
  }

  override fun toString() = toByteString().toString()
}
