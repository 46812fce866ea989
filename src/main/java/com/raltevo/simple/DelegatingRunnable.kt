package com.raltevo.simple

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.viewModelScope
import com.base.subscribe.base.adapter.ProductCountDownCallback
import com.base.subscribe.bean.ProductEntity
import com.report.sdk.HttpRequest
import com.raltevo.simple.dialog.language.SearchData
import com.raltevo.simple.utils.NetChangeObserver
import org.json.JSONObject

// Runs one of several deferred two-argument actions; the constructor used picks the action.
class DelegatingRunnable private constructor(
    val taskType: Int,
    val workContext: Any,
    val workData: Any
) : Runnable {

    constructor(transition: ViewTransition, views: Array<View>) : this(0, transition, views)

    constructor(callback: ResourcesCompat.FontCallback, typeface: Typeface) : this(1, callback, typeface)

    constructor(policy: FragmentStrictMode.Policy, violation: Violation) : this(2, policy, violation)

    constructor(fragmentName: String, violation: Violation) : this(3, fragmentName, violation)

    constructor(queue: DispatchQueue, runnable: Runnable) : this(4, queue, runnable)

    constructor(callback: Function1<*, *>, product: ProductEntity) : this(5, callback, product)

    constructor(viewModel: LanguageViewModel, recentList: List<*>) : this(6, viewModel, recentList)

    constructor(dialog: LanguageSelectDialog, content: String) : this(7, dialog, content)

    constructor(viewModel: LanguageViewModel2, recentList: List<*>) : this(8, viewModel, recentList)

    constructor(dialog: BottomDialog, content: String) : this(9, dialog, content)

    constructor(dialog: LanguageChoiceDialog, content: String) : this(10, dialog, content)

    constructor(
        observer: NetChangeObserver,
        listener: NetChangeObserver.NetworkStateListener
    ) : this(11, observer, listener)

    constructor(request: HttpRequest, response: JSONObject) : this(12, request, response)

    constructor(request: HttpRequest, exception: Exception) : this(13, request, exception)

    constructor(loginState: OneKeyLoginState, data: Bundle) : this(14, loginState, data)

    override fun run() {
        // taskType is fixed by the constructor, so each cast matches the pair stored with it.
        when (taskType) {
            0 -> ViewTransition.a(workContext as ViewTransition, workData as Array<View>)
            1 -> ResourcesCompat.FontCallback.b(workContext as ResourcesCompat.FontCallback, workData as Typeface)
            2 -> FragmentStrictMode.a(workContext as FragmentStrictMode.Policy, workData as Violation)
            3 -> FragmentStrictMode.b(workContext as String, workData as Violation)
            4 -> DispatchQueue.a(workContext as DispatchQueue, workData as Runnable)
            5 -> ProductCountDownCallback.handle(workContext as Function1<*, *>, workData as ProductEntity)
            6 -> {
                val viewModel = workContext as LanguageViewModel
                val languageItems = workData as List<*>
                viewModel.mutableUiState.post(LanguageState.Loaded(languageItems))
            }
            7 -> {
                val dialog = workContext as LanguageSelectDialog
                val searchTerm = workData as String
                // A missing view model makes the search request a silent no-op.
                val viewModel = dialog.viewModel
                viewModel?.onAction(LanguageQueries.SearchRequest(searchTerm))
            }
            8 -> {
                val viewModel = workContext as LanguageViewModel2
                val languageItems = workData as List<*>
                viewModel.mutableUiState.post(LanguageState.Loaded(languageItems))
            }
            9 -> {
                val dialog = workContext as BottomDialog
                val searchTerm = workData as String
                // As above, no view model means no search.
                val viewModel = dialog.viewModel
                viewModel?.search(LanguageQueries.SearchRequest(searchTerm))
            }
            10 -> {
                val dialog = workContext as LanguageChoiceDialog
                val searchTerm = workData as String

                // This read has no effect on the search.
                val initialIndex = LanguageChoiceDialog.initialIndex
                // Throws if the dialog has no view model.
                val viewModel = dialog.viewModel!!
                val previousJob = viewModel.source
                // Any earlier search job is cancelled first, so a stale result cannot overwrite a
                // newer one.
                previousJob?.cancel(null)

                // An empty term clears results by posting -1 without starting a search.
                if (searchTerm.isEmpty()) {
                    viewModel.searchResult.post(SearchData(null, -1))
                } else {
                    // The new job is kept in source so the next search can cancel it.
                    viewModel.source = CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        0,
                        SearchCoroutine(viewModel, searchTerm, null),
                        3,
                        null
                    )
                }
            }
            11 -> {
                val observer = workContext as NetChangeObserver
                val listener = workData as NetChangeObserver.NetworkStateListener
                observer.listener = listener
            }
            12 -> {
                val httpRequest = workContext as HttpRequest
                val responseData = workData as JSONObject
                httpRequest.callback.onSuccess(responseData)
            }
            13 -> {
                val httpRequest = workContext as HttpRequest
                val exception = workData as Exception
                // The failure code is always 0, and the message may be null.
                httpRequest.callback.onFailure(0, exception.message)
            }
            else -> {
                val loginState = workContext as OneKeyLoginState
                val data = workData as Bundle
                WebLinkDispatcher.dispatch(loginState.orchestrator, data)
            }
        }
    }
}
