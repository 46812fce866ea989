package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransCollectBean

/**
 * The work of the result's collect button; isCollected is the state asked for (the star's
 * opposite): true stores the result in the collect table, tied to its history row; false removes
 * it. The history row id is the value
 * HomeViewModelUpdater kept in timerMillis when the translation was saved.
 */
class CollectRequestCoroutine(
    private val isCollected: Boolean,
    private val viewModel: HomeTextTranslationViewModel,
    private val continuation: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // lazyValue holds a factory, and invoking it gives the DAO.
        val dao = viewModel.lazyValue.value.invoke()
        val historyId = viewModel.timerMillis
        if (!isCollected) {
            // When uncollecting, only the delete runs and nothing is inserted.
            dao.deleteByHistoryId(historyId)
            return
        }
        val bean = TextTransCollectBean(
            viewModel.sourceLanguageCode,
            viewModel.targetLanguageCode,
            viewModel.lastQueryText,
            viewModel.resultText
        )
        // Set before insert so the stored row carries its history link.
        bean.historyId = historyId
        dao.insert(bean)
    }
}
