package com.raltevo.simple

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket

/** Returns a sink that appends to `file`. */
@Throws(FileNotFoundException::class)
fun File.appendingSink(): Sink =
    OutputStreamSink(FileOutputStream(this, true), Timeout())

/**
 * Returns a sink that writes to `file`. If `append` is true the bytes will be written to
 * the end of the file rather than the beginning.
 */
@Throws(FileNotFoundException::class)
fun File.sink(append: Boolean = false): Sink =
    OutputStreamSink(FileOutputStream(this, append), Timeout())

/**
 * Wraps this sink in a buffer so small writes are batched.
 */
fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

/** Returns a new buffered source that reads from this. */
fun Source.buffer(): BufferedSource = RealBufferedSource(this)

/** Returns true if this error has a cause and its message reports a failed getsockname call. */
fun AssertionError.isAndroidGetsocknameError() = cause != null && message?.contains(
    "getsockname failed"
) == true

/** Returns a sink that writes to `socket`. Prefer this over [sink] because this method supports timeouts. */
@Throws(IOException::class)
fun Socket.sink(): Sink {
    // The async timeout watches the socket so a stalled write can be interrupted.
    val timeout = SocketAsyncTimeout(this)
    val sink = OutputStreamSink(getOutputStream(), timeout)
    // The returned sink goes through the timeout, so deadlines are enforced on the raw stream.
    return timeout.sink(sink)
}

/**
 * Returns a source that reads from `in`. This method does not provide timeouts.
 */
fun InputStream.source(): Source = InputStreamSource(this, Timeout())

/** Returns a source that reads from `socket`. Prefer this over [source]
 * because this method honors timeouts.
 */
@Throws(IOException::class)
fun Socket.source(): Source {
    // Same as the sink: the source read is bounded by the socket timeout.
    val timeout = SocketAsyncTimeout(this)
    val source = InputStreamSource(getInputStream(), timeout)
    return timeout.source(source)
}
