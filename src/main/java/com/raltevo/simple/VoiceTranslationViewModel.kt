/*
 * Holds the voice translation page's state: the chosen source and target languages as LiveData,
 * and the voice translation data and history as StateFlows, together with a language repository
 * and a translation client. restoreLanguages() matches the stored choices against a freshly loaded
 * list, falls back to the list's English entry, and writes the result to
 * VoiceTranslatorLanguagePrefs as JSON.
 */
package com.raltevo.simple

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.raltevo.simple.bean.Language
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.voice.VoiceTransData
import kotlinx.coroutines.flow.MutableStateFlow

class VoiceTranslationViewModel(app: Application) : AndroidViewModel(app) {
    val tag: String = "VoiceTranslationVM"

    val app: Application

    // 源语言、目标语言原始数据
    val sourceLanguage = MutableLiveData<Language>()
    val targetLanguage = MutableLiveData<Language>()
    val voiceTransData = MutableStateFlow<VoiceTransData?>(null)
    val voiceTransHistory = MutableStateFlow<List<VoiceTransBean>?>(null)

    val languageRepository = LanguageRepository2()
    val voiceTransHelper = TextTranslationClient()

    init {
        this.app = app
    }

    /** The languages speech input supports: the voice language table's codes with their labels. */
    fun getAsrSupportLanguages(): List<Language> =
        VoiceLanguages.LANGUAGES.map { Language(it.key, it.value.bottomLangStr) }

    /**
     * 恢复语言
     */
    fun restoreLanguages(list: List<Language>) {
        // Each side is replaced by the equal element of the list when found, else by the list's en
        // entry; if neither is found its value stays as it was. Example: cached source fr with
        // list [en, de] makes the source en.
        val sourceCache = sourceLanguage.value
        val targetCache = targetLanguage.value
        // Fallback probe; indexOf compares it with equals, so whether it matches depends on
        // Language's equality.
        val enCache = Language("en", "")
        val enIndexOf: Int = list.indexOf(enCache)
        val sourceIndexOf: Int = list.indexOf(sourceCache)
        if (sourceIndexOf != -1) {
            sourceLanguage.value = list[sourceIndexOf]
        } else {
            if (enIndexOf != -1) {
                sourceLanguage.value = list[enIndexOf]
            }
        }

        val targetIndexOf: Int = list.indexOf(targetCache)
        if (targetIndexOf != -1) {
            targetLanguage.value = list[targetIndexOf]
        } else {
            if (enIndexOf != -1) {
                targetLanguage.value = list[enIndexOf]
            }
        }

        // 缓存当前语言
        VoiceTranslatorLanguagePrefs.getInstance().putString(
            "voice_source_language", JsonUtils.bean2Json(
                sourceLanguage.value
            )
        )
        // Both keys are rewritten on every call; a side that is still null goes to bean2Json as
        // null.
        VoiceTranslatorLanguagePrefs.getInstance().putString(
            "voice_target_language", JsonUtils.bean2Json(
                targetLanguage.value
            )
        )
    }
}
