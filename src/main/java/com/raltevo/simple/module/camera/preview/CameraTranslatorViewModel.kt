/*
 * Turns camera-screen actions into changes on the shared CameraLanguageStore singleton and reports
 * the result to the UI through the uiEvents state flow. Initialization reads the recent-language
 * histories from shared preferences as JSON. It then fills any empty source or target language,
 * first from a saved preference and otherwise from defaults based on the system language. The
 * swap, click and selection branches change the store, emit an event, and update the saved
 * language and history. The language state lives in the store and not in this ViewModel, so it
 * outlives it. Initialization only fills codes that are still empty, so a choice already made
 * survives a second InitializeAction.
 */
package com.raltevo.simple.module.camera.preview

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltevo.simple.LanguageCodeUtils
import com.raltevo.simple.AppPreferences
import com.raltevo.simple.CameraLanguageStore
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageHelper
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.ListUtils
import com.raltevo.simple.R
import com.raltevo.simple.ResourceUtils
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException

class CameraTranslatorViewModel(app: Application): AndroidViewModel(app) {

    /**
     * Starts with blank names, so a collector shows empty labels until InitializeAction emits. As
     * a StateFlow it keeps only the latest value, so events set one after another before
     * collection can replace each other.
     */
    val uiEvents = MutableStateFlow<CameraViewEvent>(
        CameraViewEvent.ShowLanguageEvent("","")
    )

