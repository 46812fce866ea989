/*
 * Offers stateless helpers. Hex text converts to and from bytes, and a module tag is built for
 * logging. A finished result from a ResumableOutcome resumes a coroutine, with its thread context
 * restored. Sorted offsets are searched, and element and range indexes are checked before use.
 * Index errors throw IndexOutOfBoundsException, or IllegalArgumentException for a negative size.
 */
package com.raltevo.simple

import android.text.TextUtils
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * 运行时辅助工具：十六进制转换、日志标签、协程恢复与下标校验。
 */
object RuntimeUtils {

    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes == null || bytes.isEmpty()) return ""
        val strBuilder = StringBuilder()
        for (byteValue in bytes) {
            val toHexString = Integer.toHexString(byteValue.toInt() and 255)
            if (toHexString.length == 1) strBuilder.append('0')
            strBuilder.append(toHexString)
        }
        return strBuilder.toString()
    }

    @JvmStatic
    fun logFormat(moduleKey: String, format: String, value: Any?) {
        runtimeTag(moduleKey)
        String.format(format, value)
    }

    @JvmStatic
    fun runtimeTag(moduleKey: String): String = CacheKeyBuilder.concat("TransportRuntime.", moduleKey)

    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray {
        if (TextUtils.isEmpty(hex)) return ByteArray(0)
        val upperCase = try {
            hex!!.uppercase(Locale.ENGLISH)
        } catch (e: Throwable) {
            e.message
            return ByteArray(0)
        }
        return try {
            val result = ByteArray(upperCase.length / 2)
            var index = 0
            val target = upperCase.toByteArray(StandardCharsets.UTF_8)
            while (index < result.size) {
                result[index] = (java.lang.Byte.decode("0x" + String(byteArrayOf(target[index * 2]), charset("UTF-8")))
                    .toInt() shl 4).toByte()
                result[index] = (result[index].toInt() xor java.lang.Byte.decode(
                    "0x" + String(
                        byteArrayOf(target[(index * 2) + 1]),
                        charset("UTF-8")
                    )
                ).toInt()).toByte()
                index++
            }
            result
        } catch (e: NumberFormatException) {
            e.message
            ByteArray(0)
        }
    }

    @JvmStatic
    fun <T> resumeWithResult(
        owner: ResumableOutcome<T>,
        cont: Continuation<T>,
        isCancellable: Boolean,
    ) {
        // The state is taken once and used both to test for an exception and to read the value, so
        // the two reads agree.
        val review = owner.takeState()
        val exception = owner.getExceptionalResult(review)
        val result: Result<T> = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(owner.getSuccessfulResult(review))
        }
        // When isCancellable is true, cont must be a CoroutineFrame, or the cast fails. Its
        // delegate is resumed with the frame's thread-context state installed.
        if (isCancellable) {
            val cont = cont as CoroutineFrame<T>
            val continuation = cont.delegate
            val countOrElement = cont.state
            val context = continuation.context
            val oldValue = ThreadContextUpdater.updateThreadContext(context, countOrElement)
            val undispatched: ThreadContextContinuation<*>? = if (oldValue !== ThreadContextUpdater.noThreadElements) {
                CoroutineContextUtils.updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                continuation.resumeWith(result)
            } finally {
                // The previous thread context is restored after resuming, even if resumeWith
                // throws, unless an undispatched completion reports it should not clear yet.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextUpdater.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            cont.resumeWith(result)
        }
    }

    @JvmStatic
    fun binarySearchIndex(table: OffsetTable, position: Int): Int {
        val offsets = table.getOffsets()
        val target = position + 1
        var loIndex = 0
        var hiIndex = table.getEntries().size - 1
        while (loIndex <= hiIndex) {
            // An unsigned shift halves the sum without overflowing to a negative index.
            val middleIndex = (loIndex + hiIndex) ushr 1
            val findValue = offsets[middleIndex]
            if (findValue < target) {
                loIndex = middleIndex + 1
            } else {
                if (findValue <= target) {
                    return middleIndex
                }
                hiIndex = middleIndex - 1
            }
        }
        // 未命中时返回插入点
        return loIndex
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int, desc: String): Int {
        if (index < 0 || index >= size) {
            val formatted = if (index < 0) {
                MessageFormatter.format("%s (%s) must not be negative", "index", index)
            } else if (size >= 0) {
                MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                throw IllegalArgumentException(Strings.concat("negative size: ", size))
            }
            throw IndexOutOfBoundsException(formatted)
        }
        return index
    }

    @JvmStatic
    fun checkRangeIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (!(start >= 0 && start <= size)) {
                    indexErrorMessage(start, size, "start index")
                } else if (!(end >= 0 && end <= size)) {
                    indexErrorMessage(end, size, "end index")
                } else {
                    MessageFormatter.format(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
            )
        }
    }

    @JvmStatic
    fun indexErrorMessage(index: Int, size: Int, str: String): String = when {
        index < 0 -> MessageFormatter.format("%s (%s) must not be negative", str, index)
        size >= 0 -> MessageFormatter.format("%s (%s) must not be greater than size (%s)", str, index, size)
        else -> throw IllegalArgumentException(Strings.concat("negative size: ", size))
    }

    @JvmStatic
    fun decodePacket(direction: Int): Boolean {
        // True only for direction values 1 and 2.
        return direction == 1 || direction == 2
    }
}
