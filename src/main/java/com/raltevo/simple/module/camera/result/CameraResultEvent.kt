/*
 * Defines what CameraResultViewModel posts to its uiState for the screen to render. Data-class
 * events compare by content, so two events with equal payloads are equal. The empty-result, edit
 * and language-dialog events keep the identity equality they inherit from Any, so each new
 * instance is unequal to every earlier one, even when the fields match.
 */
package com.raltevo.simple.module.camera.result

import java.util.Objects

sealed class CameraResultEvent {

    /**
     * The constructor takes the target name first and the source name second, and the view model
     * passes them in that order.
     */
    data class ShowLanguageEvent(val targetLanguageName: String, val sourceLanguageName: String) : CameraResultEvent()

    data class ShowOriginalPhotoEvent(val uri: String) : CameraResultEvent()

    class ShowEmptyResultEvent : CameraResultEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }

    }

    data class ShowToastEvent(val msg: String) : CameraResultEvent()

    data class CopyResultEvent(val content: String) : CameraResultEvent()

    data class ShareResultEvent(val content: String) : CameraResultEvent()

    /**
     * ocrUrl is a data URI that showOcrResult builds from the rendered image, not a network
     * address.
     */
    data class ShowYouDaoOcrResultEvent(val ocrUrl: String) : CameraResultEvent()

    /**
     * imgContent holds the recognised text and tranContent its translation, with one line per
     * region. ttsCode is the target code cut before its first hyphen.
     */
    class StartEditedEvent(
        val imgContent: String,
        val tranContent: String,
        val ttsCode: String,
    ) : CameraResultEvent() {

        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            val hash: Long = Objects.hash(imgContent, tranContent, ttsCode).toLong()
            return (System.currentTimeMillis() + hash).toInt()
        }

        override fun toString(): String {
            return "StartEditedEvent(imgContent=$imgContent, tranContent=$tranContent, ttsCode=$ttsCode)"
        }

    }

    class ShowSourceLanguageSelectDialogEvent(val selectedLanguageCode: String) : CameraResultEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            val hash: Long = selectedLanguageCode.hashCode().toLong()
            return (System.currentTimeMillis() + hash).toInt()
        }

        override fun toString(): String {
            return "ShowSourceLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }
    }

    class ShowTargetLanguageSelectDialogEvent(val selectedLanguageCode: String) : CameraResultEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            val hash: Long = selectedLanguageCode.hashCode().toLong()
            return (System.currentTimeMillis() + hash).toInt()
        }

        override fun toString(): String {
            return "ShowTargetLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }
    }
}
