/*
 * Timeout hook for one socket: when the timeout fires, the socket is closed, and timeout errors
 * are reported as SocketTimeoutException.
 */
package com.raltevo.simple

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Socket 超时处理器
 */
class SocketTimeoutHandler(
    val socket: Socket
) : BaseTimeout() {
    override fun newTimeoutException(e: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        // The original IOException, if any, is kept as the cause.
        if (e != null) {
            ioe.initCause(e)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            // Ordinary close failures are only logged at WARNING.
            SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only the Android getsockname assertion error is logged and swallowed; any other
            // AssertionError is rethrown.
            if (e.isAndroidGetsocknameError) {
                SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
