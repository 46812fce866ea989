package com.raltevo.simple

class HomeCountDownTimer(private val viewModel: HomeTextTranslationViewModel) : CountDownTimerBase() {
	override fun onTick(millisUntilFinished: Long) {
		viewModel.uiState.post(
			TranslationEvents.UpdateVipCountDownTimeEvent(
				CountDownFormatter.getCountDownTime(millisUntilFinished)
			)
		)
	}

	/**
	 * This posts a formatted time once, without ticking, for example to show the remaining time
	 * immediately.
	 */
	fun postCountDownTimes(time: Long) {
		viewModel.uiState.post(
			TranslationEvents.UpdateVipCountDownTimeEvent(
				CountDownFormatter.getCountDownTime(
					time
				)
			)
		)
	}

	/**
	 * When the timer ends, the timing area is hidden and the time-ended area is shown.
	 */
	override fun onFinish() {
		viewModel.uiState.post(TranslationEvents.ShowVipTimingAreaEvent(false))
		viewModel.uiState.post(TranslationEvents.ShowVipTimeEndAreaEvent(true))
	}
}
