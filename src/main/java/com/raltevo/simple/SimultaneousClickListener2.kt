/*
 * One click listener serves three buttons of the simultaneous translation screen, chosen by type:
 * 0 starts translation, 1 clears the selection, and any other value copies the selected text.
 * Starting needs permissions and a login. With both, the start action runs at once. Without a
 * login, one-key phone login opens with a callback. Without permissions, a coroutine asks for
 * record-audio permission.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousClickListener2(
    private val fragment: SimultaneousTranslationFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (fragment.hasRequiredPermissions()) {
                    val activity = fragment.activity
                    val action = SimultaneousStartAction(fragment)
                    if (UserManager.isLogin()) {
                        action()
                    } else {
                        // With no attached activity, the login flow is skipped and the click does
                        // nothing.
                        activity?.let {
                            val supportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
                            PhoneLoginHelper.setBottomBtnShow(
                                Pair(supportHuaweiPay, supportHuaweiPay),
                                Pair(true, true),
                                null,
                                Pair(false, false)
                            )
                            PhoneLoginHelper.setLoginCallBack(LoginActionHandler(it))
                            PhoneLoginHelper.startOneKeyLogin(it)
                        }
                    }
                } else {
                    val scope = fragment.lifecycleScope
                    val main = DispatcherHolder.Main
                    val config = RequestWrapper<Any?>()
                    config.onRequest = RecordAudioPermissionLambda(fragment)
                    config.onError = ToastErrorHandler
                    // The request runs in lifecycleScope, so it is cancelled when the fragment is
                    // destroyed; its errors go to ToastErrorHandler.
                    CoroutineLauncher.launch(scope, RequestExceptionHandler(CoroutineConfig.Key, config)) {
                        ResultDispatchCoroutine(main, config).invoke(this)
                    }
                }
            }

            1 -> {
                // Clears both the stored entities and each adapter row's select mark before state
                // 1 redraws the view.
                fragment.entityList.clear()
                fragment.adapter.entities.forEach {
                    it.isSelect = false
                }
                fragment.translationState = 1
                fragment.updateViewState()
            }

            else -> {
                fragment.context?.let { context ->
                    val text = fragment.processSelectedItems()
                    // An empty selection copies nothing and shows no toast.
                    if (text.isNotEmpty()) {
                        ClipboardHelper.copy(context, text)
                        ToastUtils2.showResourceToast(R.string.home_has_copied)
                    }
                }
            }
        }
    }
}
