/*
 * Returns the text-translation collect DAO from AppDatabase.getDatabase, using AppContextHolder4's
 * context, on every call.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.dao.TextTransCollectDao

object TextTransCollectDaoProvider : Function0<TextTransCollectDao> {
  override fun invoke(): TextTransCollectDao {
    return AppDatabase.Companion.getDatabase(AppContextHolder4.context).textTransCollectDao()
  }
}
