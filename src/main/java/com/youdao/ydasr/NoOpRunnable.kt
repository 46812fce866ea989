package com.youdao.ydasr

/**
 * 不执行任何操作的 Runnable
 */
object NoOpRunnable : Runnable {
    /**
     * Used where a Runnable is needed only so it can be posted or removed; running it does
     * nothing.
     */
    override fun run() {}
}
