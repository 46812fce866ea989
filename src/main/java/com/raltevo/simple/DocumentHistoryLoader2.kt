package com.raltevo.simple

import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity

/**
 * 文档历史记录加载和更新方法
 * 用于更新文档翻译历史记录活动中的数据显示
 */
suspend fun DocumentHistoryLoader2(it: List<DocumentTransHistoryBean>, activity: DocumentTranslationHistoryActivity) {
    // 结束刷新布局的加载状态
    activity.binding?.refreshLayout?.finishLoadMore()
    // 根据本次数据是否满一页，设置刷新布局的状态
    activity.binding?.refreshLayout?.setEnableLoadMore(
        it.size == 10
    )
    // 更新适配器中的数据，通知UI刷新列表显示
    activity.adapter?.setItems(it)
}
