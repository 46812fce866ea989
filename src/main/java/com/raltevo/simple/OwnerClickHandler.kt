/*
 * Click callback that calls setContentVisibility with all flags false, then launches
 * ReadHistoryAction in the fragment's lifecycle scope.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope

class OwnerClickHandler(private val owner: PayMethodFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        PayMethodFragment.setContentVisibility(owner, false, false, false)
        CoroutineLauncher.launch(owner.lifecycleScope, null, 0, ReadHistoryAction(owner, null), 3, null)
    }
}
