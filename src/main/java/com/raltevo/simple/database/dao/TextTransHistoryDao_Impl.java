/*
 * Stores and reads text translation history in the SQLite table text_trans_history_table through
 * Room, turning rows into TextTransHistoryBean objects and back. The constructor builds one insert
 * adapter, one delete-by-bean adapter and two shared DELETE statements, all tied to the same
 * database. Each write method runs its statement inside its own transaction. Each read method
 * binds its arguments into a pooled query, walks the cursor and fills one bean per row. Every
 * public method first asserts that no suspending transaction is open on the calling thread, and
 * every list read sorts by history_id descending.
 */
package com.raltevo.simple.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.simple.database.bean.TextTransHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TextTransHistoryDao_Impl implements TextTransHistoryDao {
  /**
   * Database shared by every adapter and statement below; it opens and closes the transaction that
   * each write method wraps around its statement.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextTransHistoryBean> __insertionAdapterOfTextTransHistoryBean;

  private final EntityDeletionOrUpdateAdapter<TextTransHistoryBean> __deletionAdapterOfTextTransHistoryBean;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHistoryId;

  public TextTransHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextTransHistoryBean = new EntityInsertionAdapter<TextTransHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists instead of failing.
        // nullif(?, 0) sends NULL in place of a history_id of 0, so an id left at 0 is treated as
        // not yet assigned rather than stored as 0. For example, binding 7 replaces row 7 while
        // binding 0 does not write key 0.
        return "INSERT OR REPLACE INTO `text_trans_history_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`history_id`,`timestamp`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextTransHistoryBean entity) {
        // Positions 1 to 4 follow the column order of the INSERT above. A null string is bound
        // with bindNull because bindString does not accept null.
        if (entity.getSrcCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSrcCode());
        }
        if (entity.getDstCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDstCode());
        }
        if (entity.getSrcContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSrcContent());
        }
        if (entity.getDstContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDstContent());
        }
        // history_id and timestamp are primitive longs and need no null check; an id of 0 becomes
        // NULL through the nullif in the query.
        statement.bindLong(5, entity.getHistoryId());
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfTextTransHistoryBean = new EntityDeletionOrUpdateAdapter<TextTransHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only history_id identifies the row to remove; the other fields of the bean passed in
        // play no part.
        return "DELETE FROM `text_trans_history_table` WHERE `history_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextTransHistoryBean entity) {
        statement.bindLong(1, entity.getHistoryId());
      }
    };
    // Shared statements are compiled once and handed out through acquire and release, so every
    // acquire below is paired with a release in a finally block.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every history row is removed.
        final String _query = "DELETE FROM text_trans_history_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same row match as the delete adapter, but it takes a bare id so callers need no bean.
        final String _query = "DELETE FROM text_trans_history_table where history_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported by insertAndReturnId. setTransactionSuccessful must run before
   * endTransaction in the finally block, or the insert is rolled back.
   */
  @Override
  public long insert(final TextTransHistoryBean text) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTextTransHistoryBean.insertAndReturnId(text);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A bean whose history_id matches no row deletes nothing and raises no error.
   */
  @Override
  public void delete(final TextTransHistoryBean text) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTextTransHistoryBean.handle(text);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByHistoryId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHistoryId.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; an id with no matching row deletes nothing.
    _stmt.bindLong(_argIndex, id);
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
  public List<TextTransHistoryBean> getHistoryByPage(final int page) {
    // OFFSET (page-1)*10 makes pages start at 1. Page 1 skips no rows and page 3 skips 20,
    // returning the 21st to 30th rows in descending history_id order. Page 0 gives a negative
    // offset, which SQLite treats as zero, so it returns the same rows as page 1.
    final String _sql = "SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10 OFFSET (?-1)*10";
    // The query object comes from a pool keyed by argument count, which is why it is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * gives no fixed column order; a missing
      // column throws here instead of reading the wrong field.
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is sized to the cursor's row count, which is at most ten for this query.
      final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextTransHistoryBean _item;
        final String _tmpSrcCode;
        // A NULL column becomes a null field, so missing text round-trips to the bean unchanged.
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
        // The constructor takes only the four text fields; the id and timestamp are set afterwards
        // through setters.
        _item = new TextTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpHistoryId;
        _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // An empty table or a page past the last row yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTransHistoryBean> getHistoryByHistoryId(final long id) {
    // Returns a list rather than one bean; it is empty when no row has the given id.
    final String _sql = "SELECT * FROM text_trans_history_table WHERE history_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextTransHistoryBean _item;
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
        _item = new TextTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpHistoryId;
        _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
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
  public List<TextTransHistoryBean> getAll() {
    // Each column is selected under an explicit alias in a fixed order, so the loop reads
    // positions 0 to 5 without looking indexes up by name. Reordering this SELECT list would shift
    // every read below.
    final String _sql = "SELECT `text_trans_history_table`.`src_code` AS `src_code`, `text_trans_history_table`.`dst_code` AS `dst_code`, `text_trans_history_table`.`src_content` AS `src_content`, `text_trans_history_table`.`dst_content` AS `dst_content`, `text_trans_history_table`.`history_id` AS `history_id`, `text_trans_history_table`.`timestamp` AS `timestamp` FROM text_trans_history_table ORDER BY history_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextTransHistoryBean _item;
        final String _tmpSrcCode;
        // Position 0 is src_code, 1 dst_code, 2 src_content, 3 dst_content, 4 history_id and 5
        // timestamp, matching the aliases in the query.
        if (_cursor.isNull(0)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(0);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(1)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(1);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(2)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(2);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(3)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(3);
        }
        _item = new TextTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpHistoryId;
        _tmpHistoryId = _cursor.getLong(4);
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(5);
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
  public List<TextTransHistoryBean> getRecentTenHistory() {
    // Gives the same rows as getHistoryByPage(1): the ten highest history_id values, newest first,
    // or fewer when the table holds fewer than ten.
    final String _sql = "SELECT `text_trans_history_table`.`src_code` AS `src_code`, `text_trans_history_table`.`dst_code` AS `dst_code`, `text_trans_history_table`.`src_content` AS `src_content`, `text_trans_history_table`.`dst_content` AS `dst_content`, `text_trans_history_table`.`history_id` AS `history_id`, `text_trans_history_table`.`timestamp` AS `timestamp` FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextTransHistoryBean _item;
        final String _tmpSrcCode;
        if (_cursor.isNull(0)) {
          _tmpSrcCode = null;
        } else {
          _tmpSrcCode = _cursor.getString(0);
        }
        final String _tmpDstCode;
        if (_cursor.isNull(1)) {
          _tmpDstCode = null;
        } else {
          _tmpDstCode = _cursor.getString(1);
        }
        final String _tmpSrcContent;
        if (_cursor.isNull(2)) {
          _tmpSrcContent = null;
        } else {
          _tmpSrcContent = _cursor.getString(2);
        }
        final String _tmpDstContent;
        if (_cursor.isNull(3)) {
          _tmpDstContent = null;
        } else {
          _tmpDstContent = _cursor.getString(3);
        }
        _item = new TextTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent);
        final long _tmpHistoryId;
        _tmpHistoryId = _cursor.getLong(4);
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(5);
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
    final String _sql = "SELECT COUNT(*) FROM text_trans_history_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row, so the 0 fallback only covers a cursor that
      // cannot move to its first row.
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

  /**
   * No type converters are needed because every column maps directly to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
