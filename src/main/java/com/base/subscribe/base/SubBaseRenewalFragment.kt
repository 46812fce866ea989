/*
 * Shows the current auto-renewal subscription (price, next renewal date and pay channel) and lets
 * the user cancel it. Each onResume calls fetchData, which uses querySubscribeInfo; on a non-null
 * result it calls the subclass hook and parseData, which fills the views, sets renewalStatus and
 * stores the pay channel. The manage view opens a cancel dialog only while renewalStatus is 1, and
 * that dialog's callback runs cancelRenewal, which calls PaySdk with the stored channel and then
 * queries again. A main-thread Handler delays the loading dialog by 500 ms, and once shown the
 * dialog stays up for at least 1500 ms. Subclasses supply both dialogs and the success and failure
 * hooks.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.Logger2
import com.raltevo.simple.clickThrottle
import com.raltevo.simple.CommonUtils2.formatCents
import com.raltevo.simple.handleDelay
import kotlinx.coroutines.launch

abstract class SubBaseRenewalFragment : Fragment() {

    companion object {
        const val TAG = "SubBaseRenewalFragment"
        /**
         * Minimum time, in milliseconds, that a shown loading dialog stays visible; dismissLoading
         * defers the dismiss for whatever part of it remains.
         */
        const val LOADING_DIALOG_SHOW_MIN_TIME = 1500L
    }

    var tvRenewalDate: TextView? = null
    var tvRenewalPrice: TextView? = null
    var vManager: View? = null
    var tvPayChannel: TextView? = null
    /**
     * Set to 1 by parseData when renewal is active and to 0 otherwise or after a successful
     * cancel; only the value 1 lets the manage view open the cancel dialog.
     */
    var renewalStatus = 0
    var mLoadingDialog: Dialog? = null
    var mCancelRenewalDialog: Dialog? = null
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a delay by showLoading, so the dialog appears only when the work takes longer
     * than 500 ms; dismissLoading removes it, so short calls never show a dialog.
     */
    private val loadingRunnable = Runnable {
        showLoadingRunnable()
    }
    /**
     * Recorded only when the dialog is actually shown; dismissLoading measures the elapsed time
     * from here.
     */
    private var loadingShowTimestamp: Long = 0L

    // -1 until a subscription with a known pay channel has been parsed
    private var mCurrentSubPayChanel = -1

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvRenewalDate = view.findViewById<TextView>(R.id.renewal_date)
        tvRenewalPrice = view.findViewById<TextView>(R.id.renewal_price)
        tvPayChannel = view.findViewById<TextView>(R.id.renewal_pay_channel)
        vManager = view.findViewById<View>(R.id.renewal_cancel)
        vManager?.let {
            it.clickThrottle {
                if (renewalStatus == 1) {
                    //dialog
                    if (mCancelRenewalDialog == null) {
                        val cancelRenewalDialog = createCancelRenewalDialog()
                        cancelRenewalDialog.onClickCancelRenewal = {
                            Logger2.d(TAG, "on Click Cancel Renewal")
                            cancelRenewal()
                        }
                        mCancelRenewalDialog = cancelRenewalDialog
                    }
                    mCancelRenewalDialog?.let { dialog ->
                        if (!dialog.isShowing) {
                            mCancelRenewalDialog?.show()
                        }
                    }
                }
            }
        }
    }

    private fun parseData(info: SubscribeInfo) {
        Logger2.d(TAG, "parseData 订阅状态:${info.renewalStatus}")
        // With no context (fragment detached) the result is ignored and nothing is updated.
        context?.let { ctx ->
            if (info.renewalStatus == 1) {
                this.renewalStatus = 1
                info.amount?.let {
                    tvRenewalPrice?.text = formatCents(it.toLong().toString())
                }
                info.nextTime?.let {
                    tvRenewalDate?.text =
                        DateFormatUtils.format("yyyy.MM.dd HH:mm", it.toLong())
                }
                info.payChannel?.let {
                    // cancelRenewal and its re-query use this value; a null payChannel leaves the
                    // previous one, which starts as -1.
                    mCurrentSubPayChanel = it.toInt()
                    tvPayChannel?.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                    // Codes 0, 1, 5 and 7 each get a label; any other code blanks the text.
                    when (mCurrentSubPayChanel) {
                        0 ->
                            tvPayChannel?.text = getString(R.string.we_chat_pay)
                        1 ->
                            tvPayChannel?.text = getString(R.string.zhi_fu_bao_pay)
                        5 ->
                            tvPayChannel?.text = getString(R.string.sub_pay_hua_wei)
                        7 ->
                            tvPayChannel?.text = getString(R.string.sub_pay_honor)
                        else -> tvPayChannel?.text = ""
                    }
                }
                // The manage view is relabelled only if it is a TextView.
                vManager?.let {
                    (it as? TextView)?.setText(R.string.str_cancel_auto_renewal)
                }
            } else {
                // Any status other than 1 is treated as no auto-renewal.
                this.renewalStatus = 0
                tvRenewalDate?.text = getString(R.string.str_no_auto_renewal)
                tvRenewalPrice?.text = getString(R.string.str_no_auto_renewal)
                tvPayChannel?.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.color_FF808080
                    )
                )
                tvPayChannel?.text = getString(R.string.str_no_auto_renewal)
                vManager?.let {
                    (it as? TextView)?.text = getText(R.string.str_close)
                }
            }
        }
    }

    abstract fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog

    abstract fun createLoadingDialog(): Dialog?

    fun querySubscribeInfo(onRes: (res: SubscribeInfo?, chanel: Int) -> Unit) {
        lifecycleScope.launch(block = SubBaseRenewalFragmentQuerySubscribeInfoClosure(onRes))
    }

    fun cancelRenewal() {
        //取消续订
        lifecycleScope.launch {
            // This only schedules the loading dialog; the finally block below removes it again.
            showLoading()
            try {
                val ret = PaySdk.cancelSubscribe(mCurrentSubPayChanel)
                // A null result or null message counts as a failure, the same as isSuccess
                // returning false.
                val res = ret?.message?.isSuccess() == true
                if (!res) {
                    Toast.makeText(context, getString(R.string.str_renewal_cancel_failed), Toast.LENGTH_SHORT).show()
                } else {
                    renewalStatus = 0
                    vManager?.let {
                        (it as? TextView)?.setText(R.string.str_close)
                    }
                    Logger2.d(TAG, "cancelRenewal 结果:" + ret?.message)
                    //同步最新订阅数据
                    val info: SubscribeInfo? = PaySdk.querySubscribeInfo(mCurrentSubPayChanel)
                    info?.let {
                        parseData(it)
                    }
                }
            } finally {
                // Running in finally closes the loading and cancel dialogs after failure or an
                // exception as well as after success.
                dismissLoading()
                mCancelRenewalDialog?.dismiss()
            }
        }
    }

    fun fetchData() {
        //查询订阅数据
        querySubscribeInfo { subscribeInfo, _ ->
            if (subscribeInfo != null) {
                fetchDataSuccess()
                //解析数据
                parseData(subscribeInfo)
            } else {
                //异常情况
                fetchDataFailed()
            }
        }
    }

    abstract fun fetchDataSuccess()

    abstract fun fetchDataFailed()

    fun showLoading() {
        // Removing before reposting makes repeated calls restart the 500 ms delay instead of
        // queueing two shows.
        mHandler.removeCallbacks(loadingRunnable)
        mHandler.postDelayed(loadingRunnable, 500L)
    }

    internal fun showLoadingRunnable() {
        // If createLoadingDialog returns null nothing is shown, and creation is tried again on the
        // next call.
        if (mLoadingDialog == null) {
            createLoadingDialog()?.let {
                mLoadingDialog = it
            }
        }
        mLoadingDialog?.let {
            if (!it.isShowing) {
                it.show()
                loadingShowTimestamp = System.currentTimeMillis()
            }
        }
    }

    fun dismissLoading() {
        // If the runnable has not fired yet, removing it means the dialog never appears.
        mHandler.removeCallbacks(loadingRunnable)
        mLoadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                // Example: shown 400 ms ago gives timeDiff 400, so the dismiss is delayed by 1100
                // ms.
                val timeDiff = System.currentTimeMillis() - loadingShowTimestamp
                if (timeDiff < LOADING_DIALOG_SHOW_MIN_TIME) {
                    // keep the loading dialog visible for at least the minimum time
                    handleDelay(LOADING_DIALOG_SHOW_MIN_TIME - timeDiff) {
                        dialog.dismiss()
                    }
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
