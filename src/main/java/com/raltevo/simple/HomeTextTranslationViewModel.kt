/*
 * Drives the home-screen text translation screen. The UI sends ViewClickEvents to
 * handleViewAction, which updates the language pair, input text and cached result held in this
 * ViewModel's fields, then answers by posting UiEvent objects to uiState. Chosen languages and
 * recent-language lists are stored through AppSettings and preference keys. Loading, translation,
 * collection and history work is handed to coroutine blocks launched in viewModelScope, each given
 * this instance. isSuspended, set from input focus, and quashState, the purge/undo toggle, decide
 * which controls are shown, and lastQueryText with resultText let a repeated request reuse the
 * previous answer.
 */
package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.UserManager
import com.base.subscribe.utils.MyCountDownTimer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.mlkit.nl.languageid.LanguageIdentification
import kotlinx.coroutines.CoroutineExceptionHandler as ErrorHandler
import com.raltevo.simple.bean.Language
import com.raltevo.simple.database.bean.TextTransHistoryBean
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale
import kotlin.Lazy
import org.json.JSONException

/**
 * 首页纯文本翻译，语言持久化进 SP
 */
class HomeTextTranslationViewModel(val app: Application) :
    AndroidViewModel(app) {

    /**
     * Purge/undo toggle for the input area. 0 means the purge button clears the input; 1 means the
     * input was just cleared and the next press restores inputText. It only ever holds 0 or 1
     * because it is flipped with 1 - quashState.
     */
    var quashState = 0
    /**
     * Kept so that a new CopyClickAction load cancels the one before it, leaving only the latest
     * LoadLanguagesCoroutine running.
     */
    var historyLoadJob: Job? = null

    /**
     * Created lazily in ShareClickAction and reused until SettingsClickAction cancels it and sets
     * it to null. The next ShareClickAction then builds a new timer from the remaining free time.
     */
    var countDownTimer: MyCountDownTimer? = null
    var timerMillis = 0L
    /**
     * Mirrors the input field's focus, set in EdInputFocusChangeAction. While true, the VIP button
     * stays hidden, refreshHistoryState does nothing, and back press restores the result area
     * instead of leaving the screen.
     */
    var isSuspended = false
    /**
     * Reference to the running translation. ButtonTranslatorClickAction cancels it before starting
     * a new one, and SpeakerClickAction cancels it directly.
     */
    var translateJob: Job? = null

    /**
     * Every UI reaction from this class goes through this flow, which starts out holding a toast
     * event.
     */
    val uiState: MutableUiStateFlow<UiEvent> =
        UiEventFlow(UiEvent.ShowToastEvent(""))
    val sessionHelper = LanguageRepository2()
    var sourceLanguageName = ""
    /**
     * "-1" is the code held until initLanguages or a selection assigns a real one.
     * hasValidLanguages checks both codes before translating or swapping.
     */
    var sourceLanguageCode = "-1"
    var targetLanguageName = ""
    var targetLanguageCode = "-1"

    val inputBuffer = TextTranslationClient()
    /**
     * Holds the text removed by the purge button so the undo branch can put it back. It is only
     * overwritten when a purge happens with non-empty input.
     */
    var inputText: String = ""
    /**
     * lastQueryText and resultText together form a one-entry cache. A translate request with the
     * same text and a non-empty result is answered from resultText without starting a job. Every
     * language change clears resultText so a stale direction is never reused.
     */
    var lastQueryText: String = ""
    var resultText: String = ""
    /**
     * True until the first ShareClickAction. That first event skips the VIP timer and history
     * refresh unless the time limit already applies.
     */
    var isInitialState: Boolean = true

    //做一个延迟加载
    val lazyValue: Lazy<TextTransCollectDaoProvider> = lazy {
        TextTransCollectDaoProvider
    }

    /**
     * Picks the starting language pair and posts it. With a Chinese system locale, stored
     * languages win and the fallbacks are English for the source and the locale's language for the
     * target. Otherwise, the target is matched against the system locale, and the source is the
     * stored one or an empty code.
     */
    fun initLanguages(
        locale: Locale,
        languageList: List<Language>,
        targetLanguage: Language?,
        sourceLanguage: Language?
    ) {
        if (LanguageHelper.getInstance().isChinese(locale.language.lowercase(Locale.ROOT))) {
            sourceLanguageCode = sourceLanguage?.language ?: Locale.ENGLISH.language
            sourceLanguageName = sourceLanguage?.name
                ?: AppContextHolder4.getString(2131821294)
            // For a Chinese locale with no stored target, the code is the locale's language, for
            // example "zh".
            targetLanguageCode = targetLanguage?.language ?: locale.language
            targetLanguageName = targetLanguage?.name
                ?: AppContextHolder4.getString(R.string.ts_main_chinese)
            uiState.post(
                UiEvent.ShowLanguageEvent(
                    targetLanguageName,
                    sourceLanguageName
                )
            )
        } else {
            if (targetLanguage != null) {
                // The stored target is kept only when it equals the system language. A stored "de"
                // on a French device is replaced by the "fr" entry from languageList, if there is
                // one.
                if (locale.language.lowercase(Locale.ROOT) == (targetLanguage.language)) {
                    targetLanguageCode = targetLanguage.language
                    targetLanguageName = targetLanguage.name
                } else {
                    // The loop does not break, so the last matching entry wins. If nothing
                    // matches, the target keeps whatever value the fields already held.
                    for (item in languageList) {
                        if (locale.language.lowercase(Locale.ROOT) == (item.language)) {
                            targetLanguageCode = item.language
                            targetLanguageName = item.name
                        }
                    }
                }
            } else {
                // Both sides are lowercased, so a device locale of "en" takes this branch without
                // scanning languageList.
                if ("en".lowercase(Locale.ROOT) == locale.language.lowercase(Locale.ROOT)) {
                    targetLanguageCode = "en"
                    targetLanguageName = AppContextHolder4.getString(2131821294)
                } else {
                    for (item in languageList) {
                        if (locale.language.lowercase(Locale.ROOT) == (item.language)) {
                            targetLanguageCode = item.language
                            targetLanguageName = item.name
                        }
                    }
                    // Falls back to English when the locale's language is missing from
                    // languageList. For example, a locale "xx" with no entry ends up as code "en".
                    if (TextUtils.isEmpty(targetLanguageName)) {
                        targetLanguageCode = "en"
                        targetLanguageName = AppContextHolder4.getString(2131821294)
                    }
                }
            }
            // Last fallback for the path where a stored target existed but no entry matched: the
            // code becomes empty and the name comes from the fallback string resource.
            if (TextUtils.isEmpty(targetLanguageName)) {
                targetLanguageCode = ""
                targetLanguageName = AppContextHolder4.getString(2131821298)
            }
            sourceLanguageCode = sourceLanguage?.language ?: ""
            sourceLanguageName = sourceLanguage?.name
                ?: AppContextHolder4.getString(2131821298)
            uiState.post(
                UiEvent.ShowLanguageEvent(
                    targetLanguageName,
                    sourceLanguageName
                )
            )
        }
    }

    /**
     * Seeds persistence after the pair is settled. If either stored language was missing, the
     * current pair is saved as both entries. A recent list that exists but is empty gets the
     * current language added; a null list is left alone.
     */
    fun persistRecentLanguages(
        sourceLanguage: Language?,
        targetLanguage: Language?,
        targetRecentList: List<Language>?,
        sourceRecentList: List<Language>?
    ) {
        // Saves both languages even when only one was missing, so the stored source and target
        // always come from the same settled pair.
        if (sourceLanguage == null || targetLanguage == null) {
            val lw1: AppSettings = AppSettings.instance
            val sourceCode = sourceLanguageCode
            val sourceName = sourceLanguageName
            val targetCode = targetLanguageCode
            val targetName = targetLanguageName
            val lang1 = LanguageHelper.getInstance().createLanguage(sourceCode, sourceName)
            val lang2 = LanguageHelper.getInstance().createLanguage(targetCode, targetName)
            lw1.saveSourceLanguage(lang1)
            lw1.saveTargetLanguage(lang2)
        }
        if (sourceRecentList != null && sourceRecentList.isEmpty()) {
            AppSettings.instance
                .addSourceByCode(sourceLanguageCode, sourceLanguageName)
        }
        if (targetRecentList != null && targetRecentList.isEmpty()) {
            AppSettings.instance
                .addTargetByCode(targetLanguageCode, targetLanguageName)
        }
    }

    /**
     * 1.通过点击分发事件
     * 2.把监听事件再往下分发
     */
    fun handleViewAction(viewAction: ViewClickEvents) {
        // Each branch below ends with return, so one event runs at most one branch. This branch
        // reloads the recent-language histories and the stored single languages from preferences,
        // then hands them to LoadLanguagesCoroutine.
        if (viewAction is ViewClickEvents.CopyClickAction) {
            //1,加载源语言最近使用记录
            val sourceRecentList: MutableList<Language> = ArrayList()
            val lw1: AppSettings = AppSettings.instance
            val string =
                TextTranslatorLanguagePreferences.getInstance().getPreferences()
                    .getString("text_source_recent_history_list", "")
            // The AppSettings source history is only replaced when the stored JSON parses to a
            // non-empty list. An empty or absent value keeps the in-memory history, which is then
            // copied into sourceRecentList.
            if (!TextUtils.isEmpty(string)) {
                try {
                    val obj: Any =
                        Gson().fromJson(
                            string,
                            object : TypeToken<List<Language>>() {}.type
                        )
                    val list = obj as List<Language>
                    if (ListUtils.isNotEmpty(list)) {
                        lw1.sourceHistory.clear()
                        lw1.sourceHistory.addAll(list)
                    }
                } catch (e2: JSONException) {
                    e2.message
                }
            }
            sourceRecentList.addAll(lw1.sourceHistory)

            //2,加载目标语言最近使用记录
            val targetRecentList: MutableList<Language> = ArrayList()
            val obj = TextTranslatorLanguagePreferences.getInstance().getPreferences()
                .getString("TEXT_TARGET_RECENT_HISTORY_LIST", "")
            val lw = AppSettings.instance
            // Same replace-only-when-non-empty rule as the source history, applied to
            // AppSettings.targetHistory under its own preference key.
            if (!TextUtils.isEmpty(obj)) {
                try {
                    val parsed: Any =
                        Gson().fromJson(
                            obj,
                            object : TypeToken<List<Language>>() {}.type
                        )
                    val list = parsed as List<Language>
                    if (ListUtils.isNotEmpty(list)) {
                        lw.targetHistory.clear()
                        lw.targetHistory.addAll(list)
                    }
                } catch (e2: JSONException) {
                    e2.message
                }
            }
            targetRecentList.addAll(lw.targetHistory)

            //3,加载入口之单个语言
            val sourceLanguage: Language?
            val targetLanguage: Language?
            var tempLanguage = TextTranslatorLanguagePreferences.getInstance().getPreferences()
                .getString("text_source_language", "")
            // An empty preference string means no stored language, and null is passed on to the
            // loader. initLanguages then falls back to its defaults.
            sourceLanguage =
                if (TextUtils.isEmpty(tempLanguage)) null else JsonUtils.fromJson(
                    tempLanguage,
                    Language::class.java
                )
            tempLanguage = TextTranslatorLanguagePreferences.getInstance().getPreferences()
                .getString("text_target_language", "")
            targetLanguage =
                if (TextUtils.isEmpty(tempLanguage)) null else JsonUtils.fromJson(
                    tempLanguage,
                    Language::class.java
                )

            //4,系统默认语言
            val locale = LanguageCodeUtils.getSystemLocale()

            var typeText = LanguageCodeUtils.getLanguageType()

            //5.配置ui
            if (historyLoadJob != null) {
                historyLoadJob?.cancel(null)
            }
            historyLoadJob = CoroutineLauncher.launchJob(
                viewModelScope,
                block = LoadLanguagesCoroutine(
                    this,
                    locale,
                    targetLanguage,
                    sourceLanguage,
                    typeText,
                    targetRecentList,
                    sourceRecentList,
                    null
                )
            )
            return
        }
        // Runs after each input change. It drops any pending undo, hides the top title and
        // history, and shows the translate button with whether input exists.
        if (viewAction is ViewClickEvents.EdInputAfterTextChangeAction) {
            val isHadSourceContent = viewAction.isHadInputContent

            resetQuashState()
            uiState.post(UiEvent.ShowTopTitleEvent(false))
            uiState.post(
                UiEvent.ShowButtonTranslatorEvent(
                    true,
                    isHadSourceContent
                )
            )
            // Example: an unfocused screen with empty input and policy permission shows the VIP
            // button. Typing one character, or focusing the field, hides it. The dialog flag
            // depends only on the policy.
            val isVipButtonVisible = !isSuspended &&
                    !isHadSourceContent && UserLimitPolicy.canShowVipEntry()
            val isVipDialogVisible =
                UserLimitPolicy.canShowVipEntry()
            uiState.post(
                UiEvent.ShowVipEntryEvent(
                    isVipButtonVisible,
                    isVipDialogVisible
                )
            )
            val historyList = ArrayList<TextTransHistoryBean>()
            uiState.post(UiEvent.ShowHistoryListEvent(false, historyList))
            return
        }
        // The checks run in this order: free-use limit, empty content, network, valid language
        // pair. Only after all of them does the loading indicator appear.
        if (viewAction is ViewClickEvents.ButtonTranslatorClickAction) {
            val content = viewAction.content
            var userState: Boolean
            // Non-VIP users are allowed while freeUsedCount is below 3. A count of 2 passes, while
            // 3 posts ShowFreeLimitEvent. Because this check comes before the empty-content check,
            // a limited user gets the limit event even for empty input.
            if (!UserManager.isVip()) {
                val lw = AppSettings.instance
                // -1 marks a count not yet read from preferences. It is loaded lazily once per
                // AppSettings instance, and later checks use the in-memory value.
                if (lw.freeUsedCount == -1) {
                    val count = TextTranslatorLanguagePreferences.getInstance().getPreferences()
                        .getInt("free_used_count", 0)
                    lw.freeUsedCount = count
                }
                if (lw.freeUsedCount < 3) {
                    userState = true
                } else {
                    userState = false
                }
            } else {
                userState = true
            }
            if (!userState) {
                uiState.post(UiEvent.ShowFreeLimitEvent())
                return
            }
            if (TextUtils.isEmpty(content)) {
                return
            }
            val isNetworkAvailable = BillingUtils.isNetworkAvailable(
                AppContextHolder4.context
            )
            if (!isNetworkAvailable) {
                val proxyHost = AppContextHolder4.getString(R.string.ts_main_net_error)
                uiState.post(UiEvent.ShowToastEvent(proxyHost))
                return
            }
            if (!hasValidLanguages()) {
                val proxyHost = AppContextHolder4.getString(R.string.ts_translator_failed)
                uiState.post(UiEvent.ShowToastEvent(proxyHost))
                return
            }

            // Loading is shown before the cache check. The cached path therefore has to post
            // loading false itself right away.
            uiState.post(UiEvent.ShowLoadingEvent(true))
            // 与上次翻译内容相同且已有结果时直接复用
            if (TextUtils.equals(lastQueryText, content) && !TextUtils.isEmpty(resultText)) {
                uiState.post(UiEvent.ShowLoadingEvent(false))
                uiState.post(
                    UiEvent.ShowLastSuccessTranslatorUiEvent(
                        sourceLanguageName, targetLanguageName, resultText
                    )
                )
            } else {
                // Cancelling the previous job keeps an older, slower request from posting its
                // result over a newer one.
                if (translateJob != null) {
                    translateJob?.cancel(null)
                }
                translateJob = CoroutineLauncher.launchJob(
                    viewModelScope,
                    block = TextTranslateRequestBlock(this, content)
                )
            }
            return
        }
        //获取焦点失去焦点的触发
        if (viewAction is ViewClickEvents.EdInputFocusChangeAction) {
            val isFocus = viewAction.isFocus
            val isHadSourceContent = viewAction.isHadSourceContent
            isSuspended = isFocus
            if (!isSuspended) {
                val isVipButtonVisible = UserLimitPolicy.canShowVipEntry()
                val isVipDialogVisible = UserLimitPolicy.canShowVipEntry()
                uiState.post(
                    UiEvent.ShowVipEntryEvent(
                        isVipButtonVisible,
                        isVipDialogVisible
                    )
                )
                CoroutineLauncher.launchJob(viewModelScope, block = FocusLostCoroutine(this, null))
            } else {
                uiState.post(
                    UiEvent.UpdateInputAreaStatusUIEvent(
                        false,
                        ""
                    )
                )
                uiState.post(UiEvent.ShowTopTitleEvent(false))
                uiState.post(UiEvent.ShowTranslatorResultEvent(false, "", ""))
                uiState.post(
                    UiEvent.ShowButtonTranslatorEvent(
                        true,
                        isHadSourceContent
                    )
                )
                val isVipDialogVisible =
                    UserLimitPolicy.canShowVipEntry()
                uiState.post(
                    UiEvent.ShowVipEntryEvent(
                        false,
                        isVipDialogVisible
                    )
                )
                val historyList = ArrayList<TextTransHistoryBean>()
                uiState.post(UiEvent.ShowHistoryListEvent(false, historyList))
            }
            return
        }
        // Worked example: with quashState 0, inputText "" and inputContent "hi", the text is saved
        // to inputText and the input is cleared; quashState becomes 1 and the button shows the
        // undo label. The next press arrives with empty inputContent. inputText is non-empty and
        // quashState is 1, so "hi" is restored and quashState returns to 0.
        if (viewAction is ViewClickEvents.InputAreaPurgeClickAction) {
            val inputContent = viewAction.inputContent

            if (!TextUtils.isEmpty(inputText) || !TextUtils.isEmpty(inputContent)) {
                // With quashState 0 and empty current input, nothing happens even if inputText
                // still holds older text. So undo is only offered right after a purge.
                if (quashState != 0 || !TextUtils.isEmpty(inputContent)) {
                    if (quashState == 1) {
                        uiState.post(UiEvent.SetInputContentEvent(inputText))
                    } else {
                        if (!TextUtils.isEmpty(inputContent)) {
                            // The guard above guarantees inputContent is non-empty here. The elvis
                            // fallback only satisfies the nullable type.
                            inputText = inputContent ?: ""
                        }
                        uiState.post(UiEvent.SetInputContentEvent(""))
                    }
                    // 在清空与撤销之间切换
                    quashState = 1 - quashState
                    if (quashState == 1) {
                        uiState.post(
                            UiEvent.ShowInputPurgeContentEvent(
                                AppContextHolder4.getString(R.string.ts_main_quash)
                            )
                        )
                        uiState.post(UiEvent.ShowButtonTranslatorEvent(true, false))

                        val isVipDialogVisible =
                            UserLimitPolicy.canShowVipEntry()
                        uiState.post(
                            UiEvent.ShowVipEntryEvent(
                                false,
                                isVipDialogVisible
                            )
                        )
                    } else {
                        uiState.post(
                            UiEvent.ShowInputPurgeContentEvent(
                                AppContextHolder4.getString(R.string.ts_main_purge)
                            )
                        )
                        uiState.post(UiEvent.ShowButtonTranslatorEvent(true, true))

                        val isVipDialogVisible =
                            UserLimitPolicy.canShowVipEntry()
                        uiState.post(
                            UiEvent.ShowVipEntryEvent(
                                false,
                                isVipDialogVisible
                            )
                        )
                    }
                }
            }
            return
        }
        // Returns the screen to its idle layout: title shown, result, input and collect state
        // cleared, translate button hidden, then ReplaceClickCoroutine runs for the remaining
        // work.
        if (viewAction is ViewClickEvents.ReplaceClickAction) {
            uiState.post(UiEvent.ShowTopTitleEvent(true))
            uiState.post(UiEvent.ShowTranslatorResultEvent(false, "", ""))
            uiState.post(UiEvent.SetInputContentEvent(""))
            uiState.post(UiEvent.ShowCollectStateEvent(false))
            uiState.post(UiEvent.UpdateInputAreaStatusUIEvent(false, "", false))
            uiState.post(UiEvent.ShowButtonTranslatorEvent(false, false))

            val isVipButtonVisible =
                UserLimitPolicy.canShowVipEntry()
            val isVipDialogVisible =
                UserLimitPolicy.canShowVipEntry()
            uiState.post(
                UiEvent.ShowVipEntryEvent(
                    isVipButtonVisible,
                    isVipDialogVisible
                )
            )
            CoroutineLauncher.launchJob(viewModelScope, block = ReplaceClickCoroutine(this, null))
            return
        }

        // Swaps source and target, but only when both codes are valid. resultText is cleared so
        // the cache cannot return a translation made in the old direction.
        if (viewAction is ViewClickEvents.FavoriteClickAction) {
            if (!hasValidLanguages()) {
                return
            }

            resultText = ""

            // The also idiom reads targetLanguageCode first, then the block writes the old source
            // into target, and finally the read value is assigned to source. The two lines swap
            // codes and names without temporaries.
            sourceLanguageCode = targetLanguageCode.also { targetLanguageCode = sourceLanguageCode }
            sourceLanguageName = targetLanguageName.also { targetLanguageName = sourceLanguageName }

            uiState.post(
                UiEvent.UpdateLanguageEvent(
                    sourceLanguageName,
                    targetLanguageName
                )
            )

            val lw1: AppSettings = AppSettings.instance
            val sourceCode = sourceLanguageCode
            val sourceName = sourceLanguageName
            val targetCode = targetLanguageCode
            val targetName = targetLanguageName
            val lang1 = LanguageHelper.getInstance().createLanguage(sourceCode, sourceName)
            val lang2 = LanguageHelper.getInstance().createLanguage(targetCode, targetName)
            lw1.saveSourceLanguage(lang1)
            lw1.saveTargetLanguage(lang2)

            // The swapped pair is always saved, but only codes that pass isValidLanguageCode are
            // added to the recent histories.
            if (LanguageHelper.getInstance().isValidLanguageCode(sourceCode)) {
                lw1.addSourceHistory(lang1)
            }
            if (LanguageHelper.getInstance().isValidLanguageCode(targetCode)) {
                lw1.addTargetHistory(lang2)
            }
            return
        }

        // Opens the source selection dialog, passing the current target and source codes in that
        // order.
        if (viewAction is ViewClickEvents.ReverseLanguageAction) {
            uiState.post(
                UiEvent.ShowSourceLanguageSelectDialogEvent(
                    targetLanguageCode,
                    sourceLanguageCode
                )
            )
            return
        }
        // Opens the target selection dialog, passing the current target code in both arguments.
        if (viewAction is ViewClickEvents.RetryClickAction) {
            uiState.post(
                UiEvent.ShowTargetLanguageSelectDialogEvent(
                    targetLanguageCode,
                    targetLanguageCode
                )
            )
            return
        }
        //语言选择完毕的回调，并且对源语言单独兼容、自动选择之类的
        if (viewAction is ViewClickEvents.SourceLanguageAfterSelectAction) {
            // Blank code or name ends the handler before any state changes. A selection from the
            // recent list is only moved to the top and returns early, so it never triggers
            // auto-detection or a second history insert.
            val isRecentList = viewAction.isRecentList
            val language = viewAction.language
            val inputContent = viewAction.inputContent

            if (TextUtils.isEmpty(language.language)) {
                return
            }
            if (TextUtils.isEmpty(language.name)) {
                return
            }
            resultText = ""
            sourceLanguageCode = language.language
            sourceLanguageName = language.name
            uiState.post(
                UiEvent.ShowLanguageEvent(
                    targetLanguageName,
                    sourceLanguageName
                )
            )
            // The new source is saved before the history handling, so it is stored whichever
            // branch follows.
            AppSettings.instance
                .saveSourceLanguageByCode(sourceLanguageCode, sourceLanguageName)
            if (isRecentList) {
                val lw = AppSettings.instance
                val sourceCode = sourceLanguageCode
                val sourceName = sourceLanguageName
                if (LanguageHelper.getInstance().isValidLanguageCode(sourceCode)) {
                    lw.moveSourceHistoryToTop(
                        LanguageHelper.getInstance()
                            .createLanguage(sourceCode, sourceName)
                    )
                }
                return
            }
            if (LanguageHelper.getInstance()
                    .isAutoDetect(language.language)
            ) {
                // For the auto-detect choice, the input is run through ML Kit language
                // identification. The detected tag goes to TextLanguageSelector, and failures go
                // to LanguageIdentifyFailureListener. With empty input, no detection runs and
                // nothing is added to history.
                if (inputContent != null && !TextUtils.isEmpty(inputContent)) {
                    // 自动检测时识别输入内容的语言
                    val languageIdentifier = LanguageIdentification.getClient()
                    val identifiedCallback = TextLanguageSelector(this)
                    languageIdentifier.identifyLanguage(inputContent)
                        .addOnSuccessListener { identifiedCallback(it) }
                        .addOnFailureListener(LanguageIdentifyFailureListener(this))
                }
            } else {
                AppSettings.instance.addSourceByCode(sourceLanguageCode, sourceLanguageName)
            }
            return
        }

        // Mirrors the source handler without auto-detection. The target is always saved, a pick
        // from the full list is added to history, and a pick from the recent list is moved to the
        // top only if its code is valid.
        if (viewAction is ViewClickEvents.TargetLanguageAfterSelectAction) {
            val isRecentList = viewAction.isRecentList
            val language = viewAction.language
            if (TextUtils.isEmpty(language.language)) {
                return
            }
            if (TextUtils.isEmpty(language.name)) {
                return
            }
            resultText = ""
            targetLanguageCode = language.language
            targetLanguageName = language.name
            uiState.post(
                UiEvent.ShowLanguageEvent(
                    targetLanguageName,
                    sourceLanguageName
                )
            )
            val lw1: AppSettings = AppSettings.instance
            val targetCode = targetLanguageCode
            val targetName = targetLanguageName
            val lang1 = LanguageHelper.getInstance().createLanguage(targetCode, targetName)
            lw1.saveTargetLanguage(lang1)
            if (!isRecentList) {
                AppSettings.instance.addTargetByCode(targetLanguageCode, targetLanguageName)
                return
            }
            val lw = AppSettings.instance
            val targetCode2 = targetLanguageCode
            val targetName2 = targetLanguageName
            if (LanguageHelper.getInstance().isValidLanguageCode(targetCode2)) {
                lw.moveTargetHistoryToTop(LanguageHelper.getInstance().createLanguage(targetCode2, targetName2))
            }
            return
        }

        // Input speech uses the source language code, while ResultAreaTtsPlayAction below uses the
        // target code. Null or empty content is ignored.
        if (viewAction is ViewClickEvents.InputAreaTtsPlayAction) {
            val content = viewAction.content
            if (content == null || TextUtils.isEmpty(content)) {
                return
            }
            uiState.post(
                UiEvent.InputAreaTtsPlayEvent(
                    sourceLanguageCode,
                    content
                )
            )
            return
        }
        if (viewAction is ViewClickEvents.ResultAreaTtsPlayAction) {
            val content = viewAction.content
            if (content == null || TextUtils.isEmpty(content)) {
                return
            }
            uiState.post(
                UiEvent.ResultAreaTtsPlayEvent(
                    targetLanguageCode,
                    content
                )
            )
            return
        }
        if (viewAction is ViewClickEvents.StartVoiceAction) {
            uiState.post(UiEvent.StartResultFullScreenEvent(targetLanguageCode))
            return
        }
        // Cancels the translation if a job reference exists. The reference is not cleared, and
        // cancelling a finished coroutine Job has no effect.
        if (viewAction is ViewClickEvents.SpeakerClickAction) {
            if (translateJob != null) {
                translateJob?.cancel(null)
                return
            }
            return
        }
        // Leaving the input decides what the result area shows. If the text changed since the last
        // query, the result and cache are reset. If it is unchanged and a result exists, that
        // result is shown again. Otherwise the result and cache are reset too.
        if (viewAction is ViewClickEvents.InputCloseClickAction) {
            val currentContent = viewAction.currentContent
            resetQuashState()
            if (!TextUtils.equals(lastQueryText, currentContent)) {
                uiState.post(UiEvent.ResetTranslatorResultEvent())
                resultText = ""
                lastQueryText = ""
            } else if (!TextUtils.isEmpty(resultText)) {
                uiState.post(
                    UiEvent.ShowLastSuccessTranslatorUiEvent(
                        sourceLanguageName,
                        targetLanguageName,
                        resultText
                    )
                )
            } else {
                uiState.post(UiEvent.ResetTranslatorResultEvent())
                resultText = ""
                lastQueryText = ""
            }
            isSuspended = false
            return
        }
        if (viewAction is ViewClickEvents.OnBackPressedAction) {
            val currentContent = viewAction.currentContent
            resetQuashState()
            // Back press is consumed only while the input is focused, applying the same rules as
            // InputCloseClickAction. Without focus, BackPressedEvent lets the UI handle leaving
            // the screen.
            if (isSuspended) {
                if (!TextUtils.equals(lastQueryText, currentContent)) {
                    uiState.post(UiEvent.ResetTranslatorResultEvent())
                    resultText = ""
                    lastQueryText = ""
                } else if (!TextUtils.isEmpty(resultText)) {
                    uiState.post(
                        UiEvent.ShowLastSuccessTranslatorUiEvent(
                            sourceLanguageName,
                            targetLanguageName,
                            resultText
                        )
                    )
                } else {
                    uiState.post(UiEvent.ResetTranslatorResultEvent())
                    resultText = ""
                    lastQueryText = ""
                }
                isSuspended = false
            } else {
                uiState.post(UiEvent.BackPressedEvent())
            }
            return
        }
        if (viewAction is ViewClickEvents.ShareClickAction) {

            // Once the time limit applies, the countdown is stopped and both VIP entries are
            // hidden, then history is refreshed. The rest of this branch is skipped.
            if (isTimeLimited()) {
                countDownTimer?.cancel()
                uiState.post(UiEvent.ShowVipEntryEvent(false, false))
                UserManager.isLogin()
                refreshHistoryState()
                isInitialState = false
                return
            }

            if (!isInitialState) {

                if (!isSuspended) {
                    val isVipButtonVisible =
                        UserLimitPolicy.canShowVipEntry()
                    val isVipDialogVisible =
                        UserLimitPolicy.canShowVipEntry()
                    uiState.post(
                        UiEvent.ShowVipEntryEvent(
                            isVipButtonVisible,
                            isVipDialogVisible
                        )
                    )

                    if (isTimeLimited()) {
                    } else if (UserLimitPolicy.getRemainingFreeTime() <= 0L) {
                        uiState.post(
                            UiEvent.ShowVipTimingAreaEvent(
                                false
                            )
                        )
                        uiState.post(
                            UiEvent.ShowVipTimeEndAreaEvent(
                                true
                            )
                        )
                    } else {
                        val freeSecond = UserLimitPolicy.getRemainingFreeTime()
                        // The timer is built only when none exists, so later events restart the
                        // same timer with its original duration. Only SettingsClickAction clears
                        // it so a fresh value is taken.
                        if (countDownTimer == null) {
                            countDownTimer = MyCountDownTimer(freeSecond, 10L)
                        }
                        uiState.post(UiEvent.ShowVipTimeEndAreaEvent(false))
                        uiState.post(UiEvent.ShowVipTimingAreaEvent(true))
                        countDownTimer?.start(HomeCountDownTimer(this))
                    }
                } else {
                    val isVipDialogVisible =
                        UserLimitPolicy.canShowVipEntry()
                    uiState.post(
                        UiEvent.ShowVipEntryEvent(
                            false,
                            isVipDialogVisible
                        )
                    )
                }
                // History refresh is asked for on every non-initial event, focused or not.
                // refreshHistoryState itself skips the load while focused.
                refreshHistoryState()
            }
            isInitialState = false
            return
        }
        if (viewAction is ViewClickEvents.SettingsClickAction) {
            countDownTimer?.cancel()
            countDownTimer = null
            return
        }
        if (viewAction is ViewClickEvents.HistoryClickAction) {
            uiState.post(UiEvent.ShowInputOverflowDialogEvent())
            return
        }
        // Builds a request/success/error triple for collecting or uncollecting the result. The
        // block dispatches them through MainDispatcher.dispatcher, and RequestExceptionHandler,
        // registered under the CoroutineExceptionHandler key, receives exceptions the coroutine
        // does not catch.
        if (viewAction is ViewClickEvents.ResultCollectAction) {
            val isCollected = viewAction.isCollected
            val requestCallbacks = RequestWrapper<Unit>()
            requestCallbacks.onRequest = CollectRequestCoroutine(isCollected, this, null)
            requestCallbacks.onSuccess = TextTranslationCallback(isCollected, this)
            requestCallbacks.onError = TextTranslationErrorHandler(isCollected, this)
            CoroutineLauncher.launchJob(
                viewModelScope,
                RequestExceptionHandler(ErrorHandler.Key, requestCallbacks),
                block = ResultDispatchCoroutine(MainDispatcher.dispatcher, requestCallbacks)
            )
            return
        }
    }

    /**
     * Both codes must pass, so the initial "-1" codes, or the empty code set by initLanguages,
     * decide here whether translate and swap are allowed.
     */
    fun hasValidLanguages(): Boolean {
        return LanguageHelper.getInstance().isValidLanguageCode(sourceLanguageCode)
                &&
                LanguageHelper.getInstance().isValidLanguageCode(targetLanguageCode)
    }

    fun isTimeLimited(): Boolean {
        return UserLimitPolicy.isTimeLimited()
    }

    /**
     * Drops a pending undo and restores the purge label. The text in inputText is kept but is no
     * longer offered, because quashState is back to 0.
     */
    fun resetQuashState() {
        if (1 == quashState) {
            quashState = 0
            uiState.post(
                UiEvent.ShowInputPurgeContentEvent(
                    AppContextHolder4.getString(R.string.ts_main_purge)
                )
            )
        }
    }

    /**
     * Loads history only while the input is unfocused, matching the hidden history list posted
     * when focus is gained.
     */
    fun refreshHistoryState() {
        if (isSuspended) {
            return
        }
        CoroutineLauncher.launchJob(viewModelScope, block = HistoryLoadSuspendLambda(this))
    }

    /**
     * Cancels the two tracked jobs explicitly. viewModelScope is itself cancelled when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        historyLoadJob?.cancel()
        translateJob?.cancel()
    }
}
