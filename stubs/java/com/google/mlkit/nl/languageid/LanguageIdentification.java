// Stand-in for ML Kit language identification (com.google.mlkit:language-id): only the members
// the app calls.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
