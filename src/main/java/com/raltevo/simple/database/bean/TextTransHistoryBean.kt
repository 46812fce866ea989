package com.raltevo.simple.database.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 文本翻译记录表
 */
@Keep
@Entity(tableName = "text_trans_history_table")
data class TextTransHistoryBean(
    @ColumnInfo(name = "src_code") val srcCode: String?,
    @ColumnInfo(name = "dst_code") val dstCode: String?,
    @ColumnInfo(name = "src_content") val srcContent: String?,
    @ColumnInfo(name = "dst_content") val dstContent: String?
) {

    /**
     * Left at 0 so Room assigns the id on insert; favourites refer to it through history_id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "history_id")
    var historyId: Long = 0

    /**
     * Set when the object is built; copy keeps this default rather than the source value.
     */
    @ColumnInfo(name = "timestamp")
    var timestamp = System.currentTimeMillis()

    /**
     * Playback state for the UI only; not stored, and not part of equals.
     */
    @Ignore
    var isPlaying: Boolean = false

    @Ignore
    var isDowning: Boolean = false

    @Ignore
    var isPendPlay: Boolean = false
}
