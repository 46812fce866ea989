/*
 * Declares a buffered byte source that is both a Source and a NIO ReadableByteChannel, with reads
 * of fixed-width numbers, strings, lines, byte arrays and byte strings. Some methods take a byte
 * count, some take an offset or a target, and others read the rest of the source. Every operation
 * that reads through the source is declared to throw IOException. peek and inputStream expose
 * other views of the same data, and getBuffer2 and bufferLegacy return the Buffer behind it.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

/**
 * A readable source backed by an internal buffer. Most reading operations may throw an
 * {@code IOException}.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer getBuffer2();

    /**
     * The deprecation is only a warning and points callers to the buffer property, so both
     * accessors must stay in place for code that still uses the old name.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.WARNING,
            message = "moved to val: use getBuffer() instead",
            replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    Buffer bufferLegacy();

    boolean exhausted() throws IOException;

    /**
     * require returns nothing, so it can report too little data only by throwing, while request
     * returns a boolean to the caller.
     */
    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    long readAllSize() throws IOException;

    void readTo(Buffer sink, long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArrayOf(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    long indexOfByteString(ByteString bytes) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    ByteString readByteString() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    /**
     * Returns an int that picks among the entries in SelectOptions, so callers receive a position
     * rather than the bytes that matched.
     */
    int select(SelectOptions options) throws IOException;

    BufferedSource peek();

    InputStream inputStream();

    long readAll(Sink sink) throws IOException;

    long readDecimalLong() throws IOException;
}
