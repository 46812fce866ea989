/*
 * Fills in the renewal page with a fixed layout, no loading dialog and the default cancel-renewal
 * dialog, and ignores fetch results.
 */
package com.base.subscribe.template

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog
import com.base.subscribe.base.SubBaseRenewalFragment

open class SubDefaultRenewalFragment : SubBaseRenewalFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.template_fragment_sub_renewal, container, false)
    }

    override fun fetchDataSuccess() {

    }

    override fun fetchDataFailed() {

    }

    /**
     * The nullable return type allows null, so this page supplies no loading dialog.
     */
    override fun createLoadingDialog(): Dialog? {
        return null
    }

    override fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog {
        // requireContext throws when the fragment is not attached, so this must run only while it
        // is attached.
        return SubDefaultCancelRenewalDialog(requireContext())
    }

}
