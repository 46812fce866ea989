/*
 * Implements the document translation history DAO on top of a Room database, storing and reading
 * rows of document_trans_history_table as DocumentTransHistoryBean objects. The constructor builds
 * three reusable statement helpers (insert, delete by id, clear) that the write methods share, and
 * each write runs inside its own transaction that commits only if the statement finishes without
 * throwing. Each read acquires a RoomSQLiteQuery, runs it through DBUtil.query, copies every
 * cursor row into a new bean, and then closes the cursor and releases the query in a finally
 * block. Results always come back newest first, ordered by descending id.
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

import com.raltevo.simple.database.bean.DocumentTransHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DocumentTransHistoryDao_Impl implements DocumentTransHistoryDao {
  /**
   * Database that every statement and query in this class runs against; it is supplied by the
   * caller and kept for the object's lifetime.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds a bean's fields to it; used only by insert.
   */
  private final EntityInsertionAdapter<DocumentTransHistoryBean> __insertionAdapterOfDocumentTransHistoryBean;

  /**
   * Holds the delete statement that matches rows by id alone; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<DocumentTransHistoryBean> __deletionAdapterOfDocumentTransHistoryBean;

  /**
   * Reusable statement for clear, acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DocumentTransHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentTransHistoryBean = new EntityInsertionAdapter<DocumentTransHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in a fixed order, and bind fills parameters 1 to 9 in that same
        // order. nullif(?, 0) binds NULL instead of an id of 0, so a bean whose id is still 0 is
        // not stored under id 0. OR REPLACE means an insert that clashes with an existing row's
        // key overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `document_trans_history_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`dst_download_url`,`filename`,`dst_filename`,`id`,`timestamp`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTransHistoryBean value) {
        // Each nullable string is checked first because bindString does not accept null; a null
        // field is stored as SQL NULL through bindNull instead.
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
        if (value.getDstDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDstDownloadUrl());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilename());
        }
        if (value.getDst_filename() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDst_filename());
        }
        // The id goes to parameter 8, which the SQL wraps in nullif; the timestamp is bound as is
        // to parameter 9.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfDocumentTransHistoryBean = new EntityDeletionOrUpdateAdapter<DocumentTransHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is deleted, so the bean's other fields are ignored; a bean
        // whose id is not in the table deletes nothing.
        return "DELETE FROM `document_trans_history_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTransHistoryBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_trans_history_table";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String or a long, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final DocumentTransHistoryBean documentTransHistoryBean) {
    // Confirms the database is not inside a suspending transaction before this blocking call does
    // its work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert and returns the id of the row that was written.
      long _result = __insertionAdapterOfDocumentTransHistoryBean.insertAndReturnId(documentTransHistoryBean);
      // Marking the transaction successful before endTransaction is what makes the write commit.
      // If the insert throws, this line is skipped, and endTransaction in the finally block rolls
      // the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentTransHistoryBean documentTransHistoryBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the bean's id and runs the delete inside the transaction opened above.
      __deletionAdapterOfDocumentTransHistoryBean.handle(documentTransHistoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; there is no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM document_trans_history_table";
    // The second argument is the number of bind parameters, which is zero for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied, and the null argument means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, so this normally reads 0 from that row;
      // the else branch still returns 0 if no row comes back.
      if(_cursor.moveToFirst()) {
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
  public List<DocumentTransHistoryBean> getAll() {
    // The explicit column list pins each column to a position, so the loop below can read by fixed
    // index: columns 0 to 6 hold the strings, 7 holds the id and 8 holds the timestamp.
    final String _sql = "SELECT `document_trans_history_table`.`src_code` AS `src_code`, `document_trans_history_table`.`dst_code` AS `dst_code`, `document_trans_history_table`.`src_content` AS `src_content`, `document_trans_history_table`.`dst_content` AS `dst_content`, `document_trans_history_table`.`dst_download_url` AS `dst_download_url`, `document_trans_history_table`.`filename` AS `filename`, `document_trans_history_table`.`dst_filename` AS `dst_filename`, `document_trans_history_table`.`id` AS `id`, `document_trans_history_table`.`timestamp` AS `timestamp` FROM document_trans_history_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentTransHistoryBean _item;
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
        final String _tmpDstDownloadUrl;
        if (_cursor.isNull(4)) {
          _tmpDstDownloadUrl = null;
        } else {
          _tmpDstDownloadUrl = _cursor.getString(4);
        }
        final String _tmpFilename;
        if (_cursor.isNull(5)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(5);
        }
        final String _tmpDst_filename;
        if (_cursor.isNull(6)) {
          _tmpDst_filename = null;
        } else {
          _tmpDst_filename = _cursor.getString(6);
        }
        // The constructor takes only the seven string columns; id and timestamp are set afterwards
        // from columns 7 and 8.
        _item = new DocumentTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent,_tmpDstDownloadUrl,_tmpFilename,_tmpDst_filename);
        _item.setId(_cursor.getLong(7));
        _item.setTimestamp(_cursor.getLong(8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentTransHistoryBean> getRecentTenHistory() {
    // Same mapping as getAll, but LIMIT 10 returns at most the ten rows with the highest ids.
    final String _sql = "SELECT `document_trans_history_table`.`src_code` AS `src_code`, `document_trans_history_table`.`dst_code` AS `dst_code`, `document_trans_history_table`.`src_content` AS `src_content`, `document_trans_history_table`.`dst_content` AS `dst_content`, `document_trans_history_table`.`dst_download_url` AS `dst_download_url`, `document_trans_history_table`.`filename` AS `filename`, `document_trans_history_table`.`dst_filename` AS `dst_filename`, `document_trans_history_table`.`id` AS `id`, `document_trans_history_table`.`timestamp` AS `timestamp` FROM document_trans_history_table ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentTransHistoryBean _item;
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
        final String _tmpDstDownloadUrl;
        if (_cursor.isNull(4)) {
          _tmpDstDownloadUrl = null;
        } else {
          _tmpDstDownloadUrl = _cursor.getString(4);
        }
        final String _tmpFilename;
        if (_cursor.isNull(5)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(5);
        }
        final String _tmpDst_filename;
        if (_cursor.isNull(6)) {
          _tmpDst_filename = null;
        } else {
          _tmpDst_filename = _cursor.getString(6);
        }
        _item = new DocumentTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent,_tmpDstDownloadUrl,_tmpFilename,_tmpDst_filename);
        _item.setId(_cursor.getLong(7));
        _item.setTimestamp(_cursor.getLong(8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentTransHistoryBean> getHistoryByPage(int page) {
    // The page number is bound into the OFFSET expression. Page 1 gives offset 0 (rows 1 to 10),
    // and page 3 gives offset 20 (rows 21 to 30). Page 0 gives offset -10, which SQLite treats as
    // 0.
    final String _sql = "SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10 OFFSET (?-1)*10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the page number to the single parameter, at index 1.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not fix the column order, so each column's index is looked up by name. The
      // lookup throws if a column is missing.
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfDstDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_download_url");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDstFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_filename");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentTransHistoryBean _item;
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
        final String _tmpDstDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDstDownloadUrl)) {
          _tmpDstDownloadUrl = null;
        } else {
          _tmpDstDownloadUrl = _cursor.getString(_cursorIndexOfDstDownloadUrl);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpDst_filename;
        if (_cursor.isNull(_cursorIndexOfDstFilename)) {
          _tmpDst_filename = null;
        } else {
          _tmpDst_filename = _cursor.getString(_cursorIndexOfDstFilename);
        }
        _item = new DocumentTransHistoryBean(_tmpSrcCode,_tmpDstCode,_tmpSrcContent,_tmpDstContent,_tmpDstDownloadUrl,_tmpFilename,_tmpDst_filename);
        // The id and timestamp are read from the indexes looked up by name, not from fixed
        // positions.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
