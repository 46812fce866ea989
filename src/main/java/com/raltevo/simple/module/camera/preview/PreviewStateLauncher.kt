/*
 * Collects the view model's UI events and reacts to each one, either by updating the source and
 * target language labels or by opening a language picker for one side. Each picker gets a listener
 * that dispatches the chosen language back to the view model, which in turn emits a new label
 * event. launch suspends until the fragment's lifecycle is destroyed, so it must be called from a
 * coroutine.
 */
package com.raltevo.simple.module.camera.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.CameraLanguageStore
import com.raltevo.simple.LanguageSelectDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.asStateFlow

class PreviewStateLauncher(
    private val fragment: CameraTranslationFragment,
) {
    suspend fun launch() {
        // repeatOnLifecycle restarts the block each time the lifecycle reaches CREATED and cancels
        // it when the lifecycle falls below that state.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // flowWithLifecycle defaults to STARTED, so events are only collected while the
            // fragment is started, even though the outer block runs from CREATED. Consecutive
            // equal events are dropped.
            fragment.viewModel
                ?.uiEvents
                ?.asStateFlow()
                ?.flowWithLifecycle(fragment.lifecycle)
                ?.distinctUntilChanged()
                ?.collect { event ->
                    when (event) {
                        is CameraViewEvent.ShowLanguageEvent -> {
                            // binding can be null when the view is gone, and then the labels are
                            // left unchanged.
                            val curBinding = fragment.binding
                            curBinding?.captureLabel?.text = event.sourceLanguageName
                            curBinding?.targetLanguageText?.text = event.targetLanguageName
                        }

                        is CameraViewEvent.ShowSourceLanguageSelectDialogEvent -> {
                            val code = event.selectedLanguageCode
                            val dialog = LanguageSelectDialog().apply {
                                selectListener = SourceLanguageListener(fragment)
                            }
                            val languages = CameraLanguageStore.getInstance().sourceLanguages
                            // Set before showSelected so the picker is shown without an
                            // auto-detect entry; the target picker does the same.
                            dialog.showAutoDetect = false
                            dialog.showSelected(
                                fragment.childFragmentManager,
                                1900,
                                code,
                                languages,
                            )
                        }

                        is CameraViewEvent.ShowTargetLanguageSelectDialogEvent -> {
                            val code = event.selectedLanguageCode
                            val dialog = LanguageSelectDialog().apply {
                                selectListener = TargetLanguageListener(fragment)
                            }
                            val languages = CameraLanguageStore.getInstance().targetLanguages
                            dialog.showAutoDetect = false
                            dialog.showSelected(
                                fragment.childFragmentManager,
                                1901,
                                code,
                                languages,
                            )
                        }

                    }
                }
        }
    }
}
