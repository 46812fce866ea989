package com.raltevo.simple

import android.app.Activity

/**
 * A speech recogniser the voice and simultaneous screens drive: set up once, given the language
 * pair, then started and stopped per utterance; results go to the [AsrCallback] it was built with.
 */
interface SpeechProcessor {
    /**
     * Call this before setLanguages and startRecording; onDestroy ends the processor.
     */
    fun initialize(context: Activity)

    /** Index 0 is the spoken language, index 1 the language to translate into. */
    fun setLanguages(languages: Array<String>)

    fun startRecording()

    fun stopRecording()

    fun onDestroy()
}
