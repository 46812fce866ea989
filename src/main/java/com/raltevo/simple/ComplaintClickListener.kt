/*
 * Click handler that opens the complaint screen from the about fragment's host activity.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View

import com.raltevo.simple.module.complaint.ComplaintActivity

class ComplaintClickListener2(private val fragment: AboutFragment):(View)->Unit{
    override fun invoke(view: View) {
        fragment.run {
            // Skips the click when the fragment is detached.
            if (context != null) {
                requireActivity()?.let { it.startActivity(Intent(it, ComplaintActivity::class.java)) }
            }
        }
    }

}
