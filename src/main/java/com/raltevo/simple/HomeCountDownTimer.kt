/*
 * Turns VIP countdown ticks into UI events on the home view model's uiState. Each tick posts the
 * formatted remaining time. When the timer ends, it hides the timing area and shows the time-ended
 * area.
 */
package com.raltevo.simple

import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer

class HomeCountDownTimer(private val viewModel: HomeTextTranslationViewModel) : MyCountDownTimer.DefaultTimerCallBack() {
	override fun onTick(millisUntilFinished: Long) {
		viewModel.uiState.post(
			UiEvent.UpdateVipCountDownTimeEvent(
				CountDownTimeUtils.getCountDownTime(millisUntilFinished)
			)
		)
	}

	/**
	 * Posts a time value in the same form as onTick, so the display can be set before the first
	 * tick arrives.
	 */
	fun postCountDownTimes(time: Long) {
		viewModel.uiState.post(
			UiEvent.UpdateVipCountDownTimeEvent(
				CountDownTimeUtils.getCountDownTime(
					time
				)
			)
		)
	}

	/**
	 * The two events go out in order: hide first, then show.
	 */
	override fun onFinish() {
		viewModel.uiState.post(UiEvent.ShowVipTimingAreaEvent(false))
		viewModel.uiState.post(UiEvent.ShowVipTimeEndAreaEvent(true))
	}
}
