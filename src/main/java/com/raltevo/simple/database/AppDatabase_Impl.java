/*
 * Implements AppDatabase on Room, owning the SQLite schema of four translation tables (voice, text
 * history, text collect, document history) at schema version 2. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates those tables, and whose onOpen stores
 * the database and starts the invalidation tracker. createInvalidationTracker lists the same four
 * tables for change observation. clearAllTables empties them in one transaction, and each DAO
 * accessor lazily builds one shared DAO instance under double-checked locking.
 */
package com.raltevo.simple.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raltevo.simple.database.dao.DocumentTransHistoryDao;
import com.raltevo.simple.database.dao.DocumentTransHistoryDao_Impl;
import com.raltevo.simple.database.dao.TextTransCollectDao;
import com.raltevo.simple.database.dao.TextTransCollectDao_Impl;
import com.raltevo.simple.database.dao.TextTransHistoryDao;
import com.raltevo.simple.database.dao.TextTransHistoryDao_Impl;
import com.raltevo.simple.database.dao.VoiceTransDao;
import com.raltevo.simple.database.dao.VoiceTransDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unsynchronized first read in voiceTransDao sees a fully published
  // instance created by another thread; the three fields below follow the same rule.
  private volatile VoiceTransDao _voiceTransDao;

  private volatile TextTransHistoryDao _textTransHistoryDao;

  private volatile TextTransCollectDao _textTransCollectDao;

  private volatile DocumentTransHistoryDao _documentTransHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version; RoomOpenHelper pairs this delegate with the
    // identity hashes given after it to decide whether to create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each table uses an AUTOINCREMENT integer key, so deleted ids are not reused; only the
        // keys, is_left and timestamp columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voice_trans_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `is_left` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `text_trans_history_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The collect table keeps a nullable history_id next to its own collect_id key, with no
        // foreign key, so a collected entry can lack a matching history row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `text_trans_collect_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `collect_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_id` INTEGER, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `document_trans_history_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `dst_download_url` TEXT, `filename` TEXT, `dst_filename` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table holds the identity hash at fixed id 42; INSERT OR REPLACE keeps a
        // single row, and the stored value equals the first hash passed to RoomOpenHelper, which
        // compares the two on later opens to detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15efc014ddbfa7f1e2168e77a6b8d44b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `voice_trans_table`");
        db.execSQL("DROP TABLE IF EXISTS `text_trans_history_table`");
        db.execSQL("DROP TABLE IF EXISTS `text_trans_collect_table`");
        db.execSQL("DROP TABLE IF EXISTS `document_trans_history_table`");
        // Runs after the four tables are dropped so registered callbacks learn of the destructive
        // migration; mCallbacks may be null when none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialized and before user callbacks run,
        // so both can use this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run; no FTS tables are declared in
        // this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the database and
      // returns a failure naming the first table that differs; tables are checked in creation
      // order.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // the key, 0 otherwise), default value and origin; the map is sized for the six columns.
        final HashMap<String, TableInfo.Column> _columnsVoiceTransTable = new HashMap<String, TableInfo.Column>(6);
        _columnsVoiceTransTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("is_left", new TableInfo.Column("is_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean any foreign key or index present on the real table
        // makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceTransTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceTransTable = new HashSet<TableInfo.Index>(0);
        // TableInfo pairs the table name with its columns, foreign keys and indices, and equals
        // compares these parts against what TableInfo.read found.
        final TableInfo _infoVoiceTransTable = new TableInfo("voice_trans_table", _columnsVoiceTransTable, _foreignKeysVoiceTransTable, _indicesVoiceTransTable);
        final TableInfo _existingVoiceTransTable = TableInfo.read(db, "voice_trans_table");
        if (!_infoVoiceTransTable.equals(_existingVoiceTransTable)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // mismatch report shows which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "voice_trans_table(com.raltevo.simple.database.bean.VoiceTransBean).\n"
                  + " Expected:\n" + _infoVoiceTransTable + "\n"
                  + " Found:\n" + _existingVoiceTransTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTextTransHistoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsTextTransHistoryTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTransHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTransHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTransHistoryTable = new TableInfo("text_trans_history_table", _columnsTextTransHistoryTable, _foreignKeysTextTransHistoryTable, _indicesTextTransHistoryTable);
        final TableInfo _existingTextTransHistoryTable = TableInfo.read(db, "text_trans_history_table");
        if (!_infoTextTransHistoryTable.equals(_existingTextTransHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "text_trans_history_table(com.raltevo.simple.database.bean.TextTransHistoryBean).\n"
                  + " Expected:\n" + _infoTextTransHistoryTable + "\n"
                  + " Found:\n" + _existingTextTransHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTextTransCollectTable = new HashMap<String, TableInfo.Column>(7);
        _columnsTextTransCollectTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("collect_id", new TableInfo.Column("collect_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // history_id is the only nullable INTEGER column across these schemas, matching the CREATE
        // statement that omits NOT NULL for it.
        _columnsTextTransCollectTable.put("history_id", new TableInfo.Column("history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTransCollectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTransCollectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTransCollectTable = new TableInfo("text_trans_collect_table", _columnsTextTransCollectTable, _foreignKeysTextTransCollectTable, _indicesTextTransCollectTable);
        final TableInfo _existingTextTransCollectTable = TableInfo.read(db, "text_trans_collect_table");
        if (!_infoTextTransCollectTable.equals(_existingTextTransCollectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "text_trans_collect_table(com.raltevo.simple.database.bean.TextTransCollectBean).\n"
                  + " Expected:\n" + _infoTextTransCollectTable + "\n"
                  + " Found:\n" + _existingTextTransCollectTable);
        }
        // Nine columns: the document table adds the download URL and two file names to the four
        // shared language and content columns.
        final HashMap<String, TableInfo.Column> _columnsDocumentTransHistoryTable = new HashMap<String, TableInfo.Column>(9);
        _columnsDocumentTransHistoryTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_download_url", new TableInfo.Column("dst_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_filename", new TableInfo.Column("dst_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentTransHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentTransHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentTransHistoryTable = new TableInfo("document_trans_history_table", _columnsDocumentTransHistoryTable, _foreignKeysDocumentTransHistoryTable, _indicesDocumentTransHistoryTable);
        final TableInfo _existingDocumentTransHistoryTable = TableInfo.read(db, "document_trans_history_table");
        if (!_infoDocumentTransHistoryTable.equals(_existingDocumentTransHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "document_trans_history_table(com.raltevo.simple.database.bean.DocumentTransHistoryBean).\n"
                  + " Expected:\n" + _infoDocumentTransHistoryTable + "\n"
                  + " Found:\n" + _existingDocumentTransHistoryTable);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15efc014ddbfa7f1e2168e77a6b8d44b", "2767e388771d00367b1135ec1231f72c");
    // The helper configuration reuses the database name and context from Room's configuration and
    // routes open events to the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete open helper comes from the factory the configuration carries, so the caller,
    // not this class, chooses the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the four table names are
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, since the tracker watches tables by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "voice_trans_table","text_trans_history_table","text_trans_collect_table","document_trans_history_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes,
    // checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, on failure,
      // none is; AUTOINCREMENT counters are kept, so new ids continue after the old maximum.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `voice_trans_table`");
      _db.execSQL("DELETE FROM `text_trans_history_table`");
      _db.execSQL("DELETE FROM `text_trans_collect_table`");
      _db.execSQL("DELETE FROM `document_trans_history_table`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws, then forces a full WAL
      // checkpoint so the deletions reach the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports as
    // required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VoiceTransDao.class, VoiceTransDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTransHistoryDao.class, TextTransHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTransCollectDao.class, TextTransCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentTransHistoryDao.class, DocumentTransHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList() with no arguments yields an empty list, so no automatic migrations are
    // supplied.
    return Arrays.asList();
  }

  // Double-checked locking: the fast path returns the cached DAO without locking, and the
  // synchronized block rechecks so two threads racing on first use still share one instance; the
  // other three accessors work the same way.
  @Override
  public VoiceTransDao voiceTransDao() {
    if (_voiceTransDao != null) {
      return _voiceTransDao;
    } else {
      synchronized(this) {
        // Recheck under the lock, since another thread may have created the DAO after the
        // unsynchronized read.
        if(_voiceTransDao == null) {
          _voiceTransDao = new VoiceTransDao_Impl(this);
        }
        return _voiceTransDao;
      }
    }
  }

  @Override
  public TextTransHistoryDao textTransHistoryDao() {
    if (_textTransHistoryDao != null) {
      return _textTransHistoryDao;
    } else {
      synchronized(this) {
        if(_textTransHistoryDao == null) {
          _textTransHistoryDao = new TextTransHistoryDao_Impl(this);
        }
        return _textTransHistoryDao;
      }
    }
  }

  @Override
  public TextTransCollectDao textTransCollectDao() {
    if (_textTransCollectDao != null) {
      return _textTransCollectDao;
    } else {
      synchronized(this) {
        if(_textTransCollectDao == null) {
          _textTransCollectDao = new TextTransCollectDao_Impl(this);
        }
        return _textTransCollectDao;
      }
    }
  }

  @Override
  public DocumentTransHistoryDao documentTransHistoryDao() {
    if (_documentTransHistoryDao != null) {
      return _documentTransHistoryDao;
    } else {
      synchronized(this) {
        if(_documentTransHistoryDao == null) {
          _documentTransHistoryDao = new DocumentTransHistoryDao_Impl(this);
        }
        return _documentTransHistoryDao;
      }
    }
  }
}
