package com.raltevo.simple

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats millisecond timestamps; formats are kept per thread and per pattern. */
object DateFormatUtils {
    /**
     * Kept per thread because SimpleDateFormat is not thread-safe; each thread keeps one instance
     * per pattern.
     */
    @JvmField
    val threadLocalFormats: ThreadLocal<MutableMap<String, SimpleDateFormat>> =
        ThreadLocal.withInitial { HashMap() }

    @JvmStatic
    fun format(pattern: String, timeMillis: Long): String {
        val formats = threadLocalFormats.get()!!
        // The locale is fixed on first use on a thread, so a later locale change is not picked up.
        val format = formats.getOrPut(pattern) { SimpleDateFormat(pattern, Locale.getDefault()) }
        return format.format(Date(timeMillis))
    }

    @JvmStatic
    fun formatDate(pattern: String, timeMillis: Long): String = format(pattern, timeMillis)
}
