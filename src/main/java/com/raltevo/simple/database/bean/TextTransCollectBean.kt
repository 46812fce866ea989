/*
 * Maps one collected text translation, which can point through historyId to the history row it
 * came from. Besides the primary constructor Room uses, two @Ignore constructors build it from
 * loose fields or from a TextTransHistoryBean.
 */
package com.raltevo.simple.database.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 文本翻译收藏表
 */
@Keep
@Entity(tableName = "text_trans_collect_table")
data class TextTransCollectBean(
    @ColumnInfo(name = "src_code") val srcCode: String?,
    @ColumnInfo(name = "dst_code") val dstCode: String?,
    @ColumnInfo(name = "src_content") val srcContent: String?,
    @ColumnInfo(name = "dst_content") val dstContent: String?,
) {

    /**
     * This, timestamp and historyId are declared in the body, so the data class equals, hashCode
     * and copy leave them out and use only the four constructor fields.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "collect_id")
    var collectId: Long = 0

    @ColumnInfo(name = "timestamp")
    var timestamp = System.currentTimeMillis()

    @ColumnInfo(name = "history_id")
    var historyId: Long? = null

    @Ignore
    var isPlaying: Boolean = false

    @Ignore
    var isDowning: Boolean = false

    @Ignore
    var isPendPlay: Boolean = false

    @Ignore
    constructor(
        src_code: String?, dst_code: String?,
        src_content: String?, dst_content: String?, history_id: Long?
    ) : this(src_code, dst_code, src_content, dst_content) {
        historyId = history_id
    }

    /**
     * Copies the content and historyId from a history record. The timestamp is new rather than
     * copied. A null bean gives all-null fields and a null historyId.
     */
    @Ignore
    constructor(bean: TextTransHistoryBean?) : this(
        bean?.srcCode,
        bean?.dstCode,
        bean?.srcContent,
        bean?.dstContent,
        bean?.historyId
    )
}
