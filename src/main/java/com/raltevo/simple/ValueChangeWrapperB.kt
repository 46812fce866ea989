/*
 * Observer that forwards every changed value unchanged to the wrapped callback. Each index branch
 * reads a different fragment constant first, but every branch, including any index outside 0 to 2,
 * passes the value to callback in the same way.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class ValueChangeWrapperB(
    private val callback: (Any?) -> Unit,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val pos = DocumentTransFragment.NO_POSITION
                callback(value)
            }

            1 -> {
                val pos = DocumentTransFragment.NO_POSITION
                callback(value)
            }

            2 -> {
                val pos = SimultaneousTranslationFragment.ZERO_VALUE
                callback(value)
            }

            else -> {
                val pos = VoiceTranslationFragment.FLAG_NONE
                callback(value)
            }
        }
    }
}
