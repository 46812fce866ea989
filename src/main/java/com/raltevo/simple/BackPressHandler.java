/*
 * Sends the text translation page's back press to its view model as an action that carries the
 * current input text.
 */
package com.raltevo.simple;

import android.text.Editable;

import androidx.activity.OnBackPressedCallback;

/**
 * 处理文本翻译页面返回按钮逻辑。
 */
public final class BackPressHandler extends OnBackPressedCallback {

    public final TextTranslationPage owner;

    public BackPressHandler(TextTranslationPage owner) {
        // Passing true enables the callback from creation, so it takes every back press while
        // registered.
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        // With no view model there is nowhere to send the action, so the press is consumed and
        // dropped.
        if (owner.viewModel == null) {
            return;
        }
        // Falls back to an empty string when the binding, the input field or its text is null.
        String language = "";
        if (owner.binding != null && owner.binding.inputEdit != null) {
            Editable editable = owner.binding.inputEdit.getText();
            language = editable != null ? editable.toString() : "";
        }
        owner.viewModel.handleViewAction(new ViewClickEvents.OnBackPressedAction(language));
    }
}
