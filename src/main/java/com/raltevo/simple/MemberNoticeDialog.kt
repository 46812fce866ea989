/*
 * Dialog showing a member notice whose title part is a tappable link; the confirm and close
 * buttons each dismiss it through a debounced click.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class MemberNoticeDialog(
    private val ctx: Context, val mListener: () -> Unit
) : BaseDialog(
    ctx, R.style.CustomDialogStyle
) {

    private var binding: DialogMemberNoticeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.dialog_member_notice, null)
        binding = DialogMemberNoticeBinding.bind(view)
        // If binding is null, the inflated view is still set as content.
        setContentView(binding?.root ?: view)

        val accountKno = context.getString(R.string.ts_notice_to_members);
        val notice = context.getString(R.string.str_member_notification_info, accountKno)
        val spanStr = SpannableString(notice)
        // The title is located inside the formatted notice so the span covers only its characters;
        // at index 12 with length 7, the span runs from 12 to 19.
        val indexTermService = notice.indexOf(accountKno)
        spanStr.setSpan(
            VipNoticesClickListener(this), indexTermService, indexTermService + accountKno.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvNotice?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        binding?.tvNotice?.text = spanStr
        // Without this movement method, the span's click would not fire.
        binding?.tvNotice?.movementMethod = LinkMovementMethod.getInstance()

        binding?.tvConfirm?.let {
            ViewClickUtils.debounceClick(
                it, action = DialogDismissClick(
                this
            )
            )
        }
        binding?.ivClose?.let { ViewClickUtils.debounceClick(it, action = DismissDialogAction(this)) }

        // Adds bottom padding of 20 dp, converted to pixels, to the window's decor view.
        window?.decorView?.setPadding(0, 0, 0, ScreenUtils.dp2px(20f))
    }
}
