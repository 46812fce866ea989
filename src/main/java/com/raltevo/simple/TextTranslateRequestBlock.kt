/*
 * Suspend block that sends one translation request with the view model's language codes through
 * its inputBuffer client. On success it records a free use, passes a SaveHistoryAction to
 * PublicUtil.setRequest, stores the query and result, then sends a fixed run of UiEvents that hide
 * loading, history and collect views and show the result. On failure it shows a toast or, for a
 * 403 from a non-VIP user, opens the products screen; in every case it then runs ResetStateLambda.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.base.subscribe.UserManager
import com.raltevo.simple.bean.TextTranslatorRequestParams
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

    class TextTranslateRequestBlock(val viewModel: HomeTextTranslationViewModel, val sourceText: String) :
        suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val requestParams = TextTranslatorRequestParams(viewModel.sourceLanguageCode, viewModel.targetLanguageCode, sourceText)
            val client = viewModel.inputBuffer
            client.translate(
                requestParams,
                { beanData ->
                    VipGate.consumeFreeUse()

                    PublicUtil.setRequest(viewModel.viewModelScope, SaveHistoryAction(viewModel, beanData), null, HomeViewModelUpdater(viewModel), ThrowableLogger)
                    viewModel.lastQueryText = beanData.sourceContent
                    viewModel.resultText = beanData.targetContent
                    viewModel.uiState.send(UiEvent.ShowLoadingEvent(false))
                    viewModel.uiState.send(UiEvent.ShowTopTitleEvent(true))
                    viewModel.uiState.send(UiEvent.ShowButtonTranslatorEvent(false, false))
                    viewModel.uiState.send(UiEvent.ChangeInputFocusEvent(false))
                    viewModel.uiState.send(UiEvent.UpdateInputAreaStatusUIEvent(true, viewModel.sourceLanguageName))
                    viewModel.uiState.send(UiEvent.ShowTranslatorResultEvent(true, viewModel.targetLanguageName, beanData.targetContent))
                    viewModel.uiState.send(UiEvent.ShowVipEntryEvent(false, UserLimitPolicy.isEntryEnabled()))
                    viewModel.uiState.send(UiEvent.ShowHistoryListEvent(false, ArrayList<TextTransHistoryBean>()))
                    viewModel.uiState.send(UiEvent.ShowCollectResultEvent(false))
                    // This applies only to users who are not time-limited: remaining = max(3 −
                    // freeUsedCount, 0). For example, a count of 2 shows 1, and a count of 5 shows
                    // 0 rather than −3.
                    if (!viewModel.isTimeLimited()) {
                        val lastCount = AppSettings.instance.freeUsedCount
                        val left = 3 - lastCount
                        val remain = max(left, 0)
                        val string = AppContextHolder.getString(2131821255, remain)
                        viewModel.uiState.send(UiEvent.ShowToastEvent(string))
                    }
                },
                { code, message ->
                    val app = viewModel.app
                    val emitLoadingFalse = ResetStateLambda(viewModel)
                    // Any code other than 403, or a 403 when the user is VIP or app is null, shows
                    // the same toast resource.
                    if (code != 403) {
                        ToastUtils2.showResourceToast(2131821398)
                    } else if (UserManager.isVip() || app == null) {
                        ToastUtils2.showResourceToast(2131821398)
                    } else {
                        if (UserManager.isVip()) {
                            val intent = Intent(app, VipStatusActivity::class.java)
                            intent.putExtra("fromSource", "text_translator")
                            app.startActivity(intent)
                        } else {
                            val intent2 = Intent(app, SubMultiProductsActivity::class.java)
                            // Starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (app !is Activity) {
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            intent2.putExtra("fromSource", "text_translator")
                            app.startActivity(intent2)
                        }
                    }
                    // Runs after every failure branch, whatever the code.
                    emitLoadingFalse.invoke()
                }
            )
        }
    }
