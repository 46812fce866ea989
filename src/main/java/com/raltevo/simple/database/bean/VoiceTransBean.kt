/*
 * Maps one voice translation entry. Room stores isLeft as 0 or 1, and it defaults to true.
 */
package com.raltevo.simple.database.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 语音翻译历史单元
 */
@Keep
@Entity(tableName = "voice_trans_table")
data class VoiceTransBean(
    @PrimaryKey(autoGenerate = true) val id : Long = 0,
    @ColumnInfo(name = "src_code") val srcCode: String?,
    @ColumnInfo(name = "dst_code") val dstCode: String?,
    @ColumnInfo(name = "src_content") val srcContent: String?,
    @ColumnInfo(name = "dst_content") val dstContent: String?,
    @ColumnInfo(name = "is_left") val isLeft: Boolean = true
) {

    @Ignore
    var isPlaying: Boolean = false

    @Ignore
    var isDowning: Boolean = false

    @Ignore
    var isPendPlay: Boolean = false
}
