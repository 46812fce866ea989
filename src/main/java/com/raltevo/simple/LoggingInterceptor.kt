/*
 * Logs each HTTP request and its response as an OkHttp interceptor, and tags every line with an
 * HttpLoggingInterceptor level so the HttpLogger can filter by detail. The request line, headers
 * and readable body are written before chain.proceed; the status line, timing, headers and body
 * follow after it. A body is read only when doing so leaves it usable. Encoded, duplex and
 * one-shot request bodies are skipped, and response bodies are peeked from the buffered source
 * rather than consumed, so the caller still gets the whole response. Binary content is found by
 * sampling the first bytes, and only its size is logged.
 */
package com.raltevo.simple

import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okhttp3.logging.HttpLoggingInterceptor.Level
import okio.Buffer
import okio.GzipSource
import kotlin.ranges.coerceAtMost

class LoggingInterceptor(private val logger: HttpLogger) : Interceptor {
    /**
     * Names are matched exactly against header names; the value of any matching header is logged
     * as "##".
     */
    private val redactedHeaders: Set<String> = emptySet()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val connection = chain.connection()
        // connection() can be null, and then the protocol suffix is left off the start line.
        var requestStartMessage = "--> REQUEST: " + request.method + ' ' + request.url +
                (if (connection != null) " " + connection.protocol() else "")
        if (requestBody != null) {
            // contentLength() is -1 when the length is unknown, which prints "(-1-byte body)".
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
        }
        logger.log(Level.NONE, requestStartMessage)

        val headers = request.headers
        if (requestBody != null) {
            val contentType = requestBody.contentType()
            // These two values come from the body rather than the headers, so they are logged only
            // when no explicit header would print them again in the loop below.
            if (contentType != null && headers["Content-Type"] == null) {
                logger.log(Level.HEADERS, "--> REQUEST: Content-Type: $contentType")
            }
            if (requestBody.contentLength() != -1L && headers["Content-Length"] == null) {
                logger.log(Level.HEADERS, "--> REQUEST: Content-Length: " + requestBody.contentLength())
            }
        }

        // Request headers use the same formatter as response headers, including redaction.
        for (i in 0 until headers.size) {
            logResponseHeader(headers, i)
        }

        if (requestBody == null) {
            logger.log(Level.BASIC, "--> REQUEST: END " + request.method)
        } else {
            val contentEncoding = request.headers["Content-Encoding"]
            // Only absent, identity or gzip encodings reach the body branch; a gzip request body
            // is not inflated here, so the UTF-8 check sees its raw bytes.
            if (contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true) && !contentEncoding.equals("gzip", ignoreCase = true)) {
                logger.log(Level.BASIC, "--> REQUEST: END " + request.method + " (encoded body omitted)")
            } else if (requestBody.isDuplex()) {
                logger.log(Level.BASIC, "--> REQUEST: END " + request.method + " (duplex request body omitted)")
            } else if (requestBody.isOneShot()) {
                logger.log(Level.BASIC, "--> REQUEST: END " + request.method + " (one-shot body omitted)")
            } else {
                val buffer = Buffer()
                // The whole body is copied into memory; the network call later writes it again
                // from the same RequestBody.
                requestBody.writeTo(buffer)
                val contentType = requestBody.contentType()
                // A charset in Content-Type wins; with no type, or no charset parameter, UTF-8 is
                // used.
                val charset = contentType?.charset(UTF_8) ?: UTF_8

                logger.log(Level.NONE, "")

                if (buffer.isProbablyUtf8()) {
                    logger.log(Level.BODY, buffer.readString(charset))
                    logger.log(Level.BASIC, "--> REQUEST: END ${request.method} (${requestBody.contentLength()}-byte body)")
                } else {
                    logger.log(Level.BASIC, "--> REQUEST: END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
                }
            }
        }

        // Timing covers only chain.proceed, meaning the rest of the chain and the network, not the
        // logging above.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.log(Level.BASIC, "<-- RESPONSE: HTTP FAILED: $e")
            throw e
        }

        logger.log(Level.NONE, "")

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        // For example, -1 prints "unknown-length" and 512 prints "512-byte".
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        val responseStartMessage = "<-- RESPONSE: ${response.code}" +
                (if (response.message.isEmpty()) "" else " " + response.message) +
                " ${response.request.url} (${tookMs}ms, $bodySize body)"
        logger.log(Level.BASIC, responseStartMessage)

        val responseHeaders = response.headers
        for (i in 0 until responseHeaders.size) {
            logResponseHeader(responseHeaders, i)
        }

        // promisesBody() is false for HEAD requests and for statuses such as 204 or 304, which
        // have no body to read.
        if (!response.promisesBody()) {
            logger.log(Level.BASIC, "<-- RESPONSE: END HTTP")
            return response
        }

        val contentEncoding = response.headers["Content-Encoding"]
        if (contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true) && !contentEncoding.equals("gzip", ignoreCase = true)) {
            logger.log(Level.BASIC, "<-- RESPONSE: END HTTP (encoded body omitted)")
            return response
        }

        val bufferedBody = responseBody.source()
        // This buffers the entire body inside the source without consuming it, so the caller can
        // still read every byte.
        bufferedBody.request(Long.MAX_VALUE)
        var buffer = bufferedBody.buffer
        var decompressBufferSize: Long? = null

        val decompressHeader = responseHeaders["Content-Encoding"]
        // Inflating a clone keeps the source buffer compressed for the caller, and buffer is then
        // replaced by the inflated copy. For example, 300 gzipped bytes that inflate to 1200 end
        // with "(1200-byte, 300-gzipped-byte body)".
        if ("gzip".equals(decompressHeader, ignoreCase = true)) {
            decompressBufferSize = buffer.size
            GzipSource(buffer.clone()).use { gzipSource ->
                buffer = Buffer()
                buffer.writeAll(gzipSource)
            }
        }

        val contentType = responseBody.contentType()
        val charset = contentType?.charset(UTF_8) ?: UTF_8

        if (!buffer.isProbablyUtf8()) {
            logger.log(Level.BASIC, "<-- RESPONSE: END HTTP (binary ${buffer.size}-byte body omitted)")
            return response
        }

        // A declared length of 0 skips the body text, but an unknown length (-1) still prints it.
        if (contentLength != 0L) {
            logger.log(Level.NONE, "")
            logger.log(Level.BASIC, "<-- RESPONSE: body content from ${response.request.url}")
            // Reading a clone leaves buffer whole, so its size is still correct in the END line.
            logger.log(Level.BODY, buffer.clone().readString(charset))
        }

        if (decompressBufferSize != null) {
            logger.log(Level.BASIC, "<-- RESPONSE: END HTTP (${buffer.size}-byte, $decompressBufferSize-gzipped-byte body)")
        } else {
            logger.log(Level.BASIC, "<-- RESPONSE: END HTTP (${buffer.size}-byte body)")
        }
        logger.log(Level.NONE, "")

        return response
    }

    private fun logResponseHeader(headers: Headers, i: Int) {
        // For example, if "Authorization" were in the set, the line would read "Authorization:
        // ##".
        val value = if (headers.name(i) in redactedHeaders) "##" else headers.value(i)
        logger.log(Level.HEADERS, headers.name(i) + ": " + value)
    }

    // Checks up to the first 16 code points of the first 64 bytes for control characters.
    private fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            // At most 64 bytes are copied, so a large body costs no more to check than a small
            // one.
            copyTo(prefix, 0, size.coerceAtMost(64))
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Whitespace controls such as \n, \r and \t are allowed; other controls, such as
                // NUL, mark the content as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }
}
