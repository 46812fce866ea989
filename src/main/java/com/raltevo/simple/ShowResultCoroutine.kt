/*
 * Waits delayMs through CoroutineLauncher.runOn on DispatcherHolder.io, then ends the fragment's
 * loading and passes it the result's value.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

class ShowResultCoroutine(
    private val scope: CoroutineScope,
    private val delayMs: Long,
    private val fragment: MultProductFragment,
    private val result: TimestampedAction
) {

    suspend operator fun invoke() {
        CoroutineLauncher.runOn(DispatcherHolder.io) {
            DelayUtil.delay(delayMs)
        }
        fragment.dismissLoading()
        // result must be a SuccessResult, or this cast throws.
        fragment.updateNetworkState((result as SuccessResult).value)
    }
}
