/*
 * Hosts a subscription-plan screen and picks one of two fragments from a remote config entry.
 * FLAG_SECURE blocks screenshots and screen recording of the window. The "fromSource" extra is
 * forwarded only to MultiProductsFragment.
 */
package com.raltevo.simple.module.multiple.sub

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.MultiProductsFragment
import com.raltevo.simple.SubscribePlanFragment
import com.raltevo.simple.R
import com.raltevo.simple.RemoteConfig
import com.raltevo.simple.SubMultiProductsBinding

class SubMultiProductsActivity : BaseBindingActivity<SubMultiProductsBinding>(R.layout.activity_sub_multi_productes_layout) {

    private var source: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // A missing extra becomes an empty string, so source is never null.
        source = intent.getStringExtra("fromSource") ?: ""
        // Load Plan2 or Plan1 based on remote config
        val fragment: Fragment = if ("PLAN2".contentEquals(RemoteConfig.planCodes["UKNDILARZM"], true)) {
            SubscribePlanFragment() // Plan2 fragment
        } else {
            val arguments = Bundle()
            arguments.putString("fragmentFromSource", source)
            MultiProductsFragment().also { it.arguments = arguments } // Plan1 fragment with source
        }
        // After recreation the fragment manager restores the earlier fragment, so adding only on
        // first creation avoids a duplicate; in that case the fragment built above is discarded.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
