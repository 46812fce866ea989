/*
 * Packs one deferred two-argument call into a Runnable: each public constructor stores a fixed
 * kind with a context object and a data object, and run() casts both back and makes the matching
 * call. The kinds hand language lists to view models, pass search terms from dialogs into their
 * view models, attach a network listener, and deliver an HTTP response or failure to the request's
 * callback. Overloads that share a first type, such as the two HttpRequest ones, are told apart by
 * the data type, which picks the kind.
 */
package com.raltevo.simple

import com.base.subscribe.base.adapter.ProductCountDownCallback
import com.base.subscribe.bean.ProductEntity
import com.report.sdk.HttpRequest
import com.raltevo.simple.bean.Language
import com.raltevo.simple.dialog.language.SearchData
import com.raltevo.simple.utils.NetChangeObserver
import org.json.JSONObject

// Runs one of several deferred two-argument actions; the constructor used picks the action.
class DelegatingRunnable private constructor(
    val taskType: Int,
    val workContext: Any,
    val workData: Any
) : Runnable {

    // Kinds 0-4 (ConstraintLayout, ResourcesCompat, Fragment strict mode and Lifecycle internals, used by nothing in the app) dropped.

    constructor(callback: Function1<*, *>, product: ProductEntity) : this(5, callback, product)

    constructor(viewModel: LanguageViewModel, recentList: List<Language>) : this(6, viewModel, recentList)

    constructor(dialog: LanguageSelectDialog, content: String) : this(7, dialog, content)

    constructor(viewModel: LanguageViewModel2, recentList: List<Language>) : this(8, viewModel, recentList)

    constructor(dialog: BottomDialog, content: String) : this(9, dialog, content)

    constructor(dialog: LanguageChoiceDialog, content: String) : this(10, dialog, content)

    constructor(
        observer: NetChangeObserver,
        listener: NetChangeObserver.NetworkStateListener
    ) : this(11, observer, listener)

    constructor(request: HttpRequest, response: JSONObject) : this(12, request, response)

    constructor(request: HttpRequest, exception: Exception) : this(13, request, exception)

    // Kind 14 (one-key login state to WebLinkDispatcher, a class that exists in no version) dropped.

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The List<Language> casts are unchecked because generic types are erased; only the List
        // itself is checked here.
        when (taskType) {
            5 -> ProductCountDownCallback.handle(workContext as Function1<*, *>, workData as ProductEntity)
            6 -> {
                val viewModel = workContext as LanguageViewModel
                val languageItems = workData as List<Language>
                // The list is posted wrapped in ResultMethodState; kind 8 does the same for the
                // second view model type through uiStateFlow.
                viewModel.mutableUiState.post(LanguageState.ResultMethodState(languageItems))
            }
            7 -> {
                val dialog = workContext as LanguageSelectDialog
                val searchTerm = workData as String
                val viewModel = dialog.viewModel
                // If the dialog has no view model yet, the search term is dropped without error.
                viewModel?.onAction(LanguageQueries.SearchAction(searchTerm))
            }
            8 -> {
                val viewModel = workContext as LanguageViewModel2
                val languageItems = workData as List<Language>
                viewModel.uiStateFlow.post(LanguageState.ResultMethodState(languageItems))
            }
            9 -> {
                val dialog = workContext as BottomDialog
                val searchTerm = workData as String
                val viewModel = dialog.viewModel
                viewModel?.dispatchViewAction(LanguageQueries.SearchAction(searchTerm))
            }
            10 -> {
                val dialog = workContext as LanguageChoiceDialog
                val searchTerm = workData as String
                val viewModel = dialog.viewModel
                val previousJob = viewModel.source
                // Any search still held in source is cancelled first, whether or not a new one
                // starts.
                previousJob?.cancel(null)

                // An empty term ends the search by posting -1 without starting one.
                if (searchTerm.isEmpty()) {
                    viewModel.searchResult.post(SearchData(null, -1))
                } else {
                    // handleClick keeps the new job in source so the next search can cancel it.
                    viewModel.handleClick(searchTerm)
                }
            }
            11 -> {
                val observer = workContext as NetChangeObserver
                val listener = workData as NetChangeObserver.NetworkStateListener
                // Only assigns the listener, replacing any earlier one; it is not called here.
                observer.listener = listener
            }
            12 -> {
                val httpRequest = workContext as HttpRequest
                val responseData = workData as JSONObject
                // The response object is passed to the callback as it is.
                httpRequest.callback.onSuccess(responseData)
            }
            13 -> {
                val httpRequest = workContext as HttpRequest
                val exception = workData as Exception
                // Failures always reach the callback with code 0 and the exception's message,
                // which may be null.
                httpRequest.callback.onFailure(0, exception.message)
            }
        }
    }
}
