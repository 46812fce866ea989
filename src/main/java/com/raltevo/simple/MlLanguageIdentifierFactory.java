/*
 * Language-identifier creator that returns a ThickLanguageIdentifier for the context, whatever
 * options are passed, and reports a fixed priority of 100.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

public class MlLanguageIdentifierFactory implements LanguageIdentifierCreator {
    @Override
    @NonNull
    public final com.google.mlkit.nl.languageid.internal.a create(
            @NonNull Context context,
            @NonNull LanguageIdOptions languageIdOptions) {
        return new ThickLanguageIdentifier(context);
    }

    @Override
    public final int getPriority() {
        return 100;
    }
}
