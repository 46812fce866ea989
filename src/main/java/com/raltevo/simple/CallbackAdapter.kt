package com.raltevo.simple

import android.content.ClipData
import android.view.View

import androidx.arch.core.util.Function
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import com.raltevo.simple.module.notice.NoticeCenterActivity

/**
 * One object adapts many callback interfaces; kind, set by the constructor, decides which cast and
 * delegate each method uses.
 */
class CallbackAdapter private constructor(private val kind: Int, private val target: Any) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Predicate<Any?>, ViewListener, InsetsListener2, OnApplyWindowInsetsListener {

    constructor(control: Camera2CameraControl) : this(0, control)

    constructor(surface: DeferrableSurface) : this(1, surface)

    constructor(request: CaptureRequest) : this(2, request)

    constructor(controller: CameraController) : this(3, controller)

    constructor(predicate: java.util.function.Predicate<ClipData.Item>) : this(4, predicate)

    constructor(fragment: PlVerifyInputFrag) : this(5, fragment)

    constructor(activity: DocumentTranslationHistoryActivity) : this(6, activity)

    constructor(activity: NoticeCenterActivity) : this(7, activity)

    constructor(page: TextTranslationPage) : this(8, page)

    /**
     * Meant only for the CameraController constructor; any other target makes the cast fail.
     */
    override fun apply(input: Any?): Any? = CameraController.b(target as CameraController, input as ProcessCameraProvider)
    /**
     * Kinds 0 and 1 pick their delegate; every other kind is treated as a CaptureRequest.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        0 -> Camera2CameraControl.f(target as Camera2CameraControl, completer)
        1 -> DeferrableSurface.b(target as DeferrableSurface, completer)
        else -> Futures.a(target as CaptureRequest, completer)
    }
    @Suppress("UNCHECKED_CAST")
    override fun test(item: Any?): Boolean = (target as java.util.function.Predicate<ClipData.Item>).test(item as ClipData.Item)
    override fun onResult(refresh: RefreshTarget) { when (kind) {
        // Kind 6 collects the history items into a loader, launched in the activity's lifecycle
        // scope so it stops with the activity.
        6 -> { val activity = target as DocumentTranslationHistoryActivity
            val items = activity.viewModel.items; val loader = DocumentHistoryLoader2(activity, null); val flow = OnEachFlow(items, loader); FlowLaunch.launchIn(flow, activity.lifecycleScope) }
        else -> { val activity = target as NoticeCenterActivity; val viewModel = activity.viewModel; viewModel.loadPage(++viewModel.pageIndex) } }
    }
    /**
     * Forwards each IME height change to the verify-input fragment.
     */
    override fun onStep(i: Int) = PlVerifyInputFrag.onImeHeightChanged(target as PlVerifyInputFrag, i)
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat { val page = target as TextTranslationPage
        // Runs once: the status bar top inset is stored and added to a 58 dp top padding, then
        // hasPendingState blocks later insets. The insets are returned unconsumed.
        if (!page.hasPendingState) { val i = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top; page.topInset = i; page.binding?.contentContainer?.setPadding(0, ScreenUtils.dp2px(58.0f) + i, 0, 0); page.hasPendingState = true }; return insets }
}
