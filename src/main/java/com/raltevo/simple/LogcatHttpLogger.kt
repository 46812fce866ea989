/*
 * Forwards OkHttp logging-interceptor messages to Logger2 under the tag taken from settings.
 * BODY-level messages go to logAll and every other level goes to enableLog.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

class LogcatHttpLogger(val settings: LogSettings) : HttpLogInterceptor.Logger {

    override fun log(level: HttpLoggingInterceptor.Level, message: String) {
        when (level) {
            // 响应体按 JSON 格式化后逐行输出
            HttpLoggingInterceptor.Level.BODY -> Logger2.logAll(settings.tag, message)

            else -> Logger2.enableLog(settings.tag, message)
        }
    }
}
