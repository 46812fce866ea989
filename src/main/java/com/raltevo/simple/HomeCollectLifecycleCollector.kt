/*
 * Redraws the collect list from the view model's state while the fragment is resumed: an empty
 * list shows the container, a non-empty one hides it.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.module.collect.HomeCollectFragment

class HomeCollectLifecycleCollector(
    private val fragment: HomeCollectFragment
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        fragment.lifecycle.`repeatOnLifecycle`(Lifecycle.State.RESUMED) {
            fragment.viewModel.collectState.collect {
                // Null leaves the screen untouched.
                if (it == null) return@collect
                if (it.isEmpty()) {
                    fragment.showContainer()
                } else {
                    fragment.binding?.container?.visibility = View.GONE
                    // Load-more stays on only for a full page of 10; 7 items turn it off.
                    fragment.binding?.refreshLayout?.setEnableLoadMore(it.size == 10)
                }

                fragment.adapter?.setItems(it)
            }
        }
    }
}
