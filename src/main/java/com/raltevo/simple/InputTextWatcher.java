/*
 * Enables a verify screen's submit button only while the watched text is not blank; only
 * afterTextChanged acts.
 */
package com.raltevo.simple;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {

    public final PlVerifyInputBinding binding;

    public InputTextWatcher(PlVerifyInputBinding plVerifyInputBinding) {
        this.binding = plVerifyInputBinding;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Unit unit;
        // A null Editable gives null text, which leaves unit null and disables the button below.
        String text = editable != null ? editable.toString() : null;
        if (text != null) {
            // Whitespace counts as blank, so "  " disables the button and " a" enables it.
            this.binding.submitButton.setEnabled(!StringsKt.isBlank(text));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.binding.submitButton.setEnabled(false);
        }
    }
}
