/*
 * Click handler for the text translation page. Non-VIP users are sent to a subscription screen
 * tagged with the source "text_translator". VIP users get the error-message text copied to the
 * clipboard, followed by a toast.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.view.View

import com.base.subscribe.UserManager
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity

class VipCheckClickHandler(private val owner: TextTranslationPage) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!UserManager.isVip()) {
            val context = view.context
            if (UserManager.isVip()) {
                val intent = Intent(context, VipStatusActivity::class.java)
                intent.putExtra("fromSource", "text_translator")
                context.startActivity(intent)
            } else {
                val intent = Intent(context, SubMultiProductsActivity::class.java)
                // A context that is not an Activity has no task to join, so the new-task flag is
                // required for startActivity to succeed.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("fromSource", "text_translator")
                context.startActivity(intent)
            }
        } else {
            // Nothing is copied or shown if the binding, the view or its text is null.
            owner.binding?.errorMessage?.text?.let { text ->
                ClipboardHelper.copyText(view.context, text.toString())
                ToastUtils2.showResourceToast(R.string.text_copied)
            }
        }
    }
}
