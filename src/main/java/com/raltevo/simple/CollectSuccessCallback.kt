package com.raltevo.simple

/** After the collect button's work: the star shows the new state; a new collect is confirmed. */
class CollectSuccessCallback(
    private val isCollected: Boolean,
    private val viewModel: HomeTextTranslationViewModel
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.uiState.post(UiEvent.ShowCollectResultEvent(isCollected))
        if (isCollected) {
            viewModel.uiState.post(UiEvent.ShowToastEvent(AppContextHolder4.getString(R.string.ts_trans_collect_success)))
        }
    }
}
