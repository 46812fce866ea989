/*
 * Keeps the language choices for a translation picker as code-and-label pairs, with each label
 * read from a string resource through AppContextHolder4.getString. The full list and the
 * document-translation list are built once, in the companion's initializers, while the common list
 * starts empty and is filled on the first call to getCommonLanguages. All three lists live in the
 * companion, so every caller and every LanguageRepository object shares the same ArrayList
 * objects. Because the initializers call AppContextHolder4.getString, the class must first be
 * touched only at a point where that call can resolve resources.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

/**
 * The class has no fields of its own, so any instance, including the shared instance, reads and
 * fills the same companion lists. getCommonLanguages is its only method.
 */
class LanguageRepository {

    /**
     * Companion properties are initialized together, in declaration order, the first time the
     * class or its companion is used. That first use runs every getString call for allLanguages
     * and documentLanguages, roughly ninety of them, and the labels then stay as they were
     * resolved at that moment. The codes are kept exactly as written, such as "zh-CHS", "pt-BRA"
     * or "enzh", because each Language gets that string unchanged. allLanguages keeps its written
     * order: Chinese first, then English, then the Arabic regional variants. documentLanguages
     * holds only two entries, "zh-CHS" and "en", and uses its own ts_yd_doc_ labels rather than
     * the ones in allLanguages.
     */
    companion object {
        /**
         * Created inside the companion initializer, so it is the same object for every caller.
         * Since all data sits in the companion, it behaves the same as a LanguageRepository built
         * with the constructor.
         */
        val instance = LanguageRepository()

        // 常用语言
        val commonLanguages = ArrayList<Language>()

        // 所有语言
        val allLanguages = arrayListOf(
            // 中文
            Language("zh-CHS", AppContextHolder4.getString(R.string.ts_yd_zh_chs)),
            // 英语
            Language("en", AppContextHolder4.getString(R.string.ts_yd_en)),
            Language("enzh", AppContextHolder4.getString(R.string.ts_yd_enzh)),
            // 阿拉伯语
            Language("ar-IL", AppContextHolder4.getString(R.string.ts_yd_aril)),
            Language("ar-JO", AppContextHolder4.getString(R.string.ts_yd_ar_jo)),
            Language("ar-AE", AppContextHolder4.getString(R.string.ts_yd_ar_ae)),
            Language("ar-BH", AppContextHolder4.getString(R.string.ts_yd_ar_bh)),
            Language("ar-DZ", AppContextHolder4.getString(R.string.ts_yd_ar_dz)),
            Language("ar-SA", AppContextHolder4.getString(R.string.ts_yd_ar_sa)),
            Language("ar-IQ", AppContextHolder4.getString(R.string.ts_yd_ar_iq)),
            Language("ar-KW", AppContextHolder4.getString(R.string.ts_yd_ar_kw)),
            Language("ar-MA", AppContextHolder4.getString(R.string.ts_yd_ar_ma)),
            Language("ar-TN", AppContextHolder4.getString(R.string.ts_yd_ar_tn)),
            Language("ar-OM", AppContextHolder4.getString(R.string.ts_yd_ar_om)),
            Language("ar-PS", AppContextHolder4.getString(R.string.ts_yd_ar_ps)),
            Language("ar-QA", AppContextHolder4.getString(R.string.ts_yd_ar_qa)),
            Language("ar-LB", AppContextHolder4.getString(R.string.ts_yd_ar_lb)),
            Language("ar-EG", AppContextHolder4.getString(R.string.ts_yd_ar_eg)),
            // 波兰语
            Language("pl", AppContextHolder4.getString(R.string.ts_yd_pl)),
            // 丹麦语
            Language("da", AppContextHolder4.getString(R.string.ts_yd_da)),
            // 德语
            Language("de", AppContextHolder4.getString(R.string.ts_yd_de)),
            // 俄罗斯语
            Language("ru", AppContextHolder4.getString(R.string.ts_yd_ru)),
            // 法语
            Language("fr", AppContextHolder4.getString(R.string.ts_yd_fr)),
            Language("fr-CA", AppContextHolder4.getString(R.string.ts_yd_fr_ca)),
            // 芬兰语
            Language("fi", AppContextHolder4.getString(R.string.ts_yd_fi)),
            // 韩语
            Language("ko", AppContextHolder4.getString(R.string.ts_yd_ko)),
            // 荷兰语
            Language("nl", AppContextHolder4.getString(R.string.ts_yd_nl)),
            // 捷克语
            Language("cs", AppContextHolder4.getString(R.string.ts_yd_cs)),
            // 克罗地亚语
            Language("hr", AppContextHolder4.getString(R.string.ts_yd_hr)),
            // 拉脱维亚语
            Language("lv", AppContextHolder4.getString(R.string.ts_yd_lv)),
            // 罗马尼亚语
            Language("ro", AppContextHolder4.getString(R.string.ts_yd_ro)),
            // 马来语
            Language("ms", AppContextHolder4.getString(R.string.ts_yd_ms)),
            // 葡萄牙语
            Language("pt-BRA",AppContextHolder4.getString(R.string.ts_yd_pt_bra)),
            Language("pt", AppContextHolder4.getString(R.string.ts_yd_pt)),
            // 日语
            Language("ja", AppContextHolder4.getString(R.string.ts_yd_ja)),
            // 瑞典语
            Language("sv", AppContextHolder4.getString(R.string.ts_yd_sv)),
            // 泰卢固语、泰米尔语
            Language("te", AppContextHolder4.getString(R.string.ts_yd_te)),
            Language("ta", AppContextHolder4.getString(R.string.ts_yd_ta)),
            Language("ta-SG", AppContextHolder4.getString(R.string.ts_yd_ta_sg)),
            Language("ta-LK", AppContextHolder4.getString(R.string.ts_yd_ta_lk)),
            Language("ta-MY", AppContextHolder4.getString(R.string.ts_yd_ta_my)),
            // 泰语
            Language("th", AppContextHolder4.getString(R.string.ts_yd_th)),
            // 土耳其语
            Language("tr", AppContextHolder4.getString(R.string.ts_yd_tr)),
            // 西班牙语
            Language("es", AppContextHolder4.getString(R.string.ts_yd_es)),
            Language("es-AR", AppContextHolder4.getString(R.string.ts_yd_es_ar)),
            Language("es-BO", AppContextHolder4.getString(R.string.ts_yd_es_bo)),
            Language("es-CL", AppContextHolder4.getString(R.string.ts_yd_es_cl)),
            Language("es-COL", AppContextHolder4.getString(R.string.ts_yd_es_col)),
            Language("es-CR", AppContextHolder4.getString(R.string.ts_yd_es_cr)),
            Language("es-EC", AppContextHolder4.getString(R.string.ts_yd_es_ec)),
            Language("es-SV", AppContextHolder4.getString(R.string.ts_yd_es_sv)),
            Language("es-US", AppContextHolder4.getString(R.string.ts_yd_es_us)),
            Language("es-GT", AppContextHolder4.getString(R.string.ts_yd_es_gt)),
            Language("es-HN", AppContextHolder4.getString(R.string.ts_yd_es_hn)),
            Language("es-MEX", AppContextHolder4.getString(R.string.ts_yd_es_mex)),
            Language("es-NI", AppContextHolder4.getString(R.string.ts_yd_es_ni)),
            Language("es-PA", AppContextHolder4.getString(R.string.ts_yd_es_pa)),
            Language("es-PY", AppContextHolder4.getString(R.string.ts_yd_es_py)),
            Language("es-PE", AppContextHolder4.getString(R.string.ts_yd_es_pe)),
            Language("es-PR", AppContextHolder4.getString(R.string.ts_yd_es_pr)),
            Language("es-DO", AppContextHolder4.getString(R.string.ts_yd_es_do)),
            Language("es-UY", AppContextHolder4.getString(R.string.ts_yd_es_uy)),
            Language("es-VE", AppContextHolder4.getString(R.string.ts_yd_es_ve)),
            // 意大利语
            Language("it", AppContextHolder4.getString(R.string.ts_yd_it)),
            // 印地语
            Language("hi", AppContextHolder4.getString(R.string.ts_yd_hi)),
            // 英语（各地区）
            Language("en-AUS", AppContextHolder4.getString(R.string.ts_yd_en_aus)),
            Language("en-CA", AppContextHolder4.getString(R.string.ts_yd_en_ca)),
            Language("en-GH", AppContextHolder4.getString(R.string.ts_yd_en_gh)),
            Language("en-GBR", AppContextHolder4.getString(R.string.ts_yd_en_gbr)),
            Language("en-IND", AppContextHolder4.getString(R.string.ts_yd_en_ind)),
            Language("en-IE", AppContextHolder4.getString(R.string.ts_yd_en_ie)),
            Language("en-KE", AppContextHolder4.getString(R.string.ts_yd_en_ke)),
            Language("en-NZ", AppContextHolder4.getString(R.string.ts_yd_en_nz)),
            Language("en-NG", AppContextHolder4.getString(R.string.ts_yd_en_ng)),
            Language("en-PH", AppContextHolder4.getString(R.string.ts_yd_en_ph)),
            Language("en-SG", AppContextHolder4.getString(R.string.ts_yd_en_sg)),
            Language("en-ZAF", AppContextHolder4.getString(R.string.ts_yd_en_zaf)),
            Language("en-TZ", AppContextHolder4.getString(R.string.ts_yd_en_tz)),
            Language("en-US", AppContextHolder4.getString(R.string.ts_yd_en_us)),
            // 越南语
            Language("vi", AppContextHolder4.getString(R.string.ts_yd_vi)),
            // 中文（台湾）
            Language("zh-TWN", AppContextHolder4.getString(R.string.ts_yd_zh_twn)),
            // 老挝语
            Language("lo", AppContextHolder4.getString(R.string.ts_yd_lo)),
            // 孟加拉语
            Language("bn", AppContextHolder4.getString(R.string.ts_yd_bn)),
            Language("bn-IN", AppContextHolder4.getString(R.string.ts_yd_bn_in)),
            // 菲律宾语
            Language("tl", AppContextHolder4.getString(R.string.ts_yd_tl)),
        )


        // 文档翻译支持的语言
        val documentLanguages = arrayListOf(
            // 中文
            Language("zh-CHS", AppContextHolder4.getString(R.string.ts_yd_doc_zh)),
            // 英语
            Language("en", AppContextHolder4.getString(R.string.ts_yd_doc_en)),
        )
    }

