package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_text_translation_history_layout: the text translation history screen.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {

    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
