/*
 * Suspends the caller while the user is away on an external payment page, and resumes when they
 * come back to the activity. A lifecycle observer on the activity waits for a pause followed by a
 * resume. It then starts a result check, shown with the loading view, on the activity's
 * lifecycleScope and hands that Job back to the continuation. Activity destruction, cancellation
 * of the wait and a failed cast all end in the onFailure branch. That branch reports code -1 to
 * DouGongPay.payCallback and then clears it.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.DouGongPay
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DouGongPayOpenAlipayWebpageClosure(private val activity: Activity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // If the activity is not a LifecycleOwner, this cast throws, and runCatching turns the
            // exception into the failure callback.
            val owner = activity as LifecycleOwner
            suspendCancellableCoroutine<Job> { continuation ->
                // Set once the activity has gone to the background for the payment page
                var paused = false
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            paused = true
                        } else if (event == Lifecycle.Event.ON_RESUME) {
                            // addObserver replays events up to the current state, so an already
                            // resumed activity sends ON_RESUME at once; this check ignores resumes
                            // that have no pause before them.
                            if (!paused) return
                            owner.lifecycle.removeObserver(this)
                            // Skips resuming when the waiting coroutine has already been cancelled
                            // or resumed.
                            if (!continuation.isActive) return
                            // Back from the payment page: check the result while showing the loading view
                            continuation.resumeWith(runCatching {
                                (activity as LifecycleOwner).lifecycleScope.launch {
                                    PaySdk.showLoading(activity)
                                    DouGongPay.checkPayResult()
                                    PaySdk.hideLoading(activity)
                                }
                            })
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            owner.lifecycle.removeObserver(this)
                            if (!continuation.isActive) return
                            // The failure is rethrown from suspendCancellableCoroutine and lands
                            // in onFailure below.
                            continuation.resumeWith(Result.failure(LifecycleDestroyedException()))
                        }
                    }
                }
                owner.lifecycle.addObserver(observer)
                // On cancellation the observer is removed, and the resulting CancellationException
                // is also caught by runCatching and reported as a failure.
                continuation.invokeOnCancellation { owner.lifecycle.removeObserver(observer) }
            }
        }.onFailure {
            it.printStackTrace()
            DouGongPay.payCallback?.onFail(-1)
            DouGongPay.payCallback = null
        }
    }
}
