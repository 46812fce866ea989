/*
 * Gives one shared text-history DAO that is built on first use, along with count-based and
 * recent-ten queries over it.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.database.dao.TextTransHistoryDao

object TextHistoryRepo{
    val daoLazy = lazy {
        // appContext must be set before the first access, or the !! throws.
        AppDatabase.getDatabase(ResourceUtils.appContext!!).textTransHistoryDao()
    }
    fun getDao(): TextTransHistoryDao = daoLazy.value

    /**
     * This is true only when at least one record is stored.
     */
    fun hasHistory(): Boolean = getDao().count()>0

    fun getRecentTen(): List<TextTransHistoryBean>{
        return getDao().getRecentTenHistory()
    }
}
