/*
 * Returns the favorites DAO from the app database, opening the database through the resource
 * context.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.dao.TextTransCollectDao

internal object CollectDaoProvider : () -> TextTransCollectDao {
    override fun invoke(): TextTransCollectDao =
        AppDatabase.getDatabase(ResourceUtils.getContext()).textTransCollectDao()
}
