/*
 * Clickable text span that opens the privacy policy in the in-app web page screen, passing its
 * title and address from string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.raltevo.simple.module.setting.WebClientActivity

class PolicyLinkSpan2(s: String, private val textView: AppCompatTextView) : ColorClickableSpan(s) {
    override fun onClick(view: View) {
        // Nothing happens if the text view has no context.
        textView.context?.let { context ->
            val bundle = Bundle()
            bundle.putString("title", context.getString(R.string.about_privacy_policy))
            bundle.putString("url", context.getString(R.string.policy_link))
            WebClientActivity.start(context, bundle)
        }
    }
}
