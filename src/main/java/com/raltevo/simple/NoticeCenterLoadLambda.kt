/*
 * Suspending loader for the notice center. It returns null when the activity already has both a
 * last title and a pending message id, and otherwise fetches contact-us info through the
 * activity's state holder.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.ContactUsInfoBean
import com.raltevo.simple.module.notice.NoticeCenterActivity

internal class NoticeCenterLoadLambda (
    val noticeCenterActivity: NoticeCenterActivity,
) : suspend () -> ContactUsInfoBean? {
    override suspend operator fun invoke(): ContactUsInfoBean? {
        if (!TextUtils.isEmpty(noticeCenterActivity.lastTitle) && !TextUtils.isEmpty(noticeCenterActivity.pendingMsgId)) {
                noticeCenterActivity.pageName
                val lastTitle = noticeCenterActivity.lastTitle
                return null
        } else {
                noticeCenterActivity.pageName
                return noticeCenterActivity.stateHolder.fetchContactUsInfo()
            }
        }
}
