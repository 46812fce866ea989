/*
 * Starts a main-thread coroutine that asks queryShowState for the display state, passing a
 * ResultFlagLambda that stores the reported flag.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在主线程查询显示状态，结果写入 isShowing
 */
fun AboutFragment.checkWindowIsShowing() {
    val onRes = ResultFlagLambda(this)
    // The empty handler drops any exception the query throws.
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    CoroutineConfig.scope.launch(exceptionHandler + Dispatchers.Main) {
        queryShowState(onRes)
    }
}
