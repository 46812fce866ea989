/*
 * Returns the text-history DAO from the app database, opening the database through the resource
 * context.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.dao.TextTransHistoryDao

internal object HistoryDaoProvider : () -> TextTransHistoryDao {
    override fun invoke(): TextTransHistoryDao =
        AppDatabase.getDatabase(ResourceUtils.getContext()).textTransHistoryDao()
}
