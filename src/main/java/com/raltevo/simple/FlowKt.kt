/*
 * Extension helpers over the flow types: a read-only state view, collection that reports some
 * failures as a return value, duplicate filtering, and launching collection in a scope.
 */
package com.raltevo.simple

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * 将可变状态流转换为只读状态流
 * 
 * @return 状态流对象
 */
fun <T> MutableUiStateFlow<T>.toStateFlow(): UiStateFlow<T> = ReadOnlyUiStateFlow(this, null)

/**
 * 安全收集流数据
 * 
 * @param collector 流收集器，处理每个值的收集器
 * @return 可能的异常或null
 */
suspend fun <T> CoroutineFlow<T>.collectSafely(collector: CoroutineFlowCollector<T>): Throwable? {
    // The collector wrapper gets this holder; the catch compares its element with the thrown
    // error.
    val failure = Ref.ObjectRef<Throwable?>()
    try {
        val safeCollector = SafeFlowCollector(collector, failure)
        collect(safeCollector)
    } catch (e: Throwable) {
        val currentFailure = failure.element
        if (currentFailure != null && currentFailure == e) {
            // 异常来自下游，直接抛出
            throw e
        }
        val job = coroutineContext[TaskJob]
        // A throw that is the cancellation cause of the current job is rethrown, not returned.
        if (job != null && job.isCancelled && job.getCancellationException() == e) {
            // 异常为协程取消原因，直接抛出
            throw e
        }
        // If both exist, the cancellation-type one is suppressed into the other, which is
        // rethrown.
        if (currentFailure != null) {
            if (e is CancellationException) {
                currentFailure.addSuppressed(e)
                throw currentFailure
            } else {
                e.addSuppressed(currentFailure)
                throw e
            }
        } else {
            // Only failures with nothing recorded and no job cancellation are returned; null means
            // collection finished.
            return e
        }
    }
    return null
}

/**
 * 从给定流创建一个不包含连续重复元素的新流
 * 使用默认的相等比较器(等号比较)来检测重复值
 * 
 * 此操作过滤掉流中连续相同的元素
 * 
 * @return 不包含连续相同元素的流
 */
public fun <T> CoroutineFlow<T>.distinctUntilChanged(): CoroutineFlow<T> {
    // 如果是StateFlow类型，因为StateFlow本身已经过滤了连续重复值，所以直接返回
    if (this is UiStateFlow<*>) {
        return this
    }

    val keySelector = DistinctDefaults.defaultKeySelector
    val areEquivalent = DistinctDefaults.defaultAreEquivalent
    // 已使用相同默认函数去重的流直接返回
    if (this is DistinctFlow<*> && this.keySelector === keySelector && this.areEquivalent === areEquivalent) {
        return this
    }

    // 否则返回一个使用默认键选择器和相等判断的DistinctFlow实例
    return DistinctFlow(this, keySelector, areEquivalent)
}

/**
 * 在给定协程作用域内启动收集流
 * 
 * @param scope 协程作用域，流收集将在此作用域内启动
 * @return 启动的任务作业对象，可用于控制协程
 */
fun <T> CoroutineFlow<T>.launchIn(scope: TaskScope): TaskJob =
    CoroutineLauncher.launch(scope) { collect() }
