package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.bean.TextTransHistoryBean

/**
 * 进入收藏 / 历史详情页前暂存所选条目。type 为 -1 表示历史记录（historyBean），
 * 其余值表示收藏（collectBean）。
 */
object CollectResultCache {
    /**
     * All three fields are global and stay set until the next selection overwrites them.
     */
    @JvmStatic
    var type: Int = 0

    @JvmStatic
    var historyBean: TextTransHistoryBean? = null

    @JvmStatic
    var collectBean: TextTransCollectBean? = null
}
