/*
 * Stores and reads VoiceTransBean rows in the voice_trans_table table through Room, with columns
 * id, src_code, dst_code, src_content, dst_content and is_left. Writes use adapters and shared
 * statements built once in the constructor. Each write runs in its own transaction that is marked
 * successful just before it ends, so an exception thrown midway rolls it back. Reads bind
 * arguments to a pooled RoomSQLiteQuery and map each cursor row field by field: NULL text columns
 * become null strings and the is_left integer becomes a boolean. Cursor and query are released in
 * finally blocks.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.simple.database.bean.VoiceTransBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VoiceTransDao_Impl implements VoiceTransDao {
  /**
   * The one database that every adapter, shared statement and transaction in this class runs
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Used for single and batch inserts; INSERT OR REPLACE means a bean whose id already exists
   * overwrites that row instead of failing with a conflict.
   */
  private final EntityInsertionAdapter<VoiceTransBean> __insertionAdapterOfVoiceTransBean;

  /**
   * Matches rows by id alone, so the other fields of the bean passed in play no part in what gets
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<VoiceTransBean> __deletionAdapterOfVoiceTransBean;

  /**
   * Shared statements compile their SQL once and hand it out via acquire; each acquire must be
   * paired with release, or the statement cannot be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  public VoiceTransDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceTransBean = new EntityInsertionAdapter<VoiceTransBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bean id is 0, which an integer primary key turns into
        // a new rowid; a bean with id 7 instead replaces row 7.
        return "INSERT OR REPLACE INTO `voice_trans_table` (`id`,`src_code`,`dst_code`,`src_content`,`dst_content`,`is_left`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceTransBean value) {
        // Placeholder indexes follow the column list order: 1 id, 2 src_code, 3 dst_code, 4
        // src_content, 5 dst_content, 6 is_left.
        stmt.bindLong(1, value.getId());
        if (value.getSrcCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSrcCode());
        }
        if (value.getDstCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDstCode());
        }
        if (value.getSrcContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSrcContent());
        }
        if (value.getDstContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDstContent());
        }
        // SQLite has no boolean type, so is_left is written as 1 for true and 0 for false.
        final int _tmp = value.isLeft() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfVoiceTransBean = new EntityDeletionOrUpdateAdapter<VoiceTransBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `voice_trans_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceTransBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this empties the whole table.
        final String _query = "DELETE FROM voice_trans_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM voice_trans_table where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final VoiceTransBean bean) {
    // Room check that fails when a suspending transaction is active, before this blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfVoiceTransBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteId(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens, and the statement is released in the finally
    // block whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public VoiceTransBean findByName(final String src, final String tag) {
    // LIKE lets callers pass % and _ wildcards. If either argument is null, LIKE NULL is never
    // true, so nothing matches and null is returned.
    final String _sql = "SELECT * FROM voice_trans_table WHERE src_content LIKE ? AND dst_content LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (src == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, src);
    }
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * fixes no order in the query text; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfIsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_left");
      final VoiceTransBean _result;
      // Only the first matching row is mapped; when there is none the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final boolean _tmpIsLeft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLeft);
        // Any nonzero stored value reads back as true, not only 1.
        _tmpIsLeft = _tmp != 0;
        _result = new VoiceTransBean(_tmpId,_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent,_tmpIsLeft);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VoiceTransBean> getAll() {
    // Every column is listed explicitly, which is what lets the indexes below be fixed as 0 to 5
    // instead of looked up.
    final String _sql = "SELECT `voice_trans_table`.`id` AS `id`, `voice_trans_table`.`src_code` AS `src_code`, `voice_trans_table`.`dst_code` AS `dst_code`, `voice_trans_table`.`src_content` AS `src_content`, `voice_trans_table`.`dst_content` AS `dst_content`, `voice_trans_table`.`is_left` AS `is_left` FROM voice_trans_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSrcCode = 1;
      final int _cursorIndexOfDstCode = 2;
      final int _cursorIndexOfSrcContent = 3;
      final int _cursorIndexOfDstContent = 4;
      final int _cursorIndexOfIsLeft = 5;
      // The capacity is set to the row count, and an empty table yields an empty list, never null.
      final List<VoiceTransBean> _result = new ArrayList<VoiceTransBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoiceTransBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final boolean _tmpIsLeft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLeft);
        _tmpIsLeft = _tmp != 0;
        _item = new VoiceTransBean(_tmpId,_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent,_tmpIsLeft);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final VoiceTransBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, including when an existing row was replaced.
      long _result = __insertionAdapterOfVoiceTransBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final VoiceTransBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so if any insert throws none are kept; the
      // returned ids follow the order of beans.
      long[] _result = __insertionAdapterOfVoiceTransBean.insertAndReturnIdsArray(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VoiceTransBean> loadAllByIds(final int[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id. For example, ids {3, 5, 9} gives IN (?,?,?) with three bound
    // arguments. An empty array gives IN (), which SQLite accepts and which matches nothing.
    _stringBuilder.append("SELECT * FROM voice_trans_table WHERE id IN (");
    // ids must not be null; reading its length would throw.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfIsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_left");
      final List<VoiceTransBean> _result = new ArrayList<VoiceTransBean>(_cursor.getCount());
      // Rows come back in the order the database returns them, not the order of ids, and a
      // duplicated id still matches its row only once.
      while(_cursor.moveToNext()) {
        final VoiceTransBean _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final boolean _tmpIsLeft;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLeft);
        _tmpIsLeft = _tmp_1 != 0;
        _item_1 = new VoiceTransBean(_tmpId,_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent,_tmpIsLeft);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column maps directly to a long, String or boolean and
   * needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
