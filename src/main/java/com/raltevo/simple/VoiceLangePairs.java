package com.raltevo.simple;

import com.raltevo.simple.manager.VoiceLangeData;

import kotlin.Pair;

/**
 * Entries of the voice language table: the speech service's code, what the voice page shows for it
 * (empty-list hint, label under the microphone), in VoiceLangeData's order, then the app's language
 * code (the picker's), which keys the entry.
 */
public final class VoiceLangePairs {

    private VoiceLangePairs() {
    }

    /**
     * The argument order differs from the Pair: code comes last here but becomes the key, first in
     * the Pair.
     */
    public static Pair<String, VoiceLangeData> create(String ydCode, String emptyContent,
            String bottomLangStr, String code) {
        return new Pair<>(code, new VoiceLangeData(ydCode, emptyContent, bottomLangStr));
    }
}
