/*
 * Click handler that opens the document translation history screen from the fragment's context.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity

class OpenHistoryClickLambda(
    private val receiver: DocumentTransFragment
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // 启动文件翻译历史
        receiver.context?.let {
            it.startActivity(Intent(it, DocumentTranslationHistoryActivity::class.java))
        }
    }
}
