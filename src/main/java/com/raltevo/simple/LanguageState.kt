package com.raltevo.simple

import com.raltevo.simple.bean.Language

/** States the language pickers' view models hand to their dialogs. */
abstract class LanguageState {

    /** The full list to show. */
    class LanguagesLoadedState(val languages: List<Language>) : LanguageState()

    /** The loading view shown or hidden. */
    class LoadingState(val isLoading: Boolean) : LanguageState()

    /** The load-failed view shown or hidden. */
    class Loading(isLoading: Boolean) : LanguageState() {
        /**
         * True shows the view.
         */
        val visible: Boolean = isLoading
    }

    /** The "please wait" header shown or hidden. */
    class ShowToast(isShowPleaseWait: Boolean) : LanguageState() {
        /**
         * True shows the header.
         */
        val show: Boolean = isShowPleaseWait
    }

    /** The recently used languages. */
    class RecentHistory(val languages: List<Language>) : LanguageState()

    /** The list with the chosen language marked. */
    class ResultMethodState(val languages: List<Language>) : LanguageState()
}
