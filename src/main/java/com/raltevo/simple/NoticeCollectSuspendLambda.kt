package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.module.notice.NoticeCenterActivity

class NoticeCollectSuspendLambda(
    val activity: NoticeCenterActivity
) {
    suspend fun invokeSuspend() {
        // Collection restarts each time the lifecycle reaches CREATED again and stops when it
        // falls below it.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel.messages.delegate().flowWithLifecycle(activity.lifecycle)
                .distinctUntilChanged()
                .collect {
                    // Null events are skipped.
                    it?.apply {
                        when (this) {
                            is ListUiEvent.ErrorEvent -> {
                                // On error the error view is shown, but the adapter still gets the
                                // messages, so earlier items stay visible.
                                activity.binding?.errorView?.visibility = View.VISIBLE
                                activity.hideEmptyView()
                                activity.messageAdapter.update(messages)
                                activity.binding?.refreshLayout?.h()
                            }
                            is ListUiEvent.EmptyEvent -> {
                                activity.binding?.emptyView?.visibility = View.VISIBLE
                                activity.hideLoadingView()
                                activity.messageAdapter.update(messages)
                                activity.binding?.refreshLayout?.q(false)
                            }
                            is ListUiEvent.MsgListEvent -> {
                                // An empty list event leaves the views as they are; only the
                                // refresh indicator is finished.
                                if (messages.isNotEmpty()) {
                                    activity.hideEmptyView()
                                    activity.hideLoadingView()
                                    activity.messageAdapter.update(messages)
                                }
                                activity.binding?.refreshLayout?.h()
                            }
                        }
                    }
                }
        }
    }
}
