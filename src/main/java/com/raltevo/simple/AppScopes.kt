package com.raltevo.simple

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

/**
 * 作用域操作Kotlin顶级函数
 * 用于创建和管理协程作用域
 */

/**
 * 创建新的协程作用域
 * @param context 协程上下文
 * @return 新的CoroutineScope
 */
fun createScope(context: CoroutineContext): CoroutineScope {
    // 避免重复添加 Job
    val newContext = if (context[Job] != null) context else context + Job()
    // An existing Job is reused, so cancelling the returned scope also cancels that Job. A new Job
    // is added only when the context has none.
    return CoroutineScope(newContext)
}

/**
 * 创建主线程作用域
 * @return Main线程的CoroutineScope
 */
fun createMainScope(): CoroutineScope {
    return MainScope()
}

/**
 * 取消协程作用域
 * @param context 协程上下文
 * @param cause 取消原因
 */
fun cancelScope(context: CoroutineContext, cause: CancellationException? = null) {
    // A context without a Job is left untouched. A null cause makes the Job use its default
    // cancellation exception.
    context[Job]?.cancel(cause)
}

/**
 * 在作用域中运行协程
 * @param block suspend作用域块
 * @return 操作结果
 */
suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

/**
 * 检查协程上下文中的 Job 是否仍然活跃，已取消时抛出取消异常
 * @param context 协程上下文
 */
@OptIn(InternalCoroutinesApi::class)
fun ensureActive(context: CoroutineContext) {
    // A context with no Job never throws. An inactive Job throws, whether it was cancelled or has
    // already completed.
    val job = context[Job]
    job?.let {
        if (!it.isActive) {
            throw it.getCancellationException()
        }
    }
}

/**
 * 检查作用域是否活跃的扩展函数
 * @receiver CoroutineScope实例
 * @return 是否活跃（没有 Job 时视为活跃）
 */
fun CoroutineScope.isScopeActive(): Boolean = coroutineContext[Job]?.isActive ?: true

/**
 * The application-wide scope: lives as long as the process, runs on the main thread, and one
 * failing child does not cancel the others.
 */
object AppScopes {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun scope(): CoroutineScope = appScope
}
