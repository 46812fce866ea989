/*
 * Queries subscription info and, when some is returned, sets the auto-renewal status text on the
 * main dispatcher. It returns true only when renewalStatus equals 1.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

class RenewalDataLoader(private val activity: ManageAutoRenewalActivity) : suspend () -> Boolean {


    override suspend fun invoke(): Boolean {
        val subscribe = PaySdk.querySubscribeInfo()
        var needRefreshPlaned = false
        if(subscribe != null) {
            // The text update runs as a separate coroutine, so the return value does not wait for
            // it.
            CoroutineLauncher.launch(
                CoroutineConfig.scope,
                CoroutineConfig.context + MainDispatcherHolder.dispatcher
            ) {
                activity.binding?.statusText?.let {
                    it.setText(activity.getString(R.string.renewal_is_auto_renewal))
                }
            }
            // Stays false when no subscription info is returned.
            needRefreshPlaned = subscribe.renewalStatus == 1
        }
        return needRefreshPlaned
    }

}
