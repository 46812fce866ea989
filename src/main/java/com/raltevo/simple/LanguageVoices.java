/*
 * Builds one shared table from language codes to voice identifiers. Reading
 * SingletonHolder.instance creates the object on first use, and the private constructor fills the
 * map once, so every caller sees the same entries. Keys are lowercase two-letter codes, plus two
 * code-region keys for Chinese variants. Each value begins with a language-region tag.
 */
package com.raltevo.simple;

import java.util.HashMap;
import java.util.Map;

public class LanguageVoices {
    /**
     * Lookups are exact and case-sensitive. For example, get("zh-hk") finds the Hong Kong voice,
     * but "zh-HK", "ZH" or "zh_hk" return null, as does any code without an entry.
     */
    public final Map<String, String> voiceByLanguage = new HashMap<>();

    /**
     * This is the initialization-on-demand holder pattern: the JVM creates instance when
     * SingletonHolder is first initialized, and class initialization runs once even when several
     * threads race to read it.
     */
    public static class SingletonHolder {
        public static final LanguageVoices instance = new LanguageVoices();
    }

    /**
     * The constructor is private, so the holder's field is the only way to obtain an instance.
     */
    private LanguageVoices() {
        // 初始化每种语言对应的声音
        voiceByLanguage.put("af", "af-ZA-AdriNeural2"); // Afrikaans
        voiceByLanguage.put("am", "am-ET-MekdesNeural2"); // Amharic
        // One entry per key means one region per language; Arabic requests always get a voice
        // tagged ar-AE.
        voiceByLanguage.put("ar", "ar-AE-FatimaNeural"); // Arabic
        voiceByLanguage.put("az", "az-AZ-BanuNeural2"); // Azerbaijani
        voiceByLanguage.put("bg", "bg-BG-KalinaNeural"); // Bulgarian
        // Bengali resolves to a voice tagged for the Bangladesh region, not India.
        voiceByLanguage.put("bn", "bn-BD-PradeepNeural2"); // Bengali
        voiceByLanguage.put("bs", "bs-BA-VesnaNeural2"); // Bosnian
        voiceByLanguage.put("ca", "ca-ES-AlbaNeural"); // Catalan
        voiceByLanguage.put("cs", "cs-CZ-VlastaNeural"); // Czech
        voiceByLanguage.put("cy", "cy-GB-NiaNeural2"); // Welsh
        voiceByLanguage.put("da", "da-DK-ChristelNeural"); // Danish
        voiceByLanguage.put("de", "de-DE-AmalaNeural"); // German
        voiceByLanguage.put("el", "el-GR-AthinaNeural"); // Greek
        // A plain "en" lookup always yields the en-GB voice. The table has no key for other
        // English regions, so a caller wanting one must handle that itself.
        voiceByLanguage.put("en", "en-GB-AbbiNeural"); // English
        voiceByLanguage.put("es", "es-ES-ElviraNeural"); // Spanish
        voiceByLanguage.put("et", "et-EE-AnuNeural2"); // Estonian
        voiceByLanguage.put("eu", "eu-ES-AinhoaNeural2"); // Basque
        voiceByLanguage.put("fa", "fa-IR-DilaraNeural2"); // Persian
        voiceByLanguage.put("fi", "fi-FI-NooraNeural"); // Finnish
        voiceByLanguage.put("fr", "fr-FR-BrigitteNeural"); // French
        voiceByLanguage.put("ga", "ga-IE-OrlaNeural2"); // Irish
        voiceByLanguage.put("gl", "gl-ES-SabelaNeural2"); // Galician
        voiceByLanguage.put("gu", "gu-IN-DhwaniNeural"); // Gujarati
        voiceByLanguage.put("he", "he-IL-HilaNeural"); // Hebrew
        voiceByLanguage.put("hi", "hi-IN-SwaraNeural"); // Hindi
        voiceByLanguage.put("hr", "hr-HR-GabrijelaNeural"); // Croatian
        voiceByLanguage.put("hu", "hu-HU-NoemiNeural"); // Hungarian
        voiceByLanguage.put("hy", "hy-AM-AnahitNeural"); // Armenian
        voiceByLanguage.put("id", "id-ID-GadisNeural"); // Indonesian
        voiceByLanguage.put("is", "is-IS-GudrunNeural2"); // Icelandic
        voiceByLanguage.put("it", "it-IT-ElsaNeural"); // Italian
        voiceByLanguage.put("ja", "ja-JP-NanamiNeural"); // Japanese
        voiceByLanguage.put("jv", "jv-ID-SitiNeural2"); // Javanese
        voiceByLanguage.put("ka", "ka-GE-EkaNeural2"); // Georgian
        voiceByLanguage.put("kk", "kk-KZ-DauletNeural2"); // Kazakh
        voiceByLanguage.put("km", "km-KH-SreymomNeural2"); // Khmer
        voiceByLanguage.put("kn", "kn-IN-SapnaNeural2"); // Kannada
        voiceByLanguage.put("ko", "ko-KR-JiMinNeural"); // Korean
        voiceByLanguage.put("lo", "lo-LA-KeomanyNeural2"); // Lao
        voiceByLanguage.put("lt", "lt-LT-OnaNeural2"); // Lithuanian
        voiceByLanguage.put("lv", "lv-LV-EveritaNeural2"); // Latvian
        voiceByLanguage.put("mk", "mk-MK-MarijaNeural2"); // Macedonian
        voiceByLanguage.put("ml", "ml-IN-SobhanaNeural2"); // Malayalam
        voiceByLanguage.put("mn", "mn-MN-YesuiNeural2"); // Mongolian
        voiceByLanguage.put("mr", "mr-IN-AarohiNeural"); // Marathi
        voiceByLanguage.put("ms", "ms-MY-YasminNeural"); // Malay
        voiceByLanguage.put("mt", "mt-MT-GraceNeural2"); // Maltese
        voiceByLanguage.put("my", "my-MM-NilarNeural2"); // Burmese
        // Norwegian is keyed only by "nb", so a lookup with "no" returns null.
        voiceByLanguage.put("nb", "nb-NO-IselinNeural"); // Norwegian
        voiceByLanguage.put("ne", "ne-NP-HemkalaNeural2"); // Nepali
        voiceByLanguage.put("nl", "nl-NL-ColetteNeural"); // Dutch
        voiceByLanguage.put("pl", "pl-PL-AgnieszkaNeural"); // Polish
        voiceByLanguage.put("ps", "ps-AF-LatifaNeural2"); // Pashto
        // Portuguese resolves to a pt-PT voice; "pt-br" has no entry.
        voiceByLanguage.put("pt", "pt-PT-FernandaNeural"); // Portuguese
        voiceByLanguage.put("ro", "ro-RO-AlinaNeural"); // Romanian
        voiceByLanguage.put("ru", "ru-RU-DariyaNeural"); // Russian
        voiceByLanguage.put("si", "si-LK-ThiliniNeural2"); // Sinhala
        voiceByLanguage.put("sk", "sk-SK-ViktoriaNeural"); // Slovak
        voiceByLanguage.put("sl", "sl-SI-PetraNeural"); // Slovenian
        voiceByLanguage.put("so", "so-SO-UbaxNeural2"); // Somali
        voiceByLanguage.put("sq", "sq-AL-AnilaNeural2"); // Albanian
        // The Serbian value is tagged sr-RS.
        voiceByLanguage.put("sr", "sr-RS-SophieNeural2"); // Serbian
        voiceByLanguage.put("su", "su-ID-TutiNeural2"); // Sundanese
        voiceByLanguage.put("sv", "sv-SE-HilleviNeural"); // Swedish
        voiceByLanguage.put("sw", "sw-KE-ZuriNeural2"); // Swahili
        voiceByLanguage.put("ta", "ta-IN-PallaviNeural"); // Tamil
        voiceByLanguage.put("te", "te-IN-ShrutiNeural"); // Telugu
        voiceByLanguage.put("th", "th-TH-AcharaNeural"); // Thai
        voiceByLanguage.put("tr", "tr-TR-EmelNeural"); // Turkish
        voiceByLanguage.put("uk", "uk-UA-PolinaNeural"); // Ukrainian
        // Urdu maps to a voice tagged for the India region (ur-IN).
        voiceByLanguage.put("ur", "ur-IN-GulNeural"); // Urdu
        voiceByLanguage.put("uz", "uz-UZ-MadinaNeural2"); // Uzbek
        voiceByLanguage.put("vi", "vi-VN-HoaiMyNeural"); // Vietnamese
        // A bare "zh" key gets the zh-CN voice. The next two keys are matched only in their full
        // lowercase form with the region.
        voiceByLanguage.put("zh", "zh-CN-XiaochenNeural"); // Chinese
        voiceByLanguage.put("zh-hk", "zh-HK-HiuGaaiNeural"); // Chinese (Cantonese, Traditional)
        // HashMap.put would replace the value for a repeated key, but every key in this table is
        // distinct, so 76 entries remain.
        voiceByLanguage.put("zh-tw", "zh-TW-HsiaoChenNeural"); // Chinese (Mandarin, Traditional)
        voiceByLanguage.put("zu", "zu-ZA-ThandoNeural"); // Zulu
    }
}
