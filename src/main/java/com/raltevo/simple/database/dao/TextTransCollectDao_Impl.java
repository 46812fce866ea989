/*
 * Implements TextTransCollectDao on a Room database for text_trans_collect_table. Each row holds
 * source and destination codes and contents, a collect id, an optional history id and a timestamp.
 * The constructor builds one insertion adapter, one deletion adapter and three shared delete
 * statements, all tied to the same RoomDatabase. Each write method runs inside its own
 * transaction. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the cursor and
 * rebuilds each TextTransCollectBean from the four text columns, then sets the remaining fields
 * through setters. Cursor and query are released in finally blocks.
 */
package com.raltevo.simple.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.simple.database.bean.TextTransCollectBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextTransCollectDao_Impl implements TextTransCollectDao {
  // Shared database handle; every adapter and shared statement below is created against it, and
  // each method opens its transaction or query through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextTransCollectBean> __insertionAdapterOfTextTransCollectBean;

  private final EntityDeletionOrUpdateAdapter<TextTransCollectBean> __deletionAdapterOfTextTransCollectBean;

  // Shared statements cache one compiled statement each: acquire hands it out and release returns
  // it, and each caller releases in a finally block so the statement goes back even when execution
  // throws.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCollectId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHistoryId;

  public TextTransCollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextTransCollectBean = new EntityInsertionAdapter<TextTransCollectBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound collect id of 0 into NULL, so a bean whose id is still 0 never
        // writes 0 as the key. Any other id is inserted as given, and OR REPLACE first removes an
        // existing row that conflicts with it, so re-inserting a bean with a known id overwrites
        // that row.
        return "INSERT OR REPLACE INTO `text_trans_collect_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`collect_id`,`history_id`,`timestamp`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextTransCollectBean value) {
        if (value.getSrcCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSrcCode());
        }
        if (value.getDstCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDstCode());
        }
        if (value.getSrcContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSrcContent());
        }
        if (value.getDstContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDstContent());
        }
        // Bound as a plain long; an unset id of 0 is mapped to NULL by the nullif in the query,
        // not here.
        stmt.bindLong(5, value.getCollectId());
        if (value.getHistoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHistoryId());
        }
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfTextTransCollectBean = new EntityDeletionOrUpdateAdapter<TextTransCollectBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on collect_id alone, so every other field of the bean passed to delete is
        // ignored.
        return "DELETE FROM `text_trans_collect_table` WHERE `collect_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextTransCollectBean value) {
        stmt.bindLong(1, value.getCollectId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM text_trans_collect_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCollectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM text_trans_collect_table where collect_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM text_trans_collect_table where history_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TextTransCollectBean textTransCollectBean) {
    // Fails fast when a suspending transaction is open that this blocking call would conflict
    // with; each method checks this before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId executes the INSERT and returns the rowid SQLite reports for the new
      // row.
      long _result = __insertionAdapterOfTextTransCollectBean.insertAndReturnId(textTransCollectBean);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TextTransCollectBean textTransCollectBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's collect id and runs the DELETE. The affected-row count is
      // discarded, so deleting a bean with no matching row does nothing and raises no error.
      __deletionAdapterOfTextTransCollectBean.handle(textTransCollectBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, so the statement returns
    // to the pool whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table; the statement has no placeholders, so nothing is bound.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByCollectId(long collectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCollectId.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens; position 1 is the only placeholder in the collect-id
    // delete.
    _stmt.bindLong(_argIndex, collectId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCollectId.release(_stmt);
    }
  }

  @Override
  public void deleteByHistoryId(long historyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHistoryId.acquire();
    int _argIndex = 1;
    // Deletes every row whose history_id equals the argument; rows with a NULL history_id never
    // match.
    _stmt.bindLong(_argIndex, historyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByHistoryId.release(_stmt);
    }
  }

  @Override
  public List<TextTransCollectBean> getCollectByPage(int page) {
    // Pages start at 1 and hold 10 rows, newest collect id first. For example, page 1 gives offset
    // 0 (rows 1 to 10) and page 3 gives offset (3-1)*10 = 20 (rows 21 to 30). A page below 1 gives
    // a negative offset, which SQLite treats as zero, so it returns the first page.
    final String _sql = "SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10 OFFSET (?-1)*10";
    // Acquires a pooled query sized for one argument; it is released in finally after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so this method
    // owns the cursor and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * the column order depends on the table, so each index is looked up by name. A
      // column missing from the result throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_id");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // getCount only presizes the list; when no row matches, an empty list is returned, never
      // null.
      final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTransCollectBean _item;
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(_cursorIndexOfDstCode)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(_cursorIndexOfDstCode);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(_cursorIndexOfSrcContent)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(_cursorIndexOfSrcContent);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(_cursorIndexOfDstContent)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(_cursorIndexOfDstContent);
        }
        // The constructor takes only the four text fields; collect id, history id and timestamp
        // are set through setters right after.
        _item = new TextTransCollectBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpCollectId;
        _tmpCollectId = _cursor.getLong(_cursorIndexOfCollectId);
        _item.setCollectId(_tmpCollectId);
        // history_id is the only numeric column checked for NULL, so a row without a history link
        // comes back with a null Long rather than 0.
        final Long _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        }
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTransCollectBean> getRecentTenCollect() {
    // Same ordering as getAll but capped at 10 rows, which is the same result as page 1 of
    // getCollectByPage.
    final String _sql = "SELECT `text_trans_collect_table`.`src_code` AS `src_code`, `text_trans_collect_table`.`dst_code` AS `dst_code`, `text_trans_collect_table`.`src_content` AS `src_content`, `text_trans_collect_table`.`dst_content` AS `dst_content`, `text_trans_collect_table`.`collect_id` AS `collect_id`, `text_trans_collect_table`.`history_id` AS `history_id`, `text_trans_collect_table`.`timestamp` AS `timestamp` FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10";
    // The query has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit projection above
      final int _cursorIndexOfSrcCode = 0;
      final int _cursorIndexOfDstCode = 1;
      final int _cursorIndexOfSrcContent = 2;
      final int _cursorIndexOfDstContent = 3;
      final int _cursorIndexOfCollectId = 4;
      final int _cursorIndexOfHistoryId = 5;
      final int _cursorIndexOfTimestamp = 6;
      final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTransCollectBean _item;
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(_cursorIndexOfDstCode)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(_cursorIndexOfDstCode);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(_cursorIndexOfSrcContent)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(_cursorIndexOfSrcContent);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(_cursorIndexOfDstContent)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(_cursorIndexOfDstContent);
        }
        _item = new TextTransCollectBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpCollectId;
        _tmpCollectId = _cursor.getLong(_cursorIndexOfCollectId);
        _item.setCollectId(_tmpCollectId);
        final Long _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        }
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTransCollectBean> getAll() {
    // Returns every row, newest collect id first, loading the whole table into the returned list
    // at once.
    final String _sql = "SELECT `text_trans_collect_table`.`src_code` AS `src_code`, `text_trans_collect_table`.`dst_code` AS `dst_code`, `text_trans_collect_table`.`src_content` AS `src_content`, `text_trans_collect_table`.`dst_content` AS `dst_content`, `text_trans_collect_table`.`collect_id` AS `collect_id`, `text_trans_collect_table`.`history_id` AS `history_id`, `text_trans_collect_table`.`timestamp` AS `timestamp` FROM text_trans_collect_table ORDER BY collect_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit projection above
      final int _cursorIndexOfSrcCode = 0;
      final int _cursorIndexOfDstCode = 1;
      final int _cursorIndexOfSrcContent = 2;
      final int _cursorIndexOfDstContent = 3;
      final int _cursorIndexOfCollectId = 4;
      final int _cursorIndexOfHistoryId = 5;
      final int _cursorIndexOfTimestamp = 6;
      final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTransCollectBean _item;
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(_cursorIndexOfDstCode)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(_cursorIndexOfDstCode);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(_cursorIndexOfSrcContent)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(_cursorIndexOfSrcContent);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(_cursorIndexOfDstContent)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(_cursorIndexOfDstContent);
        }
        _item = new TextTransCollectBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpCollectId;
        _tmpCollectId = _cursor.getLong(_cursorIndexOfCollectId);
        _item.setCollectId(_tmpCollectId);
        final Long _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        }
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM text_trans_collect_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a single row holding the total; if the cursor were still empty, the else
      // branch returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTransCollectBean> getCollectByCollectId(long collectId) {
    // Returns a list rather than a single bean; it is empty when no row has this collect id.
    final String _sql = "SELECT * FROM text_trans_collect_table WHERE collect_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, collectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_id");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTransCollectBean _item;
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(_cursorIndexOfDstCode)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(_cursorIndexOfDstCode);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(_cursorIndexOfSrcContent)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(_cursorIndexOfSrcContent);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(_cursorIndexOfDstContent)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(_cursorIndexOfDstContent);
        }
        _item = new TextTransCollectBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpCollectId;
        _tmpCollectId = _cursor.getLong(_cursorIndexOfCollectId);
        _item.setCollectId(_tmpCollectId);
        final Long _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        }
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTransCollectBean> getCollectByHistoryId(long historyId) {
    // Rows whose history_id is NULL never match, because comparing NULL with = is never true in
    // SQL.
    final String _sql = "SELECT * FROM text_trans_collect_table WHERE history_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, historyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_id");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextTransCollectBean _item;
        final String _tmpSrcCode;
        if (_cursor.isNull(_cursorIndexOfSrcCode)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(_cursorIndexOfDstCode)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(_cursorIndexOfDstCode);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(_cursorIndexOfSrcContent)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(_cursorIndexOfSrcContent);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(_cursorIndexOfDstContent)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(_cursorIndexOfDstContent);
        }
        _item = new TextTransCollectBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpCollectId;
        _tmpCollectId = _cursor.getLong(_cursorIndexOfCollectId);
        _item.setCollectId(_tmpCollectId);
        final Long _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        }
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, long or Long, so no type converters are needed and an empty
  // list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
