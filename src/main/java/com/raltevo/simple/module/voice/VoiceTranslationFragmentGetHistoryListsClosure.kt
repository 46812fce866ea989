/*
 * Loads the recent source and target language histories from VoiceTranslatorLanguagePrefs into the
 * fragment's two lists. Each list is filled by its own coroutine launched in the caller's scope.
 * Invoke therefore returns without waiting, and the two loads may finish in either order.
 */
package com.raltevo.simple.module.voice

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import com.raltevo.simple.VoiceTranslatorLanguagePrefs
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

class VoiceTranslationFragmentGetHistoryListsClosure(
    private val fragment: VoiceTranslationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            val preferenceStore = VoiceTranslatorLanguagePrefs.getInstance().preferences()
            val sourceJson =
                preferenceStore.getString("voice_source_recent_history", "") ?: ""

            // An empty or missing key leaves the list as it was; only a stored value replaces its
            // contents.
            if (sourceJson.isNotEmpty()) {
                val data = Gson().fromJson<List<Language>>(
                    sourceJson,
                    object : TypeToken<List<Language>>() {}.type
                )
                // Clear followed by addAll replaces rather than appends, so repeated loads do not
                // duplicate entries.
                fragment.recentSourceLanguages.apply {
                    clear()
                    addAll(data)
                }
            }
        }

        scope.launch {
            val preferenceStore = VoiceTranslatorLanguagePrefs.getInstance().preferences()
            val targetJson =
                preferenceStore.getString("voice_target_recent_history", "") ?: ""

            if (targetJson.isNotEmpty()) {
                val data = Gson().fromJson<List<Language>>(
                    targetJson,
                    object : TypeToken<List<Language>>() {}.type
                )
                fragment.recentTargetLanguages.apply {
                    clear()
                    addAll(data)
                }
            }
        }
    }
}
