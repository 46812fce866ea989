/*
 * Routes a view's long click to one of three handlers: a drag-start helper, a
 * simultaneous-translation fragment or a voice-translation fragment. Each public constructor pairs
 * a fixed type code with its own target type, so the cast in the matching branch of onLongClick
 * always matches what was stored.
 */
package com.raltevo.simple

import android.view.View
import androidx.core.view.DragStartHelper
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.raltevo.simple.module.voice.VoiceTranslationFragment

// The constructor used decides which target handles the long click.
class LongClickDispatcher private constructor(
    private val type: Int,
    private val target: Any
) : View.OnLongClickListener {

    constructor(helper: DragStartHelper) : this(0, helper)

    constructor(fragment: SimultaneousTranslationFragment) : this(1, fragment)

    constructor(fragment: VoiceTranslationFragment) : this(2, fragment)

    override fun onLongClick(view: View): Boolean {
        return when (type) {
            // The helper's own return value decides whether the long click is consumed.
            0 -> (target as DragStartHelper).onLongClick(view)
            1 -> {
                val fragment = target as SimultaneousTranslationFragment
                // Only state 1 (ready) moves to 3 (multi-select); any other state is left alone, yet the click is
                // still consumed.
                if (fragment.translationState == 1) {
                    fragment.translationState = 3
                    fragment.updateViewState()
                }
                true
            }
            else -> {
                val fragment = target as VoiceTranslationFragment
                // Recording starts only when it is not already running, and any playback is
                // stopped first; returning false leaves the long click unconsumed.
                if (fragment.recordState != fragment.STATE_RECORDING) {
                    fragment.stopPlayback()
                    fragment.binding?.sourceRecorder?.startRecording()
                }
                false
            }
        }
    }

}
