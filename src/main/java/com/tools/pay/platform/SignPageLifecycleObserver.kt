/*
 * Waits for the user to leave the sign page and come back. A pause followed by a resume launches
 * sign-result polling in the activity's lifecycle scope and resumes the waiting continuation with
 * that Job. Destruction instead resumes the continuation with LifecycleDestroyedException. Both
 * cases remove the observer first and check that the continuation is still active, so it is
 * resumed at most once.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.AlipayPlatform
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 签约页面离开后再回到前台时，开始查询签约结果；页面销毁则以异常结束等待
 */
internal class SignPageLifecycleObserver(
    private val paused: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val continuation: CancellableContinuation<Job>,
    private val activity: Activity,
    private val signParam: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> paused.element = true
            Lifecycle.Event.ON_RESUME -> {
                // A newly added observer is replayed events up to the current state, so a resume
                // without an earlier pause is ignored.
                if (!paused.element) return
                owner.lifecycle.removeObserver(this)
                if (!continuation.isActive) return
                val v = runCatching {
                    (activity as LifecycleOwner).lifecycleScope.launch {
                        AlipayPlatform.pollSignResult(signParam)
                    }
                }
                // If the launch fails, the waiting caller gets the exception through resumeWith.
                continuation.resumeWith(v)
            }
            Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
                if (!continuation.isActive) return
                continuation.resumeWithException(LifecycleDestroyedException())
            }
            else -> {}
        }
    }
}
