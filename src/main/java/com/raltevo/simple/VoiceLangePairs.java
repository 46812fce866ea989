package com.raltevo.simple;

import com.raltevo.simple.manager.VoiceLangeData;

import kotlin.Pair;

/**
 * Entries of the voice language table: the app's language code paired with what the voice page
 * shows for it (empty-list hint, label under the microphone) and the speech service's code.
 */
public final class VoiceLangePairs {

    private VoiceLangePairs() {
    }

    public static Pair<String, VoiceLangeData> create(String code, String emptyContent,
            String bottomLangStr, String ydCode) {
        return new Pair<>(code, new VoiceLangeData(ydCode, emptyContent, bottomLangStr));
    }
}
