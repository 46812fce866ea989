/*
 * Packs one deferred call into a Runnable so it can be posted or scheduled and run later. Each
 * public constructor stores a fixed kind number with the target object, and run() switches on that
 * kind, casts the target back to the type its constructor took and makes the one call tied to it.
 * Because the primary constructor is private, kind and target always match, so the casts cannot
 * fail for objects built here.
 */
package com.raltevo.simple

import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraStateRegistry
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.widget.ContentLoadingProgressBar
import com.base.subscribe.base.SubBaseRenewalFragment
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.report.sdk.HttpRequest
import com.tools.pay.LoadingDialog
import com.raltevo.simple.module.camera.result.CameraResultEvent
import com.raltevo.simple.module.camera.result.CameraResultViewModel
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.splash.SplashActivity
import com.airbnb.lottie.utils.Logger
import androidx.camera.core.ImageCaptureException
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayList
import kotlin.random.Random

// Runs one of several deferred actions; the constructor used picks the action.
class ActionRunnable private constructor(
    val actionType: Int,
    val jobContainer: Any
) : Runnable {

    constructor(toolbar: Toolbar) : this(0, toolbar)

    constructor(callback: ImageCapture.OnImageCapturedCallback) : this(1, callback)

    constructor(request: ListenableFuture<*>) : this(2, request)

    constructor(listener: CameraStateRegistry.OnOpenAvailableListener) : this(3, listener)

    constructor(carousel: Carousel) : this(4, carousel)

    constructor(progressBar: ContentLoadingProgressBar) : this(5, progressBar)

    constructor(task: AsyncResultTask) : this(6, task)

    constructor(fragment: SubBaseRenewalFragment) : this(7, fragment)

    constructor(indicator: BaseBannerIndicator) : this(8, indicator)

    // Kind 9 (RetryController.RetryAction, a type nothing in the app has or uses) dropped.

    constructor(activity: PlNoteLoginActivity) : this(10, activity)

    constructor(dialog: LoadingDialog) : this(11, dialog)

    constructor(viewModel: CameraResultViewModel) : this(12, viewModel)

    constructor(fragment: DocumentTransFragment) : this(13, fragment)

    constructor(activity: SplashActivity) : this(14, activity)

    constructor(fragment: TextTranslationPage) : this(15, fragment)

    constructor(request: HttpRequest) : this(16, request)

    override fun run() {
        // Each branch handles exactly one constructor's kind; kind 16, the HttpRequest
        // constructor, is the only one served by the else branch.
        when (actionType) {
            0 -> (jobContainer as Toolbar).invalidateMenu()
            // The callback only ever hears a failure here, with ERROR_INVALID_CAMERA and no cause;
            // no image is delivered.
            1 -> (jobContainer as ImageCapture.OnImageCapturedCallback).onError(ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null))
            // Passing true lets the cancellation interrupt work that is already running.
            2 -> (jobContainer as ListenableFuture<*>).cancel(true)
            3 -> (jobContainer as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            4 -> (jobContainer as Carousel).refresh()
            5 -> (jobContainer as ContentLoadingProgressBar).hide()
            6 -> {
                val container = jobContainer as AsyncResultTask
                // When the task holds no result yet, run() does nothing and no listener is called.
                val value = container.result
                if (value != null) {
                    val successResult = value.value
                    // A non-null value selects the success listeners; otherwise the stored
                    // exception goes to the failure listeners.
                    if (successResult != null) {
                        synchronized(container) {
                            // Listeners are called on a snapshot taken under the task's lock, so a
                            // listener that adds or removes listeners during its callback does not
                            // disturb the loop.
                            val listeners = ArrayList(container.successListeners)
                            for (listener in listeners) {
                                listener.onResult(successResult)
                            }
                        }
                    } else {
                        val errorResult = value.exception
                        synchronized(container) {
                            val errorListeners = ArrayList(container.failureListeners)
                            // With no failure listener registered, the error is only logged as a
                            // warning and never rethrown.
                            if (errorListeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", errorResult)
                            } else {
                                for (listener in errorListeners) {
                                    listener.onResult(errorResult)
                                }
                            }
                        }
                    }
                }
            }
            7 -> (jobContainer as SubBaseRenewalFragment).showLoadingRunnable()
            8 -> {
                BaseBannerIndicator.indicatorFlags
                (jobContainer as BaseBannerIndicator).updateIndicator()
            }
            10 -> PlNoteLoginActivity.playNoSmsEnterAnimation(jobContainer as PlNoteLoginActivity)
            11 -> (jobContainer as LoadingDialog).dismiss()
            12 -> {
                val viewModelJob = jobContainer as CameraResultViewModel
                // Each run posts a new ShowEmptyResultEvent instance.
                viewModelJob.uiState.post(CameraResultEvent.ShowEmptyResultEvent())
            }
            13 -> {
                val fragment = jobContainer as DocumentTransFragment
                // A missing binding or progress bar reads as 0, so the next step starts from zero.
                val progress = fragment.binding?.progressBar?.progress ?: 0
                // Advance by a random step, capped at 80 until the real result arrives
                val newProgress = Math.min(IntRange(5, 10).random(Random.Default) + progress, 80)
                // Example: progress 72 plus a step of 9 gives min(81, 80) = 80, and every later
                // run keeps it at 80; the step is drawn from 5 to 10 inclusive.
                val progressBar = fragment.binding?.progressBar
                progressBar?.progress = newProgress
            }
            14 -> (jobContainer as SplashActivity).navigateToMain()
            15 -> (jobContainer as TextTranslationPage).openVipPage("splash")
            else -> (jobContainer as HttpRequest).execute()
        }
    }
}
