/*
 * Hosts a SingleProductFragment and passes the intent extras on as its arguments. The back press
 * closes the screen only after the fragment reports isAgreed as true.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import com.base.subscribe.databinding.ActivitySingleProductBinding
import com.raltevo.simple.SingleProductFragment
import com.raltevo.simple.StatusBarUtil

class SingleProductActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, either to the restored fragment or to a new one, before onBackPressed
     * can read it.
     */
    private lateinit var mFragment: SingleProductFragment
    private lateinit var binding: ActivitySingleProductBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(window, true)

        binding = ActivitySingleProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val source = intent?.getStringExtra("source")
        val args = intent.extras

        // After recreation the framework has already restored the fragment, so reusing it keeps
        // mFragment pointing at the visible instance instead of an unattached new one.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SingleProductFragment
        mFragment = restored ?: SingleProductFragment().apply {
            args?.let { arguments = it }
        }

        if (restored == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, mFragment).commit()
    }

    /**
     * When isAgreed is false or null, the press is swallowed and the screen stays open.
     */
    override fun onBackPressed() {
        // 不调用 super，只有 fragment 允许时才关闭页面
        if (mFragment.isAgreed == true) {
            // requireActivity returns this activity while the fragment is attached and throws if
            // it is not.
            mFragment.requireActivity().finish()
        }
    }
}
