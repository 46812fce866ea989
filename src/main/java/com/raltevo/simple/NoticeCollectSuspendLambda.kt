/*
 * Collects the notice center's UI state and applies each list event to the activity's views and
 * message adapter. Errors and empty results show their own views, while message lists fill the
 * adapter.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import com.raltevo.simple.module.notice.NoticeCenterActivity

class NoticeCollectSuspendLambda(
    val activity: NoticeCenterActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
        // falls below that. flowWithLifecycle further limits it to STARTED by default.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel.uiState.flowWithLifecycle(activity.lifecycle)
                .distinctUntilChanged()
                .collect {
                    // Null states and repeats of the previous state are ignored.
                    it?.apply {
                        when (this) {
                            is ListUiEvent.ErrorEvent -> {
                                activity.binding?.errorView?.visibility = View.VISIBLE
                                activity.hideEmptyView()
                                activity.messageAdapter.setItems(mList)
                                activity.binding?.refreshLayout?.finishLoadMore()
                            }
                            is ListUiEvent.EmptyEvent -> {
                                activity.binding?.emptyView?.visibility = View.VISIBLE
                                activity.hideLoadingView()
                                activity.messageAdapter.setItems(mList)
                                // An empty result turns off load-more so the list stops paging.
                                activity.binding?.refreshLayout?.setEnableLoadMore(false)
                            }
                            is ListUiEvent.MsgListEvent -> {
                                // An empty page leaves the shown items and views unchanged, but
                                // load-more still finishes.
                                if (mList.isNotEmpty()) {
                                    activity.hideEmptyView()
                                    activity.hideLoadingView()
                                    activity.messageAdapter.setItems(mList)
                                }
                                activity.binding?.refreshLayout?.finishLoadMore()
                            }
                        }
                    }
                }
        }
    }
}
