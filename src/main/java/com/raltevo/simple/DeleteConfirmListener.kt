/*
 * Click listener that launches a coroutine to delete one item, either from the collection fragment
 * or from the translation history screen. Each constructor fixes the owner, the list position and
 * the bean. onClick picks the matching delete task and launches it in that owner's lifecycleScope,
 * so the work is cancelled along with the owner's lifecycle.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.collect.DeleteCollectItemLambda
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.history.DeleteHistoryItemTask
import com.raltevo.simple.module.history.TextTranslationHistoryActivity

class DeleteConfirmListener : View.OnClickListener {
    /**
     * 0 means a collection item and 1 a history item. onClick casts owner and bean back to the
     * matching types from this value alone, so the two must always be set together by one
     * constructor.
     */
    val type: Int
    val owner: Any
    val position: Int
    val bean: Any

    constructor(owner: HomeCollectFragment, position: Int, bean: TextTransCollectBean) {
        this.type = 0
        this.owner = owner
        this.position = position
        this.bean = bean
    }

    constructor(owner: TextTranslationHistoryActivity, position: Int, bean: TextTransHistoryBean) {
        this.type = 1
        this.owner = owner
        this.position = position
        this.bean = bean
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> CoroutineLauncher.launch(
                (owner as HomeCollectFragment).lifecycleScope,
                block = DeleteCollectItemLambda(position, owner, bean as TextTransCollectBean)
            )

            else -> CoroutineLauncher.launch(
                (owner as TextTranslationHistoryActivity).lifecycleScope,
                block = DeleteHistoryItemTask(position, owner, bean as TextTransHistoryBean)
            )
        }
    }
}
