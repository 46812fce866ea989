/*
 * Defines the Room database that keeps voice, text, collected text and document translation
 * records in one file named translate_database. Callers get the single shared instance from
 * getDatabase and reach each table only through the four DAO accessors, which Room implements in
 * generated code. The schema is at version 2. Opening a file still at version 1 runs
 * MIGRATION_1_2, which creates the three tables added in version 2 and does not touch the voice
 * table.
 */
package com.raltevo.simple.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.database.dao.DocumentTransHistoryDao
import com.raltevo.simple.database.dao.TextTransCollectDao
import com.raltevo.simple.database.dao.TextTransHistoryDao
import com.raltevo.simple.database.dao.VoiceTransDao

@Database(
    entities = [
        VoiceTransBean::class,
        TextTransHistoryBean::class,
        TextTransCollectBean::class,
        DocumentTransHistoryBean::class
    ], version = 2
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * 语音翻译记录
     */
    abstract fun voiceTransDao(): VoiceTransDao

    /**
     * 文本翻译记录
     */
    abstract fun textTransHistoryDao(): TextTransHistoryDao

    /**
     * 文本翻译收藏记录
     */
    abstract fun textTransCollectDao(): TextTransCollectDao

    /**
     * 文档翻译记录
     */
    abstract fun documentTransHistoryDao(): DocumentTransHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * This uses double-checked locking. The unlocked read returns at once after the first
         * build. The second null check inside synchronized stops two threads that both saw null
         * from each building a database. applicationContext is passed so the singleton holds no
         * Activity. allowMainThreadQueries lets DAO calls run on the UI thread without Room
         * throwing.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "translate_database"
                )
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }

        /**
         * 版本1升级到2：创建文本翻译记录、文本翻译收藏和文档翻译记录表
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Room runs this once, in a transaction, when the file reports version 1. IF NOT
            // EXISTS lets a statement pass when the table is already present. Column names, types
            // and NOT NULL flags must match the entity classes exactly, because Room checks the
            // schema after migrating and throws on any difference.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `text_trans_history_table` " +
                            "(" +
                            "`history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`src_code` TEXT, " +
                            "`dst_code` TEXT, " +
                            "`src_content` TEXT, " +
                            "`dst_content` TEXT," +
                            "`timestamp` INTEGER NOT NULL" +
                            ")"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `text_trans_collect_table` " +
                            "(" +
                            "`collect_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`src_code` TEXT, " +
                            "`dst_code` TEXT, " +
                            "`src_content` TEXT, " +
                            "`dst_content` TEXT," +
                            "`history_id` INTEGER," +
                            "`timestamp` INTEGER NOT NULL" +
                            ")"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `document_trans_history_table` " +
                            "(" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`src_code` TEXT, " +
                            "`dst_code` TEXT, " +
                            "`src_content` TEXT, " +
                            "`dst_content` TEXT," +
                            "`dst_download_url` TEXT, " +
                            "`filename` TEXT," +
                            "`dst_filename` TEXT, " +
                            "`timestamp` INTEGER NOT NULL" +
                            ")"
                )
            }
        }
    }
}
