/*
 * Events the ViewModel writes to its uiEvents state flow for the camera screen: a language-label
 * update and the two picker-dialog requests. Each picker request carries the currently selected
 * code.
 */
package com.raltevo.simple.module.camera.preview

sealed class CameraViewEvent {

    // Identity-based equality, so a repeated request still counts as a new event
    class ShowSourceLanguageSelectDialogEvent(val selectedLanguageCode: String): CameraViewEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return (System.currentTimeMillis() + selectedLanguageCode.hashCode()).toInt()
        }

        override fun toString(): String {
            return "ShowSourceLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }
    }

    // Identity-based equality, so a repeated request still counts as a new event
    class ShowTargetLanguageSelectDialogEvent(val selectedLanguageCode: String): CameraViewEvent() {
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return (System.currentTimeMillis() + selectedLanguageCode.hashCode()).toInt()
        }

        override fun toString(): String {
            return "ShowTargetLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }
    }

    /**
     * As a data class it compares by value, so emitting the same target and source names again is
     * dropped by the StateFlow and redraws nothing.
     */
    data class ShowLanguageEvent(val targetLanguageName: String, val sourceLanguageName: String): CameraViewEvent()
}