    /**
     * Runs entirely on the calling thread: preference reads, JSON parsing and store writes happen
     * inside this call, with no coroutine or dispatcher.
     */
    fun dispatch(action: CameraViewAction) {
        when(action) {
            is CameraViewAction.InitializeAction -> {
                val store = CameraLanguageStore.getInstance()
                // An empty or missing preference skips parsing and leaves the in-memory history as
                // it is.
                val targetRecentHistoryList: String? = AppPreferences.getInstance().sharedPreferences.getString("camera_target_recent_history_list", "")
                if(!TextUtils.isEmpty(targetRecentHistoryList)){
                    try {
                        val type = object : TypeToken<List<Language>>() {}.type
                        val list: List<Language> = Gson().fromJson<List<Language>>(targetRecentHistoryList, type)
                        // Only a non-empty parsed list replaces the history. An empty JSON array
                        // keeps whatever the store already held.
                        if (ListUtils.isNotEmpty(list)) {
                            store.targetHistory.clear()
                            store.targetHistory.addAll(list)
                        }
                    }catch (e:JSONException){
                        e.message
                    }
                }
                // Same restore logic as the target history, applied to the source history under
                // its own preference key.
                val sourceRecentHistoryList: String? = AppPreferences.getInstance().sharedPreferences.getString("camera_source_recent_history_list", "")
                if(!TextUtils.isEmpty(sourceRecentHistoryList)){
                    try {
                        val type = object : TypeToken<List<Language>>() {}.type
                        val list: List<Language> = Gson().fromJson<List<Language>>(sourceRecentHistoryList, type)
                        if (ListUtils.isNotEmpty(list)) {
                            store.sourceHistory.clear()
                            store.sourceHistory.addAll(list)
                        }
                    }catch (e:JSONException){
                        e.message
                    }
                }



                // 判断是否需要默认选择目标语言
                if (TextUtils.isEmpty(
                        CameraLanguageStore.getInstance().targetLanguageCode
                    )
                ) {
                    // The saved preference holds one Language serialized as JSON. When it is
                    // empty, or when JsonUtils returns null, the code falls through to the
                    // system-language defaults below.
                    val language: String? = AppPreferences.getInstance().sharedPreferences.getString(
                        "camera_target_language",
                        ""
                    )


                    val t: Language? = if(TextUtils.isEmpty(language)) {
                        null
                    } else {
                        JsonUtils.fromJson(language, Language::class.java)
                    }

                    val languageCode = LanguageCodeUtils.getSystemLanguageCode()
                    // Default target choice: a Chinese system language always gives zh-CHS. Any
                    // other language gives English when the common list is empty. Otherwise it
                    // gives the common language whose code equals the system code, or English if
                    // none matches. Example: with system code "fr" and an "fr" entry in the common
                    // list, the target becomes that entry; without such an entry it becomes "en".
                    if(t == null){
                        val commonLanguages = LanguageRepository().getCommonLanguages()
                        val isChinese = LanguageHelper.getInstance().isChinese(languageCode)
                        if(commonLanguages.isEmpty()){
                            if(isChinese){
                                CameraLanguageStore.getInstance().targetLanguageCode = "zh-CHS"
                                CameraLanguageStore.getInstance().targetLanguageName = ResourceUtils.getString(R.string.ts_main_chinese)
                            } else {
                                CameraLanguageStore.getInstance().targetLanguageCode = "en"
                                CameraLanguageStore.getInstance().targetLanguageName = ResourceUtils.getString(R.string.lan_english)
                            }
                        } else {
                            if(isChinese){
                                CameraLanguageStore.getInstance().targetLanguageCode = "zh-CHS"
                                CameraLanguageStore.getInstance().targetLanguageName = ResourceUtils.getString(R.string.ts_main_chinese)
                            } else {
                                var matched = false
                                // The loop does not break, so if several common entries share the
                                // system code, the last one wins.
                                for (language1 in commonLanguages) {
                                    if (TextUtils.equals(LanguageCodeUtils.getSystemLanguageCode(), language1.language)) {
                                        CameraLanguageStore.getInstance().targetLanguageCode = language1.language
                                        CameraLanguageStore.getInstance().targetLanguageName = language1.name
                                        matched = true
                                    }
                                }
                                // Fall back to English when the system language is not a common language
                                if (!matched) {
                                    CameraLanguageStore.getInstance().targetLanguageCode = "en"
                                    CameraLanguageStore.getInstance().targetLanguageName = ResourceUtils.getString(R.string.lan_english)
                                }
                            }
                        }
                        // Only freshly chosen defaults are saved and added to the history. A
                        // language restored from the preference (the else branch) is just
                        // assigned, since it is already stored.
                        CameraLanguageStore.getInstance().saveTargetLanguageByCode(
                            CameraLanguageStore.getInstance().targetLanguageCode,
                            CameraLanguageStore.getInstance().targetLanguageName
                        )
                        CameraLanguageStore.getInstance().recordTargetLanguage(
                            CameraLanguageStore.getInstance().targetLanguageCode,
                            CameraLanguageStore.getInstance().targetLanguageName
                        )
                    }else {
                        CameraLanguageStore.getInstance().targetLanguageCode = t.language
                        CameraLanguageStore.getInstance().targetLanguageName = t.name
                    }
                }

                if (TextUtils.isEmpty(
                        CameraLanguageStore.getInstance().sourceLanguageCode
                    )
                ) {
                    val language: String? = AppPreferences.getInstance().sharedPreferences.getString(
                        "camera_source_language",
                        ""
                    )

                    // Reads the saved source language in the same way as the target: an empty
                    // preference or a null parse result leads to the defaults.
                    val t: Language? = if(TextUtils.isEmpty(language)) {
                        null
                    } else {
                        JsonUtils.fromJson(language, Language::class.java)
                    }
                    if(t == null){
                        val languageCode = LanguageCodeUtils.getSystemLanguageCode()
                        val isChinese = LanguageHelper.getInstance().isChinese(languageCode)
                        // A Chinese system language defaults the source to English. Any other
                        // system language gets the code "-1" paired with the auto-detect label.
                        if(isChinese){
                            CameraLanguageStore.getInstance().sourceLanguageCode = "en"
                            CameraLanguageStore.getInstance().sourceLanguageName = ResourceUtils.getString(R.string.lan_english)
                        } else {
                            CameraLanguageStore.getInstance().sourceLanguageCode = "-1"
                            CameraLanguageStore.getInstance().sourceLanguageName = ResourceUtils.getString(R.string.lan_auto_detect)
                        }
                        // As with the target, the defaults are persisted and recorded, while a
                        // restored language is only assigned.
                        CameraLanguageStore.getInstance().saveSourceLanguageByCode(
                            CameraLanguageStore.getInstance().sourceLanguageCode,
                            CameraLanguageStore.getInstance().sourceLanguageName
                        )
                        CameraLanguageStore.getInstance().recordSourceLanguage(
                            CameraLanguageStore.getInstance().sourceLanguageCode,
                            CameraLanguageStore.getInstance().sourceLanguageName
                        )
                    } else {
                        CameraLanguageStore.getInstance().sourceLanguageCode = t.language
                        CameraLanguageStore.getInstance().sourceLanguageName = t.name
                    }
                }

                // Arguments are in constructor order, target name first and source name second.
                // Reversing them would swap the labels on screen.
                uiEvents.value = CameraViewEvent.ShowLanguageEvent(
                    CameraLanguageStore.getInstance().targetLanguageName,
                    CameraLanguageStore.getInstance().sourceLanguageName
                )
            }
            is CameraViewAction.SwapLanguagesAction -> {
                // The swap happens only when both codes pass isValidLanguageCode. Otherwise the
                // action changes nothing and emits no event.
                if (LanguageHelper.getInstance().isValidLanguageCode(CameraLanguageStore.getInstance().sourceLanguageCode)
                    &&
                    LanguageHelper.getInstance().isValidLanguageCode(CameraLanguageStore.getInstance().targetLanguageCode)){
                    // Codes and names are swapped through separate temporaries. Example: source
                    // "en" and target "zh-CHS" become source "zh-CHS" and target "en", and their
                    // names move with them.
                    val code = CameraLanguageStore.getInstance().targetLanguageCode
                    CameraLanguageStore.getInstance().targetLanguageCode = CameraLanguageStore.getInstance().sourceLanguageCode
                    CameraLanguageStore.getInstance().sourceLanguageCode = code
                    val name = CameraLanguageStore.getInstance().targetLanguageName
                    CameraLanguageStore.getInstance().targetLanguageName = CameraLanguageStore.getInstance().sourceLanguageName
                    CameraLanguageStore.getInstance().sourceLanguageName = name
                    uiEvents.value = CameraViewEvent.ShowLanguageEvent(
                        CameraLanguageStore.getInstance().targetLanguageName,
                        CameraLanguageStore.getInstance().sourceLanguageName
                    )
                    // Recorded after the swap, so the pair passed here is the new source followed
                    // by the new target.
                    CameraLanguageStore.getInstance().recordLanguagePair(
                        CameraLanguageStore.getInstance().sourceLanguageCode,
                        CameraLanguageStore.getInstance().sourceLanguageName,
                        CameraLanguageStore.getInstance().targetLanguageCode,
                        CameraLanguageStore.getInstance().targetLanguageName
                    )
                }
            }
            is CameraViewAction.SourceLanguageClickAction -> {
                // The dialog event carries the current code so the picker can mark the selected
                // entry. A new instance is created on each click, so StateFlow emits it even when
                // the code is unchanged.
                uiEvents.value = CameraViewEvent.ShowSourceLanguageSelectDialogEvent(
                    CameraLanguageStore.getInstance().sourceLanguageCode
                )
            }
            is CameraViewAction.TargetLanguageClickAction -> {
                uiEvents.value = CameraViewEvent.ShowTargetLanguageSelectDialogEvent(
                    CameraLanguageStore.getInstance().targetLanguageCode
                )
            }

            is CameraViewAction.SourceLanguageAfterSelectAction -> {
                val isRecentList = action.isRecentList
                val sourceLanguage = action.language
                // The new source is assigned before the support check, so
                // isTargetLanguageSupported runs against the updated source.
                CameraLanguageStore.getInstance().sourceLanguageCode = sourceLanguage.language
                CameraLanguageStore.getInstance().sourceLanguageName = sourceLanguage.name
                // Fall back to simplified Chinese when the current target no longer fits
                if (!CameraLanguageStore.getInstance().isTargetLanguageSupported()) {
                    // The fallback target goes into the target history, and the event below
                    // already shows the replaced target name.
                    CameraLanguageStore.getInstance().targetLanguageCode = "zh-CHS"
                    CameraLanguageStore.getInstance().targetLanguageName = ResourceUtils.getString(R.string.ts_yd_zh_chs)
                    CameraLanguageStore.getInstance().recordTargetLanguage(
                        CameraLanguageStore.getInstance().targetLanguageCode,
                        CameraLanguageStore.getInstance().targetLanguageName
                    )
                }
                uiEvents.value = CameraViewEvent.ShowLanguageEvent(
                    CameraLanguageStore.getInstance().targetLanguageName,
                    CameraLanguageStore.getInstance().sourceLanguageName
                )
                // Saving happens after the event, so the UI label updates even if persisting is
                // slow.
                CameraLanguageStore.getInstance().saveSourceLanguageByCode(
                    CameraLanguageStore.getInstance().sourceLanguageCode,
                    CameraLanguageStore.getInstance().sourceLanguageName
                )

                // A pick from the recent list only reorders that list. A pick from the full list
                // adds a history entry, except for auto-detect, which is never added to the source
                // history through this path.
                if(isRecentList){
                    CameraLanguageStore.getInstance().moveSourceLanguageToTopByCode(
                        CameraLanguageStore.getInstance().sourceLanguageCode,
                        CameraLanguageStore.getInstance().sourceLanguageName
                    )
                }else{
                    if(!LanguageHelper.getInstance().isAutoDetect(sourceLanguage.language)){
                        CameraLanguageStore.getInstance().recordSourceLanguage(CameraLanguageStore.getInstance().sourceLanguageCode,
                            CameraLanguageStore.getInstance().sourceLanguageName)
                    }
                }
            }
            is CameraViewAction.TargetLanguageAfterSelectAction -> {
                // Target selection runs no support check against the source; it assigns, emits,
                // saves and then updates the history.
                val isRecentList = action.isRecentList
                val targetLanguage = action.language
                CameraLanguageStore.getInstance().targetLanguageCode = targetLanguage.language
                CameraLanguageStore.getInstance().targetLanguageName = targetLanguage.name
                uiEvents.value = CameraViewEvent.ShowLanguageEvent(
                    CameraLanguageStore.getInstance().targetLanguageName,
                    CameraLanguageStore.getInstance().sourceLanguageName
                )
                CameraLanguageStore.getInstance().saveTargetLanguageByCode(
                    CameraLanguageStore.getInstance().targetLanguageCode,
                    CameraLanguageStore.getInstance().targetLanguageName
                )
                // A full-list pick is recorded as a new history entry, while a recent-list pick is
                // moved to the top.
                if(!isRecentList){
                    CameraLanguageStore.getInstance().recordTargetLanguage(CameraLanguageStore.getInstance().targetLanguageCode,
                        CameraLanguageStore.getInstance().targetLanguageName)
                }else{
                    CameraLanguageStore.getInstance().moveTargetLanguageToTopByCode(CameraLanguageStore.getInstance().targetLanguageCode,
                        CameraLanguageStore.getInstance().targetLanguageName)
                }
            }
        }
    }

    /**
     * Only calls super. Language state stays in CameraLanguageStore after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }


}
