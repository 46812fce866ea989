/*
 * Stateless helpers: a suspending delay that schedules its resume on the dispatcher found in the
 * coroutine context, reflective lookups that climb the superclass chain, a /proc cmdline reader,
 * and range checks that throw IndexOutOfBoundsException. The range checks come in two parallel
 * sets with the same logic. One set builds messages with MessageFormatter and the other with
 * EntrySetHasher, and each from/to check uses the bounds helper from its own set.
 */
package com.raltevo.simple

import android.text.TextUtils
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

object DelayHelper {
    // 挂起式 delay
    suspend fun delay(timeMillis: Long) {
        // A zero or negative duration returns at once without suspending.
        if (timeMillis <= 0L) return
        suspendCancellableCoroutine<Unit> { cont ->
            if (timeMillis < Long.MAX_VALUE) {
                cont.context.getDelayOrDefault().scheduleResume(timeMillis, cont)
            }
        }
    }

    /**
     * Uses the context's ContinuationInterceptor when it implements DelayScheduler, and falls back
     * to DelaySchedulers.DEFAULT otherwise, including when no interceptor is present.
     */
    fun CoroutineContext.getDelayOrDefault(): DelayScheduler {
        return (get(kotlin.coroutines.ContinuationInterceptor) as? DelayScheduler) ?: DelaySchedulers.DEFAULT
    }

    /**
     * 在对象及其父类中逐级查找字段，返回可访问的 Field，找不到返回 null。
     */
    fun getDeclaredFieldDeep(target: Any, fieldName: String): Field? {
        // Starts at the runtime class, so a subclass field shadows a same-named one higher up;
        // interfaces are never searched.
        var clazz: Class<*>? = target.javaClass
        while (clazz != null) {
            try {
                val f = clazz.getDeclaredField(fieldName)
                if (!f.isAccessible) f.setAccessible(true)
                return f
            } catch (e: NoSuchFieldException) {
                // Only a missing field moves the search up; other exceptions, such as one from
                // setAccessible, reach the caller.
                clazz = clazz.superclass
            }
        }
        return null
    }

    /**
     * 在对象及其父类中逐级查找方法，返回可访问的 Method，找不到返回 null。
     */
    fun getDeclaredMethodDeep(target: Any, methodName: String, vararg parameterTypes: Class<*>): Method? {
        // Parameter types must match the declaration exactly, and the first class in the chain
        // that declares a match wins.
        var clazz: Class<*>? = target.javaClass
        while (clazz != null) {
            try {
                val m = clazz.getDeclaredMethod(methodName, *parameterTypes)
                if (!m.isAccessible) m.setAccessible(true)
                return m
            } catch (e: NoSuchMethodException) {
                clazz = clazz.superclass
            }
        }
        return null
    }

    /**
     * 读取指定 pid 的 cmdline，失败返回 null
     */
    fun readProcessCmdline(pid: Int): String? {
        return try {
            // use closes the reader on every exit, including the early null return for an empty
            // file.
            java.io.BufferedReader(java.io.FileReader("/proc/$pid/cmdline")).use { br ->
                var line = br.readLine() ?: return null
                if (!line.isNullOrEmpty()) line = line.trim()
                line
            }
        } catch (e: IOException) {
            // Read failures, such as a pid that no longer exists, are printed and turned into
            // null.
            e.printStackTrace()
            null
        }
    }

    fun checkElementIndex(index: Int, size: Int, desc: String?): Int {
        if (index < 0 || index >= size) {
            // Valid indexes run from 0 to size - 1, so index 3 with size 3 gets the less-than-size
            // message. A negative size with index 0 throws IllegalArgumentException instead.
            throw IndexOutOfBoundsException(
                if (index < 0) MessageFormatter.format(
                    "%s (%s) must not be negative",
                    "index",
                    index
                ) else if (size < 0) throw IllegalArgumentException(
                    StringFormatter.concat("negative size: ", size)
                ) else MessageFormatter.format(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            )
        }
        return index
    }

    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // Valid ranges satisfy 0 <= fromIndex <= toIndex <= size, and empty ranges are allowed.
        // With from 2, to 1 and size 5, both ends are in range, so the reversed-range message is
        // chosen.
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            throw IndexOutOfBoundsException(
                if (fromIndex < 0 || fromIndex > size) boundsMessage(
                    fromIndex,
                    size,
                    "start index"
                ) else if (toIndex < 0 || toIndex > size) boundsMessage(
                    toIndex,
                    size,
                    "end index"
                ) else MessageFormatter.format(
                    "end index (%s) must not be less than start index (%s)",
                    toIndex,
                    fromIndex
                )
            )
        }
    }

    /**
     * Treats the index as already out of range: a non-negative index is reported as exceeding
     * size, e.g. index 6 with size 5.
     */
    fun boundsMessage(index: Int, size: Int, desc: String): String {
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException(StringFormatter.concat("negative size: ", size))
        }
        return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * Same rules as checkElementIndex, with messages built by EntrySetHasher.
     */
    fun checkIndex(index: Int, size: Int, desc: String?): Int {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                if (index < 0) EntrySetHasher.format(
                    "%s (%s) must not be negative",
                    "index",
                    index
                ) else if (size < 0) throw IllegalArgumentException(
                    StringFormatter.concat("negative size: ", size)
                ) else EntrySetHasher.format(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            )
        }
        return index
    }

    /**
     * Same range rules as checkFromToIndex, with single-index messages from
     * boundsMessageFormatted.
     */
    fun checkFromToIndexFormatted(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            throw IndexOutOfBoundsException(
                if (fromIndex < 0 || fromIndex > size) boundsMessageFormatted(
                    fromIndex,
                    size,
                    "start index"
                ) else if (toIndex < 0 || toIndex > size) boundsMessageFormatted(
                    toIndex,
                    size,
                    "end index"
                ) else EntrySetHasher.format(
                    "end index (%s) must not be less than start index (%s)",
                    toIndex,
                    fromIndex
                )
            )
        }
    }

    fun boundsMessageFormatted(index: Int, size: Int, desc: String): String {
        if (index < 0) {
            return EntrySetHasher.format("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException(StringFormatter.concat("negative size: ", size))
        }
        return EntrySetHasher.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * 转换字符串，空结果规范化为 null
     */
    fun normalizeOrNull(value: String?): String? {
        val t = ShowReportChecker.convert(value)
        return if (TextUtils.isEmpty(t)) null else t
    }
}
