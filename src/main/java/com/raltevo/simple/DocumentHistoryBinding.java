package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_document_translation_history_layout: the document translation history screen.
 */
public abstract class DocumentHistoryBinding extends ViewDataBinding {

    protected DocumentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
