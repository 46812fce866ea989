package com.raltevo.simple

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import com.raltevo.simple.module.notice.NoticeCenterActivity

/**
 * One object adapts many callback interfaces; kind, set by the constructor, decides which cast and
 * delegate each method uses.
 */
class CallbackAdapter private constructor(private val kind: Int, private val target: Any) : ViewListener, InsetsListener2, OnApplyWindowInsetsListener {

    // Kinds 0-4 (CameraX / ClipData library callbacks, used by nothing in the app) dropped.

    constructor(fragment: PlVerifyInputFrag) : this(5, fragment)

    constructor(activity: DocumentTranslationHistoryActivity) : this(6, activity)

    constructor(activity: NoticeCenterActivity) : this(7, activity)

    constructor(page: TextTranslationPage) : this(8, page)

    override fun onLoadMore(refresh: RefreshTarget) { when (kind) {
        // Kind 6 collects the history items into a loader, launched in the activity's lifecycle
        // scope so it stops with the activity.
        6 -> { val activity = target as DocumentTranslationHistoryActivity
            activity.viewModel.historyPages.onEach { DocumentHistoryLoader2(it, activity) }.launchIn(activity.lifecycleScope) }
        else -> { val activity = target as NoticeCenterActivity; val viewModel = activity.viewModel; viewModel.loadMessages(++viewModel.page) } }
    }
    /**
     * Forwards each IME height change to the verify-input fragment.
     */
    override fun onStep(i: Int) = PlVerifyInputFrag.onImeHeightChanged(target as PlVerifyInputFrag, i)
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat { val page = target as TextTranslationPage
        // Runs once: the status bar top inset is stored and added to a 58 dp top padding, then
        // pendingState blocks later insets. The insets are returned unconsumed.
        if (!page.pendingState) { val i = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top; page.topInset = i; page.binding?.topContainer?.setPadding(0, ScreenUtils.dp2px(58.0f) + i, 0, 0); page.pendingState = true }; return insets }
}
