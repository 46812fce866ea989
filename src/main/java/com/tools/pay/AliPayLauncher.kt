/*
 * Runs an Alipay payment on the background dispatcher, then hands its status to the main-thread
 * dispatcher through one shared Ref.
 */
package com.tools.pay

import android.app.Activity
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.MainDispatcher
import kotlin.jvm.internal.Ref

class AliPayLauncher(
    private val activity: Activity,
    private val orderInfo: String
) {

    suspend operator fun invoke() {
        val result = Ref.ObjectRef<String>()
        // Left empty if the payment throws early, which the dispatcher reports as failure (-1).
        result.element = ""
        CoroutineLauncher.withContext(DispatcherHolder.background) {
            AliPayTask(activity, orderInfo, result)()
        }
        CoroutineLauncher.withContext(MainDispatcher.dispatcher) {
            PayResultDispatcher(result)()
        }
    }

}
