package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import com.raltevo.simple.widget.AudioRecorderView

class VoiceLongClickListener(
    private val fragment: VoiceTranslationFragment,
) : View.OnLongClickListener {
  override fun onLongClick(v: View): Boolean {
    // Playback stops and the target recorder starts only when recording is not in progress.
    if (fragment.recordState != fragment.STATE_RECORDING) {
      fragment.stopPlayback()
      val recorderView: AudioRecorderView? = fragment.binding?.targetRecorder
      if (recorderView != null) {
        recorderView.startRecording()
      }
    }

    // Returning false leaves the long press unconsumed, so other handlers, such as a click, can
    // still react.
    return false
  }
}
