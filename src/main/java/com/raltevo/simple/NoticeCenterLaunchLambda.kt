package com.raltevo.simple

import com.raltevo.simple.bean.ContactUsInfoBean
import com.raltevo.simple.module.notice.NoticeCenterActivity

class NoticeCenterLaunchLambda(private val activity: NoticeCenterActivity) : Function1<RequestWrapper<ContactUsInfoBean>, Unit> {

    override fun invoke(createFragmentViewModel: RequestWrapper<ContactUsInfoBean>) {

        // The loader and the result handler both hold the same activity, so the fetched contact
        // info lands on that screen.
        createFragmentViewModel.onRequest = NoticeCenterLoadLambda(activity)

        createFragmentViewModel.onSuccess = NoticeCenterRepeatLambda(activity)

    }
}
