/*
 * Serves as the base for subscription dialogs that only appear when an exit offer product can be
 * found among the skus a subclass puts in skuList. A pay click checks the network, reports it and
 * tells the callback. Then it either pays at once or, when forced login is on and the user is not
 * logged in, saves the product and channel and opens the login page. The login result then resumes
 * that payment. PaySdk results go to PurchaseSkuHandler and PayFailureCallback, which report back
 * through callback. Subclasses supply the scene id and channel config used for the product lookup.
 */
package com.base.subscribe.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.Logger2
import com.raltevo.simple.CommonUtils
import com.raltevo.simple.PurchaseSkuHandler
import com.raltevo.simple.ReportManager
import com.raltevo.simple.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseSubDialog : DialogFragment() {


    companion object {
        /**
         * Starting value of payChannel before any pay click sets one.
         */
        const val DEFAULT_FLAG = 0x00
    }

    /**
     * Runs onFirst when already logged in. Otherwise it runs onSecond if callback.onLogin()
     * returns true, or opens the login page when it does not (including when callback is null).
     */
    fun checkLogin(onFirst: (() -> Unit)? = null, onSecond: (() -> Unit)? = null) {
        lifecycleScope.launch {
            // With no init listener, none of the three branches runs.
            val isLogin = SubInitManager.getInitListener()?.isLogin() ?: return@launch
            if (isLogin) {
                onFirst?.invoke()
            } else if (callback?.onLogin() != true) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, ALiLoginActivity::class.java)
                        loginLauncher?.launch(intent)
                    }
                }
            } else {
                onSecond?.invoke()
            }
        }
    }


    /**
     * Registered in onCreateView and unregistered in onDestroyView, so a login launch only works
     * while the view exists.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    var callback: SubDialogCallback? = null
    protected val skuList = mutableListOf<Sku>()
    var exitProduct: ProductEntity? = null
    /**
     * Holds the channel of a payment waiting on login, read back when the login result arrives.
     */
    internal var payChannel = DEFAULT_FLAG
    internal var pendingProduct: ProductEntity? = null


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing entirely when no exit product is found, for example when skuList is empty.
        if (findExitProduct() != null) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (findExitProduct() != null) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 instead of a back stack id when the dialog is not shown.
        return if (findExitProduct() != null) {
            super.show(transaction, tag)
        } else {
            -1
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.debug("BaseSubDialog", "onCreateDialog")
        val dialog = ComponentDialog(requireContext(), R.style.DialogFragment)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.run {
            // 更改背景色透明度
            setDimAmount(0f)
            //设置居中显示
            setGravity(Gravity.CENTER)
           StatusBarUtils.setSystemBarsTransparent(this)
        }
        // Reports the show event each time a dialog is created, not once per fragment.
        ReportManager.report("pay_show")

        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = arguments?.getString("source")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // On return from the login page, the saved payment proceeds only if the user is now
            // logged in. pendingProduct is cleared either way, so a later login result cannot
            // replay an old purchase.
            val product = pendingProduct
            if (product != null && SubInitManager.getInitListener()?.isLogin() == true) {
                doPay(product, payChannel)
            }
            pendingProduct = null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        loginLauncher?.unregister()
    }


    /**
     * 获取场景id
     */
    abstract fun getSceneId(): String

    abstract fun payChanelConfig(): PayChanelConfig

    fun findExitProduct(): ProductEntity? {
        // Recomputed on every call and cached in exitProduct. An empty skuList gives null without
        // calling SkuDataHolder.
        exitProduct = if (skuList.isEmpty()) null
        else SkuDataHolder.findExitDialogSku(getSceneId(), skuList, payChanelConfig())
        Logger2.log("BaseSubDialog", "挽留商品exitProduct:$exitProduct")
        return exitProduct
    }

    fun handlePayClick(product: ProductEntity?, payChannel: Int) {
        // Without a network the click is not reported and the callback is not told.
        if (!CommonUtils.singleton.networkAvailable) {
            Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        ReportManager.report("pay_click")
        callback?.clickPay(product)
        // A null product still reaches callback.clickPay, but stops before any payment.
        product ?: return
        // Pays directly unless forced login is on and the user is not logged in. A missing init
        // listener counts as not logged in.
        if (!SubInitManager.isForceLoginPay() || SubInitManager.getInitListener()?.isLogin() == true) {
            doPay(product, payChannel)
        } else {
            pendingProduct = product
            this.payChannel = payChannel
            // 仅当回调存在且未自行处理登录时才打开登录页
            if (callback?.onLogin() == false) {
                context?.let {
                    val intent = Intent(it, ALiLoginActivity::class.java)
                    loginLauncher?.launch(intent)
                }
            }
        }
    }


    fun doPay(product: ProductEntity, payChannel: Int) {
        // Stops silently when the product has no sku for this channel or the fragment is detached
        // from its activity.
        val sku = product.getPaySku(payChannel) ?: return
        val activity = activity ?: return
        PaySdk.pay(
            activity, sku,
            onComplete = PurchaseSkuHandler(payChannel, product, this),
            onError = PayFailureCallback(payChannel, product, this)
        )
    }


    @Keep
    interface SubDialogCallback {
        fun clickClose()
        fun clickPay(product: ProductEntity?)
        fun paySuccess(product: ProductEntity?)
        fun payFailed(product: ProductEntity?, code: Int, msg: String?)
        fun loginSuccess(user: UserInfo?)
        fun onLogin(): Boolean
        fun onDismiss()
    }
}
