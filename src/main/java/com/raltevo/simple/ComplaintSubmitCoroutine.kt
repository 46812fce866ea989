/*
 * Suspends for delayMillis by running a DelayCoroutine on DispatcherHolder.io through
 * CoroutineLauncher, then shows a short toast and closes the fragment's screen.
 */
package com.raltevo.simple

import android.widget.Toast
import com.raltevo.simple.module.complaint.ComplaintFragment

class ComplaintSubmitCoroutine(
    private val delayMillis: Long,
    private val complaintFragment: ComplaintFragment
) : suspend (AppCoroutineScope) -> Unit {
    override suspend fun invoke(scope: AppCoroutineScope) {
        CoroutineLauncher.withDispatcher(DispatcherHolder.io, DelayCoroutine(delayMillis))
        Toast.makeText(
            complaintFragment.context,
            complaintFragment.getString(2131821103),
            Toast.LENGTH_SHORT
        ).show()
        // The dialog and the activity may each be null, and each step is then skipped.
        complaintFragment.loadingDialog?.dismiss()
        complaintFragment.activity?.finish()
    }
}
