/*
 * A fragment that shows the auto-renewal status of a subscription. onCreateView inflates the
 * renewal layout, checks that the required child views exist and wraps them in a WebClientBinding,
 * and onViewCreated attaches ClickHandler2 to renewalText. The first onResume after a view is
 * created launches a single status query, and its result goes to a SubscribeInfoBinder.
 * onDestroyView resets the flags, so the next view loads again. cancelAutoVipRenewal cancels
 * through PaySdk with selectedPosition, shows a toast if that fails and then runs the status query
 * again.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import android.widget.Toast
import com.tools.pay.PaySdk
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BaseActivity : Fragment() {

    companion object {
        const val initialFlag = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: WebClientBinding? = null
    /**
     * Starts at -1 and is passed unchanged to PaySdk.cancelSubscribe.
     */
    var selectedPosition = -1
    private var pendingLoad = true
    private var resumed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_auto_renewal_layout, container, false)

        // findChildViewById returns null when no descendant has the id, so each of the five
        // lookups throws and names the missing resource, which makes a layout mismatch fail when
        // the view is inflated.
        val headerView: LinearLayout? = ViewBindings.findChildViewById(view, R.id.llRenewalRoot)

        if (headerView == null) {
            val missingId = R.id.llRenewalRoot
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        val managerTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_renewal_manager)

        if (managerTextView == null) {
            val missingId = R.id.tv_renewal_manager
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        val tvRenewalPayWay: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_renewal_pay_way)

        if (tvRenewalPayWay == null) {
            val missingId = R.id.tv_renewal_pay_way
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        val renewalPriceTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_renewal_price)

        if (renewalPriceTextView == null) {
            val missingId = R.id.tv_renewal_price
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        val renewalTimeTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_renewal_time)

        if (renewalTimeTextView == null) {
            val missingId = R.id.tv_renewal_time
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        // The cast throws ClassCastException unless the layout's root is a NestedScrollView.
        this.binding = WebClientBinding(
            view as NestedScrollView,
            headerView,
            managerTextView,
            renewalPriceTextView,
            renewalTimeTextView
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.renewalText?.setOnClickListener(ClickHandler2(this))
    }

    override fun onDestroyView() {
        // Both flags go back to their starting values, so a later view waits for the next onResume
        // and then loads once more.
        binding = null
        pendingLoad = true
        resumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This must be set before loadIfVisible, which returns early while it is false.
        resumed = true
        loadIfVisible()
    }

    // Loads the subscription info only once per view, after the fragment is resumed
    private fun loadIfVisible() {
        // Example: the first onResume sees resumed=true and pendingLoad=true, so it loads and
        // clears pendingLoad; an onResume after a pause returns here.
        if (!resumed || !pendingLoad) return
        pendingLoad = false
        val onRes = SubscribeInfoBinder(this)
        // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so a query still
        // running at that point stops.
        lifecycleScope.launch {
            showStatus(onRes)
        }
    }

    /**
     * The renewing subscription that the status query picks goes to [onRes]; when nothing renews,
     * the parameterless query decides what is shown, as the page's loader in the first commit does.
     */
    private suspend fun CoroutineScope.showStatus(onRes: SubscribeInfoBinder) {
        // If collectSubscribeStatus never calls back, the pair stays (null, -1). If it calls back
        // more than once, the last call wins.
        var found: Pair<SubscribeInfo?, Int> = null to -1
        collectSubscribeStatus { info, type -> found = info to type }
        // Example: with no callback, this passes PaySdk.querySubscribeInfo() and -1 to the binder.
        onRes(found.first ?: PaySdk.querySubscribeInfo(), found.second)
    }

    /**
     * Cancels the auto renewal on the pay channel the status query found, then shows the status
     * again.
     */
    fun cancelAutoVipRenewal() {
        lifecycleScope.launch {
            // A null result and a false isSuccess() both count as failure.
            if (PaySdk.cancelSubscribe(selectedPosition)?.isSuccess() != true) {
                Toast.makeText(context, getString(R.string.str_renewal_cancel_failed), Toast.LENGTH_SHORT).show()
            }
            // The status is shown again whether or not the cancel worked. Inside launch, this is
            // the CoroutineScope, so the fragment needs the labelled this.
            showStatus(SubscribeInfoBinder(this@BaseActivity))
        }
    }
}
