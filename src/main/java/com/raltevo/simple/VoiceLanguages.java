package com.raltevo.simple;

import com.raltevo.simple.manager.VoiceLangeData;

import java.util.HashMap;

import kotlin.collections.MapsKt;

/**
 * Voice-input languages keyed by the last argument given to VoiceLangePairs.create, the app's
 * language code (the one the voice page's picker lists).
 */
public final class VoiceLanguages {

    /**
     * Built with hashMapOf; its iteration order does not follow this listing. "zh" and "zh-CN" both
     * lead to the speech service's "zh-CHS". The speech code may differ from the key, as with
     * "zh-TW" to "zh-TWN" and "ar" to "ar-SA", so code that looks up by one code must not assume
     * the other matches.
     */
    public static final HashMap<String, VoiceLangeData> LANGUAGES = MapsKt.hashMapOf(
            VoiceLangePairs.create("zh-CHS", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e2d\u6587\uff08\u7b80\u4f53\uff09", "zh"),
            VoiceLangePairs.create("zh-TWN", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e2d\u6587\uff08\u7e41\u4f53\uff09", "zh-TW"),
            VoiceLangePairs.create("zh-CHS", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e2d\u6587\uff08\u7b80\u4f53\uff09", "zh-CN"),
            VoiceLangePairs.create("en", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "English", "en"),
            VoiceLangePairs.create("ja", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u65e5\u672c\u8a9e", "ja"),
            VoiceLangePairs.create("ko", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\ud55c\uc5b4", "ko"),
            VoiceLangePairs.create("de", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u5fb7\u8bed", "de"),
            VoiceLangePairs.create("pl", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6ce2\u5170\u8bed", "pl"),
            VoiceLangePairs.create("ru", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4fc4\u8bed", "ru"),
            VoiceLangePairs.create("fr", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6cd5\u8bed", "fr"),
            VoiceLangePairs.create("tl", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u83f2\u5f8b\u5bbe\u8bed", "tl"),
            VoiceLangePairs.create("da", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u4e39\u9ea6\u8bed", "da"),
            VoiceLangePairs.create("nl", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8377\u5170\u8bed", "nl"),
            VoiceLangePairs.create("cs", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6377\u514b\u8bed", "cs"),
            VoiceLangePairs.create("hr", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u514b\u7f57\u5730\u4e9a\u8bed", "hr"),
            VoiceLangePairs.create("lo", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8001\u631d\u8bed", "lo"),
            VoiceLangePairs.create("ro", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u7f57\u9a6c\u5c3c\u4e9a\u8bed", "ro"),
            VoiceLangePairs.create("ms", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u9a6c\u6765\u8bed", "ms"),
            VoiceLangePairs.create("bn", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u5b5f\u52a0\u62c9\u8bed", "bn"),
            VoiceLangePairs.create("pt", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8461\u8404\u7259\u8bed", "pt"),
            VoiceLangePairs.create("ar-SA", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u963f\u62c9\u4f2f\u8bed", "ar"),
            VoiceLangePairs.create("sv", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u745e\u5178\u8bed", "sv"),
            VoiceLangePairs.create("th", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u6cf0\u8bed", "th"),
            VoiceLangePairs.create("tr", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u571f\u8033\u5176\u8bed", "tr"),
            VoiceLangePairs.create("es", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u897f\u73ed\u7259\u8bed", "es"),
            VoiceLangePairs.create("it", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u610f\u5927\u5229\u8bed", "it"),
            VoiceLangePairs.create("hi", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u5370\u5730\u8bed", "hi"),
            VoiceLangePairs.create("vi", "\u6309\u4f4f\u4e0b\u65b9\u8bf4\u8bdd\uff0c\u677e\u5f00\u7ffb\u8bd1", "\u8d8a\u5357\u8bed", "vi"));
}
