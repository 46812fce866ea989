/*
 * Closed set of events sent from the translation screens; objects carry no data, while data
 * classes carry the text, flags or language a handler needs. Because the class is sealed, a when
 * over it can be exhaustive without an else branch.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

sealed class ViewClickEvents {
    /**
     * Data class events compare equal when their fields match, so two of these with the same
     * content string are equal.
     */
    data class ButtonTranslatorClickAction(internal val content: String) : ViewClickEvents()

    object SpeakerClickAction : ViewClickEvents()

    object CopyClickAction : ViewClickEvents()

    data class EdInputAfterTextChangeAction(internal val isHadInputContent: Boolean) :
        ViewClickEvents()

    /**
     * Carries the new focus state together with whether source text exists, so one event holds
     * both.
     */
    data class EdInputFocusChangeAction(
        internal val isFocus: Boolean, internal val isHadSourceContent: Boolean
    ) :
        ViewClickEvents()

    object SettingsClickAction : ViewClickEvents()

    object ShareClickAction : ViewClickEvents()

    data class InputAreaPurgeClickAction(internal val inputContent: String?) : ViewClickEvents()

    data class InputAreaTtsPlayAction(internal val content: String?) : ViewClickEvents()

    data class InputCloseClickAction(internal val currentContent: String) : ViewClickEvents()

    object HistoryClickAction : ViewClickEvents()

    object FavoriteClickAction : ViewClickEvents()

    data class OnBackPressedAction(internal val currentContent: String) : ViewClickEvents()

    object ReplaceClickAction : ViewClickEvents()

    data class ResultAreaTtsPlayAction(internal val content: String?) : ViewClickEvents()

    data class ResultCollectAction(internal val isCollected: Boolean) : ViewClickEvents()

    object ReverseLanguageAction : ViewClickEvents()
    object RetryClickAction : ViewClickEvents()

    /**
     * isRecentList tells whether the pick came from the recent list; this source variant also
     * carries the current input, unlike the target variant.
     */
    data class SourceLanguageAfterSelectAction(
        internal val isRecentList: Boolean,
        internal val language: Language,
        internal val inputContent: String?
    ) : ViewClickEvents()

    object StartVoiceAction : ViewClickEvents()

    data class TargetLanguageAfterSelectAction(
        internal val isRecentList: Boolean,
        internal val language: Language,
    ) : ViewClickEvents()
}
