package com.raltevo.simple

import com.raltevo.simple.module.notice.NoticeCenterActivity

class NoticeCenterLaunchLambda(private val activity: NoticeCenterActivity) : Function1<FlowConfig, Unit> {

    override fun invoke(createFragmentViewModel: FlowConfig) {

        // The loader and the error handler both hold the same activity, so a retry runs against
        // that screen.
        createFragmentViewModel.block = NoticeCenterLoadLambda(activity, null)

        createFragmentViewModel.onError = NoticeCenterRepeatLambda(activity)

    }
}
