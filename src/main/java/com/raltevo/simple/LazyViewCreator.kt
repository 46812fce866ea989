/*
 * Packs nine deferred actions into one no-argument function object. Each secondary constructor
 * records a type code from 0 to 8 with its target, and invoke casts the target back and runs that
 * code's branch. Some branches return a value: an adapter, a view binding or a phone string. The
 * rest return Unit, so callers must know which type they built. The file-level suppression turns
 * off Kotlin visibility errors for every reference in this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.simple

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.login.ALiLoginActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

// Each constructor fixes the target and the [type] that selects its action.
class LazyViewCreator private constructor(
    val type: Int,
    val target: Any,
) : () -> Any? {

    constructor(fragment: HostFragment) : this(0, fragment)

    constructor(activity: ALiLoginActivity) : this(1, activity)

    constructor(holder: DialogThemeHolder) : this(2, holder)

    constructor(activity: BaseActivity) : this(3, activity)

    constructor(activity: PlNoteLoginActivity) : this(4, activity)

    constructor(fragment: PlVerifyInputFrag) : this(5, fragment)

    constructor(activity: PhoneLoginWebClientActivity) : this(6, activity)

    constructor(fragment: PlPhoneInputFrag) : this(7, fragment)

    constructor(fragment: PlNoSmsFrag) : this(8, fragment)

    /**
     * The primary constructor is private, so type always matches the target's class and each cast
     * succeeds.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                with(target as HostFragment) with@{
                    // requireContext throws when the fragment is not attached; that or any other
                    // exception makes the result null.
                    return try {
                        SubscribeRecordAdapter2(requireContext())
                    } catch (ignored: Exception) {
                        null
                    }
                }
            }

            1 -> {
                with(target as ALiLoginActivity) with@{
                    val checkBox = viewBinding.cbProtocol
                    // The protocol checkbox is ticked before the Alipay authorization call is
                    // made.
                    checkBox.isChecked = true
                    //调用支付宝登录授权框
                    Logger2.info("ALiLoginActivity", "call login method")
                    PaySdk.loginAlipay(this, ALiLoginListener(this))
                }
                // The side-effect branches return Unit, so their result is never null.
                return Unit
            }

            2 -> {
                with(target as DialogThemeHolder) with@{
                    val layoutInflater = layoutInflater
                    val inflate =
                        DialogMemberNoticeBinding.inflate(layoutInflater)
                    // Returns the inflated binding without attaching it to any parent.
                    return inflate
                }
            }

            3 -> {
                with(target as BaseActivity) targetBlock@{
                    // The collection runs in lifecycleScope, so it is cancelled with the activity,
                    // and this branch returns before it completes.
                    lifecycleScope.launch(
                        block = { collectSubscribeStatus(SubscribeInfoBinder(this@targetBlock)) }
                    )
                }
                return Unit
            }

            4 -> {
                with(target as PlNoteLoginActivity) targetBlock@{
                    tryFinish()
                    // Passing 0, 0 removes the transition animation for this close.
                    overridePendingTransition(0, 0)
                }
                return Unit
            }

            5 -> {
                with(target as PlVerifyInputFrag) targetBlock@{
                    // Missing arguments and a missing key both give an empty string, so the result
                    // is never null.
                    return arguments?.getString("extra_phone", "") ?: ""
                }
            }

            6 -> {
                with(target as PhoneLoginWebClientActivity) with@{
                    val layoutInflater = layoutInflater

                    val inflate = ActivityPlWebClientBinding.inflate(layoutInflater)
                    return inflate
                }
            }

            7 -> {
                with(target as PlPhoneInputFrag) with@{
                    // Types 7 and 8 do the same two steps. If a binding exists, the SMS login
                    // button is marked selected; if a callback is set, the sms_login event is
                    // reported.
                    binding?.smsLoginButton?.isSelected = true
                    PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
                    return Unit
                }
            }

            else -> {
                // Type 8 lands here; no other value is possible.
                with(target as PlNoSmsFrag) with@{
                    binding?.smsLoginButton?.isSelected = true
                    PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
                    return Unit
                }
            }
        }
    }
}
