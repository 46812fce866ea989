/*
 * Maps one row of document_trans_history_table. A row holds the language codes, the source and
 * translated content, the download URL and filenames, a generated id and a creation timestamp.
 * Equality and hashing are written by hand.
 */
package com.raltevo.simple.database.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 文档翻译记录表
 */
@Keep
@Entity(tableName = "document_trans_history_table")
class DocumentTransHistoryBean(
    @ColumnInfo(name = "src_code") val srcCode: String?,
    @ColumnInfo(name = "dst_code") val dstCode: String?,
    @ColumnInfo(name = "src_content") val srcContent: String?,
    @ColumnInfo(name = "dst_content") val dstContent: String?,
    @ColumnInfo(name = "dst_download_url") val dstDownloadUrl: String?,
    @ColumnInfo(name = "filename") val filename: String?,
    @ColumnInfo(name = "dst_filename") val dst_filename: String?
) {

    /**
     * A new object keeps 0 here, so on insert Room lets SQLite assign the next AUTOINCREMENT
     * value.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0

    /**
     * New objects get their construction time here. For rows read back, Room overwrites it with
     * the stored value.
     */
    @ColumnInfo(name = "timestamp")
    var timestamp = System.currentTimeMillis()

    /**
     * Compares srcCode, dstCode, srcContent, dstContent, dstDownloadUrl, filename and timestamp.
     * id is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DocumentTransHistoryBean

        if (srcCode != other.srcCode) return false
        if (dstCode != other.dstCode) return false
        if (srcContent != other.srcContent) return false
        if (dstContent != other.dstContent) return false
        if (dstDownloadUrl != other.dstDownloadUrl) return false
        if (filename != other.filename) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Folds the same fields as equals with the multiplier 31, counting null as 0, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = srcCode?.hashCode() ?: 0
        result = 31 * result + (dstCode?.hashCode() ?: 0)
        result = 31 * result + (srcContent?.hashCode() ?: 0)
        result = 31 * result + (dstContent?.hashCode() ?: 0)
        result = 31 * result + (dstDownloadUrl?.hashCode() ?: 0)
        result = 31 * result + (filename?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()

        return result
    }
}
