/*
 * Hosts a single product fragment in fragment_container and picks it by VIP status. VIP users get
 * SubFeatureFragment, and everyone else gets MultProductFragment with an empty product list, pay
 * channels 0 and 1, and a MultProductCallback. Both receive the "source" extra, or an empty string
 * when it is absent.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.raltevo.simple.MultProductFragment
import com.raltevo.simple.StatusBarUtils
import com.base.subscribe.databinding.ActivityMultProductBinding

class MultProductActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityMultProductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setSystemBarsTransparent(window)
        viewBinding = ActivityMultProductBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val fragment = if (UserManager.isVip()) {
            SubFeatureFragment.newInstance(intent.extras?.getString("source") ?: "")
        } else {
            MultProductFragment.newInstance(
                intent.extras?.getString("source") ?: "",
                arrayListOf(),
                PayChanelConfig(listOf(0, 1)),
                MultProductCallback()
            )
        }
        // Adding only when savedInstanceState is null stops a second copy being stacked on the
        // fragment the framework restores after recreation.
        if (fragment != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
