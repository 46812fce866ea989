package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time [owner] reaches [state], cancelling it when the owner drops below it.
 */
fun LifecycleCoroutineScope.withInLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    // Suspends until the owner is destroyed, so the Job completes only then. Each time state is
    // reached again, block restarts from the beginning.
    owner.repeatOnLifecycle(state, block)
}
