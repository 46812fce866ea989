// Stand-in for ML Kit language identification (com.google.mlkit:language-id). The stand-in has no
// on-device model, so every text comes back as "und", ML Kit's answer for an undetermined language.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    public Task<String> identifyLanguage(String text) {
        return Task.forResult(UNDETERMINED_LANGUAGE_TAG);
    }
}