    // 获取常用语言
    fun getCommonLanguages(): List<Language> {
        // The list is filled only when it is empty, so later calls return the entries already
        // there without building new ones. If a caller clears commonLanguages, the next call fills
        // it again with the twelve defaults. If a caller adds items before the first call, the
        // defaults are never added.
        if (commonLanguages.isEmpty()) {
            // The twelve defaults are new Language objects rather than entries taken from
            // allLanguages, and they keep the order written here, with "zh-CHS" first and "id"
            // last. Two of them, "ar" and "id", have no matching code in allLanguages. English
            // here takes its label from ts_main_english instead of the ts_yd_en resource used in
            // allLanguages, so the two English labels can differ.
            commonLanguages.addAll(
                arrayListOf(
                    // 中文
                    Language("zh-CHS", AppContextHolder4.getString(R.string.ts_yd_zh_chs)),
                    // 英语
                    Language("en", AppContextHolder4.getString(R.string.ts_main_english)),
                    // 日语
                    Language("ja", AppContextHolder4.getString(R.string.ts_yd_ja)),
                    // 韩语
                    Language("ko", AppContextHolder4.getString(R.string.ts_yd_ko)),
                    // 法语
                    Language("fr", AppContextHolder4.getString(R.string.ts_yd_fr)),
                    // 西班牙语
                    Language("es", AppContextHolder4.getString(R.string.ts_yd_es)),
                    // 葡萄牙语
                    Language("pt", AppContextHolder4.getString(R.string.ts_yd_pt)),
                    // 俄罗斯语
                    Language("ru", AppContextHolder4.getString(R.string.ts_yd_ru)),
                    // 越南语
                    Language("vi", AppContextHolder4.getString(R.string.ts_yd_vi)),
                    // 德语
                    Language("de", AppContextHolder4.getString(R.string.ts_yd_de)),
                    // 阿拉伯语
                    Language("ar", AppContextHolder4.getString(R.string.ts_yd_ar)),
                    // 印尼语
                    Language("id", AppContextHolder4.getString(R.string.ts_yd_id)),
                )
            )
        }
        // Returns the shared companion ArrayList itself, typed only as List. Every call hands back
        // the same object, so anything that changes commonLanguages directly also changes what
        // later callers of this method see.
        return commonLanguages
    }
}
