/*
 * isOpenSafe returns false for any database, and execSql throws UnsupportedOperationException on
 * every call.
 */
package com.raltevo.simple;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteCompat {
  public static boolean isOpenSafe(SupportSQLiteDatabase db) {
    return false;
  }

  public static void execSql(SupportSQLiteDatabase db, String sql, Object[] args) {
    throw new UnsupportedOperationException();
  }
}
