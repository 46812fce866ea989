/*
 * Suspends until SignPageLifecycleObserver sees the activity pause and resume, and then
 * sign-result polling has been launched. Any failure goes to the pending pay callback as -4, and
 * the callback is then cleared. Such failures include destruction, cancellation, or an activity
 * that is not a LifecycleOwner.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.tools.pay.AlipayPlatform
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun openAliCyclePaySignPage(
    activity: Activity, signParam: String
) {
    runCatching {
        suspendCancellableCoroutine<Job> { continuation ->
            val owner = (activity as LifecycleOwner)
            // Shared with the observer, which sets it on ON_PAUSE.
            val paused = Ref.BooleanRef()
            val observer = SignPageLifecycleObserver(
                paused, owner, continuation, activity, signParam
            )
            owner.lifecycle.addObserver(observer)
            continuation.invokeOnCancellation {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }.onFailure {
        AlipayPlatform.payCallback?.onFail(-4)
        AlipayPlatform.payCallback = null
    }
}
