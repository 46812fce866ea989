/*
 * Drives the text translation page from its view model. A coroutine started with this launcher
 * collects uiState while the page lifecycle allows it, and each UiEvent becomes view, dialog, TTS
 * or navigation calls on the page. HomeLifecycleLauncher starts the CREATED-scoped repeat,
 * HomeEventCollectLambda builds the filtered flow on each repeat, and HomeUiEventCollector
 * dispatches the events. All three share one page and read and write its binding, dialogs, adapter
 * and timestamp. Events are handled one at a time, in the order they are emitted.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.UiEvent.*
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Implements a suspend function type as a class, so it can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class HomeLifecycleLauncher(private val page: TextTranslationPage) : suspend (CoroutineScope) -> Unit {
    /**
     * repeatOnLifecycle suspends until the page lifecycle is destroyed. It runs the collecting
     * block each time the state reaches CREATED and cancels it when the state falls below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        page.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, HomeEventCollectLambda(page))
    }

    class HomeEventCollectLambda(private val page: TextTranslationPage) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // If viewModel or uiState is null, nothing is collected and the block returns at once.
            // flowWithLifecycle, with its default STARTED state, also pauses collection while the
            // page is only created. distinctUntilChanged drops an event that equals the one just
            // before it, so an equal event emitted twice in a row is handled once.
            page.viewModel?.uiState?.flowWithLifecycle(page.lifecycle)?.distinctUntilChanged()
                ?.collect(HomeUiEventCollector(page))
        }

        class HomeUiEventCollector(private val page: TextTranslationPage) : FlowCollector<UiEvent> {
            /**
             * Each branch maps one event type to page calls. emit runs on the collecting
             * coroutine, so a slow branch delays the next event.
             */
            override suspend fun emit(value: UiEvent) {
                when (value) {
                    is ShowToastEvent -> {
                        ToastUtils2.showToast(value.msg)
                    }

                    is ShowLanguageEvent -> {
                        // setLabels takes the target before the source, and UpdateLanguageEvent
                        // below passes its names in the same order.
                        page.setLabels(value.targetLanguage, value.sourceLanguage)
                    }

                    is ShowTopTitleEvent -> {
                        page.updateTopPadding(value.isShow)
                    }

                    is ShowButtonTranslatorEvent -> {
                        page.setActionButtonState(value.isShow, value.isSelected)
                    }

                    is ShowTranslatorResultEvent -> {
                        page.showErrorBanner(value.isShow, value.targetLanguage, value.content)
                    }

                    is ChangeInputFocusEvent -> {
                        page.setInputFocus(value.isFocus)
                    }

                    is UpdateInputAreaStatusUIEvent -> {
                        page.updateResultState(
                            value.isSuccess, value.sourceLanguage, value.isNeedShowInputClose
                        )
                    }

                    is SetInputContentEvent -> {
                        page.setInputText(value.content)
                    }

                    is ShowInputPurgeContentEvent -> {
                        // Only the text is set here; visibility is left as it is, and
                        // ResetInputAreaEvent hides this view.
                        page.binding?.secondaryText?.text = value.content
                    }

                    is UpdateLanguageEvent -> {
                        page.setLabels(value.targetLanguageName, value.sourceLanguageName)
                    }

                    is ShowSourceLanguageSelectDialogEvent -> {
                        // The source and target pickers differ only in listener, isSourceLanguage
                        // flag, preference key and history list; the current language code is
                        // passed along with the history.
                        BottomDialog().apply {
                            listener = LanguagePickHandler(page)
                            isSourceLanguage = true
                        }.show(
                            page.childFragmentManager,
                            ConstantMMKV.SOURCE_LANGUAGE,
                            value.selectedLanguageCode,
                            AppSettings.instance.sourceHistory
                        )
                    }

                    is ShowTargetLanguageSelectDialogEvent -> {
                        BottomDialog().apply {
                            listener = LanguageSelectListener(page)
                            isSourceLanguage = false
                        }.show(
                            page.childFragmentManager,
                            ConstantMMKV.TARGET_LANGUAGE,
                            value.selectedLanguageCode,
                            AppSettings.instance.targetHistory
                        )
                    }

                    is InputAreaTtsPlayEvent -> {
                        // Nothing is spoken once the page is detached and its context is null. The
                        // input and result areas pass different callbacks.
                        page.context?.let {
                            TtsUploadManager.speak(
                                it, value.languageCode, value.content, LoadCallback(page)
                            )
                        }
                    }

                    is ResultAreaTtsPlayEvent -> {
                        page.context?.let {
                            TtsUploadManager.speak(
                                it, value.languageCode, value.content, SplashAdCallback(page)
                            )
                        }
                    }

                    is StartResultFullScreenEvent -> {
                        // The full-screen page gets the text currently shown in errorMessage, not
                        // text from the event; only the language code comes from the event.
                        page.binding?.errorMessage?.let {
                            LandscapeScreenShowActivity.start(
                                it.context, it.text.toString(), value.languageCode
                            )
                        }
                    }

                    is ShowLoadingEvent -> {
                        // The dialog is built once and kept on the page, so a later hide event
                        // dismisses the same instance. Its arguments and callback are set only
                        // when it is created.
                        if (page.loadingDialog == null) {
                            page.loadingDialog = TranslatePresenter().apply {
                                arguments = Bundle().apply {
                                    putBoolean("isCancelable", true)
                                }
                                callback = LoadingDismissListener(page)
                            }
                        }
                        if (value.isShow) {
                            page.loadingDialog?.let {
                                // canCancel is reset to false before every show.
                                it.canCancel = false
                                it.show(page.childFragmentManager, "Loading")
                            }
                        } else {
                            page.loadingDialog?.dismiss()
                        }
                    }

                    is ResetInputAreaEvent -> {
                        // The watcher is detached while the input is rewritten and the views are
                        // hidden, so the trimmed text set below does not reach inputWatcher. It is
                        // attached again before the VIP check. For example, input "  hi " becomes
                        // "hi".
                        page.binding?.inputEdit?.removeTextChangedListener(page.inputWatcher)
                        page.updateTopPadding(true)
                        page.setInputText(page.binding?.inputEdit?.text?.toString()?.trim() ?: "")
                        page.setInputFocus(false)
                        page.setActionButtonState(false, false)
                        page.binding?.clearImage?.visibility = View.GONE
                        page.binding?.closeButton?.visibility = View.GONE
                        page.binding?.inputBackIcon?.visibility = View.GONE
                        page.binding?.secondaryText?.visibility = View.GONE
                        page.binding?.bottomBar?.visibility = View.GONE
                        page.binding?.inputEdit?.addTextChangedListener(page.inputWatcher)
                        page.updateBottomBarVisibility(UserLimitPolicy.shouldShowVipEntry())
                    }

                    is BackPressedEvent -> {
                        // a second press within 2 seconds leaves the app
                        if (System.currentTimeMillis() - page.lastTimestamp > 2000) {
                            ToastUtils2.showResourceToast(R.string.temporarily_unable_get_suggestion)
                            page.lastTimestamp = System.currentTimeMillis();
                        } else {
                            // The brand is read by reflection. A missing class or method, or any
                            // other throwable, counts as false, and the plain finish() path is
                            // taken.
                            val isHarmonyOS = try {
                                val clz = Class.forName("com.huawei.system.BuildEx")
                                val method = clz.getMethod("getOsBrand")
                                "Harmony".equals(method.invoke(clz).toString(), ignoreCase = true)
                            } catch (_: Throwable) {
                                false
                            }
                            if (isHarmonyOS) {
                                // On that brand, the task is also removed from the recent tasks
                                // list.
                                page.activity?.finishAndRemoveTask()
                            } else {
                                page.activity?.finish()
                            }
                        }
                    }

                    is ShowLastSuccessTranslatorUiEvent -> {
                        // Restores the last successful translation in one pass: the input loses
                        // focus, the action button is turned off, the result state and banner are
                        // filled, and the bottom bar is hidden.
                        page.updateTopPadding(true)
                        page.setActionButtonState(false, false)
                        page.setInputFocus(false)
                        page.updateResultState(true, value.sourceLanguageName, true)
                        page.showErrorBanner(true, value.targetLanguageName, value.lastSuccessTargetContent)
                        page.updateBottomBarVisibility(false)
                    }

                    is ShowVipEntryEvent -> {
                        page.updateBottomBarVisibility(value.isBannerShow)
                    }

                    is ShowVipTimingAreaEvent -> {
                        page.binding?.resultBinding?.root?.visibility =
                            if (value.isShow) View.VISIBLE else View.GONE
                    }

                    is UpdateVipCountDownTimeEvent -> {
                        // A list shorter than four entries is ignored entirely, and entries past
                        // the fourth are not shown.
                        if (value.timeList.size >= 4) {
                            page.binding?.resultBinding?.line1?.text = value.timeList[0];
                            page.binding?.resultBinding?.line2?.text = value.timeList[1];
                            page.binding?.resultBinding?.line3?.text = value.timeList[2];
                            page.binding?.resultBinding?.line4?.text = value.timeList[3];
                        }
                    }

                    is ShowVipTimeEndAreaEvent -> {
                        page.binding?.vipTimeEnd?.root?.visibility =
                            if (value.isShow) View.VISIBLE else View.GONE
                    }

                    is OpenVipPageEvent -> {
                        page.openVipPage("text_translator")
                    }

                    // The free uses are spent: the user is sent to the paywall.
                    is ShowFreeLimitEvent -> {
                        page.openVipPage("text_translator")
                    }

                    is ShowInputOverflowDialogEvent -> {
                        // A new dialog is built only when none exists or the current one is not
                        // showing, so repeated overflow events while it is open leave a single
                        // dialog.
                        if (page.overflowDialog == null || page.overflowDialog?.isShowing != true) {
                            page.context?.let {
                                page.overflowDialog = TranslateConfig(it).also {dialog->
                                    dialog.show()
                                    val messageContent =
                                        page.getString(R.string.ts_input_overflow_text)
                                    val btnContent =
                                        page.getString(R.string.ts_know_text)
                                    // The texts are applied after show() through the dialog
                                    // binding; if the binding is null, they are not set.
                                    dialog.binding?.let {vip->
                                        vip.messageText.text = messageContent
                                        vip.confirmText.text = btnContent
                                    }
                                }

                            }
                        }
                    }

                    is ShowHistoryListEvent -> {
                        // The list shows only while errorBanner exists and is GONE. For example,
                        // isShow true with the banner VISIBLE hides the list and leaves the
                        // adapter untouched.
                        val isShow =
                            value.isShow && page.binding?.errorBanner != null && page.binding?.errorBanner?.visibility == View.GONE
                        page.binding?.historyList?.visibility = if (isShow) View.VISIBLE else View.GONE
                        if (isShow) {
                            page.historyAdapter?.setItems(value.list)
                        }
                    }

                    is ShowCollectResultEvent -> {
                        page.binding?.starButton?.isSelected = value.isSelected
                    }

                    else -> {}
                }
            }

        }
    }
}
