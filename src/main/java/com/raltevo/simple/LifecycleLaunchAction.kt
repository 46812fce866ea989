/*
 * Starts LaunchTranslationCoroutine in the fragment's lifecycleScope through CoroutineLauncher, so
 * the work is bound to that fragment's lifecycle.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import java.util.Objects

internal class LifecycleLaunchAction(private val owner: SubscriptionPlanFragment) : () -> Unit {
    override fun invoke() {
        val owner = this.owner
        Objects.requireNonNull(owner)
        CoroutineLauncher.launch(owner.lifecycleScope, block = LaunchTranslationCoroutine(owner))
    }
}
