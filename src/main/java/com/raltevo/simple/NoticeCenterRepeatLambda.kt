package com.raltevo.simple

import com.raltevo.simple.bean.ContactUsInfoBean
import com.raltevo.simple.module.notice.NoticeCenterActivity

// Stores the phone number and remark of the received contact info on the activity
class NoticeCenterRepeatLambda(private val activity: NoticeCenterActivity) : (ContactUsInfoBean?) -> Unit {
    override fun invoke(item: ContactUsInfoBean?) {
        // A null item leaves both activity fields unchanged; the phone value goes into lastTitle.
        item?.let {
            activity.lastTitle = it.phone
            activity.pendingMsgId = it.remark
        }
    }
}
