/*
 * Shows a centered, title-less, undimmed dialog after a purchase succeeds, picking its message
 * from the flags on this object and offering a notification-settings shortcut only for renewals.
 * The flags are read once in onViewCreated, so they must be set before the view is created.
 * onResume decides the shortcut's visibility again each time the dialog resumes. Views are looked
 * up by id, and any id the view lacks leaves its field null so that step is skipped.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.NotificationSettingsUtils
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.bindClick

abstract class SubBasePaySuccessDialog : DialogFragment() {

    /**
     * Invoked from onDismiss, so it fires on every dismissal, whether from the confirm button or
     * any other path that closes the dialog.
     */
    var dismissListener: (() -> Unit)? = null
    var mMsg: TextView? = null

    var mGoSetting: View? = null
    var mConfirm: View? = null

    /**
     * 是否为续费成功
     */
    var isRenewal = false
    var isForeverVip = false

    var isConsumeProduct = false
    /**
     * False before onCreateDialog has built the dialog and after it is gone, since a null dialog
     * compares unequal to true.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(requireContext(), R.style.DialogFragment).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The window is set up before the dialog is returned to the fragment.
            initWindow(this)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onResume() {
        super.onResume()
        if (isRenewal) {
            context?.let {
                // Visible only while notifications are off; because onResume runs again after the
                // user returns from the settings screen, the button hides once they are enabled.
                mGoSetting?.isGone = NotificationManagerCompat.from(it).areNotificationsEnabled()
            }
        } else {
            // Every non-renewal case hides the shortcut.
            mGoSetting?.isGone = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMsg = view.findViewById(R.id.dialog_msg)

        mGoSetting = view.findViewById(R.id.dialog_open_notification)
        mConfirm = view.findViewById(R.id.sub_confirm)

        mConfirm?.bindClick {
            dismiss()
        }
        mGoSetting?.bindClick {
            NotificationSettingsUtils.openNotificationSettings(it.context)
        }
        // Checks run in order: consume, then renewal, then forever; e.g. with both
        // isConsumeProduct and isRenewal true, the plain success title is shown and no expiry
        // date.
        if (isConsumeProduct) {
            mMsg?.text = getString(R.string.str_auto_vip_buy_success_title)
        } else if (isRenewal) {
            // The VIP expiry timestamp is formatted as year-month-day and passed into the renewal
            // message.
            val vipExpireTimeText = DateFormatUtils.format("yyyy-MM-dd", UserManager.vipExpireTimeTimestamp())
            mMsg?.text = getString(R.string.str_auto_vip_buy_success_info, vipExpireTimeText)
        } else if (isForeverVip) {
            mMsg?.text = getString(R.string.str_forever_vip_buy_success_title)
        } else {
            mMsg?.text = getString(R.string.str_auto_vip_buy_success_title)
        }
    }

    companion object {
        /**
         * Zero dim leaves the content behind the dialog at full brightness.
         */
        private val DIALOG_DIM_AMOUNT = 0f
    }

    private fun initWindow(dialog: Dialog) {
        dialog.window?.run {
            setDimAmount(DIALOG_DIM_AMOUNT)
            setGravity(Gravity.CENTER)
            StatusBarUtils.setSystemBarsTransparent(this)
        }
    }

}
