/*
 * Runs the holder's callback and returns its result, or null when no callback is set.
 */
package com.raltevo.simple

class SuspendWork(private val viewModel: ResultHolder) {
        suspend fun run(): Any? {
            return viewModel.callback?.invoke()
        }
    }
