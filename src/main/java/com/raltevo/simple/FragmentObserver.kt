package com.raltevo.simple

import androidx.lifecycle.Observer
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/**
 * Wrapper for a Kotlin (T) -> Unit function to work as a LiveData Observer.
 */
class FragmentObserver<T>(@JvmField val handler: (T) -> Unit, @JvmField val index: Int) : Observer<T> {
    override fun onChanged(t: T) {
        when (index) {
            0 -> {
                DocumentTransFragment.NO_POSITION
                handler(t)
            }
            else -> {
                VoiceTranslationFragment.FLAG_NONE
                handler(t)
            }
        }
    }
}
