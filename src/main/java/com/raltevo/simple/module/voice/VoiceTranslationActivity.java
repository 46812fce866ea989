/*
 * Screen for voice translation that inflates R.layout.activity_voice_translation through
 * BaseBindingActivity with a VoiceFragmentContainerBinding; its initView adds nothing to the
 * inflated layout.
 */
package com.raltevo.simple.module.voice;

import android.os.Bundle;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.R;
import com.raltevo.simple.VoiceFragmentContainerBinding;

/**
 * 语音翻译
 */
public final class VoiceTranslationActivity extends BaseBindingActivity<VoiceFragmentContainerBinding> {

    public VoiceTranslationActivity() {
        super(R.layout.activity_voice_translation);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
