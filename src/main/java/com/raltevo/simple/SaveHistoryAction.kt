/*
 * Saves one translation to history, using the view model's current language codes.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TextTranslatorBean
import com.raltevo.simple.database.bean.TextTransHistoryBean

class SaveHistoryAction(
    private val translator: HomeTextTranslationViewModel,
    private val translation: TextTranslatorBean
) : suspend () -> Long {
    /**
     * Returns the row id from insert, or 0 without writing anything when either language code
     * fails validation.
     */
    override suspend operator fun invoke(): Long = with(translator) {
        val sourceText = translation.sourceContent
        val targetText = translation.targetContent

        // Both codes are read from the translator view model, not from the translation bean; only
        // the texts come from the bean.
        if (!LanguageHelper.getInstance().isValidLanguageCode(sourceLanguageCode)
            || !LanguageHelper.getInstance()
                .isValidLanguageCode(targetLanguageCode)
        ) {
            0L
        } else TextHistoryRepo.getDao().insert(
            TextTransHistoryBean(
                sourceLanguageCode, targetLanguageCode, sourceText, targetText
            )
        )

    }
}
