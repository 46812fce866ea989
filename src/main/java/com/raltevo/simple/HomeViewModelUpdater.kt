/*
 * A callback that copies each millisecond value it receives into the view model's timer field.
 */
package com.raltevo.simple

class HomeViewModelUpdater(private val viewModel: HomeTextTranslationViewModel):(Long) -> Unit {
    override fun invoke(millis: Long) {
         viewModel.timerMillis = millis
    }

}
