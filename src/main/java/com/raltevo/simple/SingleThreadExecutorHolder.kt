/*
 * Holds one process-wide single-thread executor, created on first access to lazyInstance under a
 * lock, so the tasks submitted to it run one at a time in order.
 */
package com.raltevo.simple

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.LazyThreadSafetyMode

class SingleThreadExecutorHolder {
	val executor: ExecutorService = Executors.newSingleThreadExecutor()

	companion object {
		@JvmStatic
		val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			SingleThreadExecutorHolder()
		}
	}
}
