/*
 * While the contact fragment is resumed, runs a Main coroutine that is given a setter for the
 * fragment's supportEnabled flag. repeatOnLifecycle restarts this coroutine on each resume and
 * cancels it when the fragment leaves RESUMED.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.coroutineScope

class LifecycleCollector(
    private val viewModel: ContactFragment
) {
    suspend fun collect() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so collect does not return
        // before then.
        viewModel.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ObserveSupportState(viewModel).run()
        }
    }

    private class ObserveSupportState(
        private val viewModel: ContactFragment
    ) {
        suspend fun run() = coroutineScope {
            val updater = BooleanFlagSetter(viewModel)
            // Launched in the repeat block's scope, so this coroutine is cancelled together with
            // the repeat block.
            CoroutineLauncher.launch(
                this,
                CoroutineErrorContext(CoroutineErrorHandler.Key, null) + DispatcherHolder.Main,
            ) {
                ResumeObserverCoroutine(updater).run()
            }
        }
    }

    private class BooleanFlagSetter(
        private val viewModel: ContactFragment
    ) : (Boolean) -> Unit {
        override fun invoke(state: Boolean) {
            viewModel.supportEnabled = state
        }
    }
}
