/*
 * Shows the current user's VIP membership details. initView wires the back button. When
 * UserManager reports a VIP, it also loads the avatar through Glide, fills the nickname with
 * fallbacks, shows either a forever label or a formatted expiry date, and makes the info area
 * visible. For a non-VIP user, initView only sets up back-button handling. onResume launches a
 * coroutine whose boolean result toggles multipleAutomaticArea, which is shown only for a VIP user
 * when the result is true.
 */
package com.raltevo.simple.module.vip

import android.os.Bundle
import android.view.View
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.raltevo.simple.AreaVisibilityHandler
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CallbackExceptionHandler
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.FinishOnClickAction
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.R
import com.raltevo.simple.ResumeObserverCoroutine
import com.raltevo.simple.ScopeHolder
import com.raltevo.simple.ActivityVipStatusBinding
import java.util.Objects
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class VipStatusActivity : BaseBindingActivity<ActivityVipStatusBinding>(R.layout.activity_vip_status) {

    override fun initView(savedInstanceState: Bundle?) {
        intent?.getStringExtra(KEY_FROM_SOURCE)
        binding?.backButton?.run {
            ClickUtils.click(this, handler = FinishOnClickAction(this@VipStatusActivity))
        }

        binding?.apply {
            if (UserManager.isVip()) {
                val userInfo = UserManager.getLocalUserInfo()
                Objects.toString(userInfo)
                avatarImage?.run {
                    val errorRes: Int? = R.drawable.ic_mine_default_icon
                    // Loads the avatar URL when user info exists. Otherwise it loads the default
                    // drawable, which also serves as the placeholder and the error image.
                    Glide.with(context)
                        .load(userInfo?.avatar ?: R.drawable.ic_mine_default_icon)
                        .error(errorRes)
                        .placeholder(R.drawable.ic_mine_default_icon)
                        .into(this)
                }

                nickNameText?.run {
                    // Falls back to the default user string when there is no local user info.
                    text = userInfo?.nickName ?: getString(R.string.vip_default_user)
                }
                userInfo?.run {
                    // A blank nickname such as "" or "  " is replaced by the account name.
                    if (nickName.isBlank()) {
                        nickNameText?.text = name
                    }
                }

                // Defaults to 0 when no local user info exists. The value is only used in the
                // non-forever branch below.
                val expireTime = UserManager.getLocalUserInfo()?.vipExpireTimeTimestamp ?: 0L
                // The forever check takes precedence, so a forever VIP never sees the timestamp
                // formatted as yyyy-MM-dd.
                if (UserManager.isForeverVip()) {
                    expiryText?.text = getString(R.string.mine_vip_forever)
                } else {
                    expiryText?.text = getString(
                        R.string.mine_vip_date,
                        DateFormatUtils.format("yyyy-MM-dd", expireTime)
                    )
                }

                vipInfoArea?.visibility = View.VISIBLE


                multipleAutomaticArea?.run {
                    ClickUtils.click(this, handler = AreaVisibilityHandler)
                }
            }

            backButton?.setOnClickListener(ClickActionListener(this@VipStatusActivity))
        }
    }

    override fun onResume() {
        super.onResume()

        // For example, a VIP with a true result gets VISIBLE. A non-VIP user, or a false result,
        // gets GONE.
        val onResult: (Boolean) -> Unit = { toEnableSystemAutoTranslation ->
            binding?.multipleAutomaticArea?.visibility = if (UserManager.isVip() && toEnableSystemAutoTranslation) View.VISIBLE else View.GONE
        }
        // Runs on the main dispatcher together with an error-handling context
        val errorContext: CoroutineContext = CallbackExceptionHandler(CoroutineExceptionHandler.Key, null)
        // Launched on every resume, so the area is rechecked whenever the user returns to this
        // screen; onResult is handed to ResumeObserverCoroutine.
        CoroutineLauncher.launch(
            ScopeHolder.scope,
            errorContext.plus(MainDispatcher.dispatcher),
            0,
            ResumeObserverCoroutine(null, onResult),
            2,
            null
        )
    }

    companion object {
        /**
         * Intent extra key for the source that opened this screen.
         */
        private const val KEY_FROM_SOURCE = "fromSource"
    }
}
