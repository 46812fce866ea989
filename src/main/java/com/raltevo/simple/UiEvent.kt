package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransHistoryBean

/**
 * One-off UI events of the text translation home page: HomeTextTranslationViewModel and its
 * request blocks post them, HomeLifecycleLauncher applies them to TextTranslationPage.
 */
sealed class UiEvent {

    class ShowToastEvent(val msg: String) : UiEvent()

    /**
     * The parameter order is target, then source, the reverse of UpdateLanguageEvent.
     */
    class ShowLanguageEvent(val targetLanguage: String, val sourceLanguage: String) : UiEvent()

    class ShowTopTitleEvent(val isShow: Boolean) : UiEvent()

    class ShowButtonTranslatorEvent(val isShow: Boolean, val isSelected: Boolean) : UiEvent()

    class ShowTranslatorResultEvent(
        val isShow: Boolean,
        val targetLanguage: String,
        val content: String
    ) : UiEvent()

    class ChangeInputFocusEvent(val isFocus: Boolean) : UiEvent()

    /**
     * isNeedShowInputClose is true when a poster leaves it out.
     */
    class UpdateInputAreaStatusUIEvent(
        val isSuccess: Boolean,
        val sourceLanguage: String,
        val isNeedShowInputClose: Boolean = true
    ) : UiEvent()

    class SetInputContentEvent(val content: String) : UiEvent()

    class ShowInputPurgeContentEvent(val content: String) : UiEvent()

    class UpdateLanguageEvent(val sourceLanguageName: String, val targetLanguageName: String) : UiEvent()

    /** targetLanguageCode is the current target; selectedLanguageCode is ticked in the picker. */
    class ShowSourceLanguageSelectDialogEvent(
        val targetLanguageCode: String,
        val selectedLanguageCode: String
    ) : UiEvent()

    /**
     * It has the same fields as the source picker event; only the event type tells which picker
     * opens.
     */
    class ShowTargetLanguageSelectDialogEvent(
        val targetLanguageCode: String,
        val selectedLanguageCode: String
    ) : UiEvent()

    class InputAreaTtsPlayEvent(val languageCode: String, val content: String) : UiEvent()

    class ResultAreaTtsPlayEvent(val languageCode: String, val content: String) : UiEvent()

    class StartResultFullScreenEvent(val languageCode: String) : UiEvent()

    class ShowLoadingEvent(val isShow: Boolean) : UiEvent()

    /**
     * Events without fields are classes, not objects, so each post is a new instance; none of
     * these override equals.
     */
    class ResetInputAreaEvent : UiEvent()

    class ResetTranslatorResultEvent : UiEvent()

    class BackPressedEvent : UiEvent()

    class ShowLastSuccessTranslatorUiEvent(
        val sourceLanguageName: String,
        val targetLanguageName: String,
        val lastSuccessTargetContent: String
    ) : UiEvent()

    class ShowVipEntryEvent(val isBannerShow: Boolean, val isDialogShow: Boolean) : UiEvent()

    class ShowVipTimingAreaEvent(val isShow: Boolean) : UiEvent()

    class UpdateVipCountDownTimeEvent(val timeList: List<String>) : UiEvent()

    class ShowVipTimeEndAreaEvent(val isShow: Boolean) : UiEvent()

    class OpenVipPageEvent : UiEvent()

    class ShowFreeLimitEvent : UiEvent()

    class ShowInputOverflowDialogEvent : UiEvent()

    class ShowHistoryListEvent(val isShow: Boolean, val list: List<TextTransHistoryBean>) : UiEvent()

    class ShowCollectResultEvent(val isSelected: Boolean) : UiEvent()

    class ShowCollectStateEvent(val isCollected: Boolean) : UiEvent()
}
