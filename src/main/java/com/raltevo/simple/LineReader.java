package com.raltevo.simple;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * <p>A line ends with "\n" or "\r\n". End of input is
 * reported by throwing {@code EOFException}.
 */
public class LineReader implements Closeable {
    /**
     * The default buffer size.
     */
    private static final int DEFAULT_CAPACITY = 8192;
    /**
     * Extra capacity reserved when a line spans more than one buffer fill.
     */
    private static final int MIN_LINE_LENGTH = 80;
    /**
     * The input stream.
     */
    public final InputStream stream;
    /**
     * A charset used for decoding all lines.
     */
    public final Charset charset;
    /**
     * The buffer containing the contents of the stream.
     */
    public byte[] buffer;
    /**
     * The start position of the next line in the buffer.
     */
    public int pos;
    /**
     * The end position of the buffered data.
     */
    public int end;

    /**
     * Creates a new instance with a default buffer capacity.
     *
     * @param stream  the {@code InputStream} to read data from.
     * @param charset the charset used to decode data, only
     *                {@code CharsetConstants.SUPPORTED} is accepted.
     * @throws NullPointerException     if {@code charset} is null.
     * @throws IllegalArgumentException if the specified {@code charset}
     *                                  is not supported.
     */
    public LineReader(InputStream stream, Charset charset) {
        // The null check comes before equals, which would otherwise be called on a null charset.
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only the single supported charset is accepted, so every decoded line uses one encoding.
        if (!charset.equals(CharsetConstants.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        buffer = new byte[DEFAULT_CAPACITY];
    }

    /**
     * Fills the buffer with more data.
     */
    public final void fill() throws IOException {
        // A read may return fewer bytes than the buffer holds; end records how many are valid. A
        // zero-length read leaves pos equal to end.
        int read = stream.read(buffer, 0, buffer.length);
        // End of stream while a line is still expected.
        if (read == -1) {
            throw new EOFException();
        }
        // Resetting pos to zero discards any unread bytes, so callers must copy them out before
        // refilling.
        pos = 0;
        end = read;
    }

    /**
     * Reads the next line.
     *
     * @return the next line.
     * @throws IOException if the {@code LineReader} is closed or some i/o
     *                     error occurs.
     * @throws EOFException if the end of input is reached.
     */
    public String readLine() throws IOException {
        // Locking on the stream shares one monitor with close, so a line is never read from a
        // buffer being nulled.
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            if (pos >= end) {
                fill();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // A CR directly before the LF is dropped, so "ab\r\n" yields "ab"; a lone "\n"
                    // at pos yields an empty string.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + MIN_LINE_LENGTH) {
                @Override
                public String toString() {
                    // A CR that ended one fill and preceded the LF at the start of the next is
                    // only visible here, as the last byte written.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // Cannot happen, since the charset name was validated in the constructor.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // Invalidate the buffered data before refilling.
                end = -1;
                fill();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // When LF is the first byte of the new fill, nothing more is written and
                        // the line is what was already collected.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying
     *                     {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // Closing twice is a no-op; the stream is closed only once.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
