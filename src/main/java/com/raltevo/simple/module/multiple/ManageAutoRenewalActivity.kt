/*
 * Lets the user see and manage auto-renewing subscriptions. On start it checks billing support,
 * and if billing is unavailable it shows a toast and hides both the error and content views.
 * Otherwise it shows a loading dialog and launches a product-details load. The request, success
 * and error callbacks are bundled into one FlowConfig, which is passed to both the request wrapper
 * and the result dispatcher. The load runs in lifecycleScope, so it is cancelled when the activity
 * is destroyed.
 */
package com.raltevo.simple.module.multiple

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.AppContextHolder4
import com.raltevo.simple.AutoRenewalVisibilityAction
import com.raltevo.simple.BackClickHandler2
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BillingUtils
import com.raltevo.simple.ConfigHolder
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.FlowConfig
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.ManageAutoRenewalErrorHandler
import com.raltevo.simple.ManageClickHandler
import com.raltevo.simple.ManageRenewalBinding
import com.raltevo.simple.R
import com.raltevo.simple.RenewalDataLoader
import com.raltevo.simple.RenewalPresenter
import com.raltevo.simple.RenewalToggleHandler
import com.raltevo.simple.RequestWrapper
import com.raltevo.simple.ResultDispatchCoroutine
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.TopInsetsListener
import com.raltevo.simple.clickWithDebounce
import kotlin.Lazy

class ManageAutoRenewalActivity : BaseBindingActivity<ManageRenewalBinding>(R.layout.activity_manage_auto_renewal) {

    /**
     * This is held as a Lazy object rather than a delegate, so callers must read .value; the
     * presenter and its RenewalToggleHandler block are only built on first access.
     */
    private val billingPresenter: Lazy<RenewalPresenter> = lazy {
        val presenter = RenewalPresenter()
        presenter.block = RenewalToggleHandler(this)
        presenter
    }
    /**
     * Created once on first access, so every show and hide acts on the same dialog.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetsListener(it, 2)) }
        binding?.backButton?.let { v -> v.clickWithDebounce(onClick = BackClickHandler2(this)) }
        binding?.manageText?.let { v -> v.clickWithDebounce(onClick = ManageClickHandler(this)) }
        // Support is checked against the context from AppContextHolder4, not the activity.
        if (!BillingUtils.isSupported(AppContextHolder4.context)) {
            ToastUtils2.showResourceToast(com.module.common.R.string.billing_not_supported)
            // Hide both views
            binding?.errorView?.setVisibility(8)
            binding?.contentView?.setVisibility(View.GONE)
        } else {
            // Show loading dialog
            if (!loadingDialog.isShowing()) {
                loadingDialog.show()
            }
            // Load subscriptions; the same config serves the error handler and the request
            val flowConfig = FlowConfig<com.android.billingclient.api.ProductDetailsResult, Unit>().also {
                it.request = RenewalDataLoader(this, null)
                it.onSuccess = AutoRenewalVisibilityAction(this)
                it.onError = ManageAutoRenewalErrorHandler(this)
            }
            // The same flowConfig goes to both the request side and the dispatch side, so the
            // success and error callbacks set above are the ones that receive the result.
            CoroutineLauncher.launch(lifecycleScope, RequestWrapper(ConfigHolder.Key, flowConfig), 0, ResultDispatchCoroutine(MainDispatcher.dispatcher, flowConfig, null), 2, null)
        }
    }
}
