package com.raltevo.simple

import android.view.View

object CopyTextClickLambda : (View) -> Unit {

    override fun invoke(v: View) {
        // A type of -1 selects the history entry. Any other value selects the collected
        // entry, and content may be null if that bean is absent.
        val content = if (CollectResultCache.type == -1) {
            CollectResultCache.historyBean?.dstContent
        } else {
            CollectResultCache.collectBean?.dstContent
        }
        ClipboardHelper.copy(v.context, content)
        ToastUtils2.showResourceToast(R.string.str_clip_detail_share_success)
    }
}
