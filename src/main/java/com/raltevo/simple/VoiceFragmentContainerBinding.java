package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_voice_translation: the voice translation screen, which hosts the voice page.
 */
public abstract class VoiceFragmentContainerBinding extends ViewDataBinding {

    /**
     * No views are exposed. The page content comes from the hosted fragment, not through this
     * binding.
     */
    protected VoiceFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
