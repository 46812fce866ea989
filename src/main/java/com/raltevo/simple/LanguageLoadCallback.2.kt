package com.raltevo.simple

import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

class LanguageLoadCallback(private val vq: LanguageListViewModel) :
    LanguageRepository2.LanguageFetchCallback {
    /**
     * State 0 is posted before the list is processed and -1 on error.
     */
    override fun onSuccess(languages: List<Language>) {
        vq.loadState.post(0)
        vq.viewModelScope.launch(
            block = LanguageLoadCoroutine(languages, vq)
        )
    }

    override fun onError() {
        vq.loadState.post(-1)
    }

    /**
     * An empty result posts nothing, so observers keep their previous state.
     */
    override fun onEmpty() {
    }

}
