/*
 * Opens and describes the SQLite file behind AppDatabase, which keeps four key-value tables:
 * booleanItem, intItem, floatItem and stringItem. Each table has a TEXT `id` primary key and one
 * NOT NULL `value`. createOpenHelper gives Room a RoomOpenHelper whose delegate creates, drops,
 * checks and announces these tables. clearAllTables, createInvalidationTracker and the DAO getters
 * all work on the database that this helper opens. The delegate's onOpen stores that database in
 * mDatabase and starts invalidation tracking, so queries and change observation need the helper to
 * have opened the file first.
 */
package ace.jun.simplecontrol.data;

import android.content.Context;

import app.common.BooleanDao;
import app.common.BooleanItemDaoImpl;
import app.common.FloatDao;
import app.common.FloatItemDao;
import app.common.IntDao;
import app.common.IntItemDaoImpl;
import app.common.StringDao;
import app.common.StringItemDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (schema version 5), written in the form Room's compiler
 * generates; Room finds it by the name AppDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a thread that reads the field outside the lock sees either null or a fully built
  // DAO; the three fields below work the same way.
  public volatile BooleanDao _booleanDao;

  public volatile IntDao _intDao;

  public volatile StringDao _stringDao;

  public volatile FloatDao _floatDao;

  // Builds the open helper Room uses for every connection: a RoomOpenHelper wrapping this schema's
  // delegate, handed to the factory from the configuration.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper gets schema version 5 and two hashes. The first is written to
    // room_master_table by createAllTables and compared on each open; the second is a hash in
    // Room's older form that is accepted in its place. If the stored version is below 5 and no
    // migration covers the step, Room drops and recreates the tables when the builder allows
    // destructive fallback, and throws otherwise.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses `id` as its whole primary key, so one id holds at most one value per
        // table, though the same id may appear in several tables. floatItem stores REAL and
        // stringItem TEXT, while booleanItem and intItem both store INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booleanItem` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intItem` (`id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floatItem` (`id` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stringItem` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps one row, overwritten by INSERT OR REPLACE. Room compares its
        // hash with the first hash given to RoomOpenHelper when the file is opened; a different
        // hash means the file does not match these tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b7d17dda0b9b00d2c4bb4a2b036136d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four data tables but keeps room_master_table; after a destructive migration
        // createAllTables runs next and rewrites its row. Each registered callback then hears
        // onDestructiveMigration, and mCallbacks is null when the builder registered none.
        _db.execSQL("DROP TABLE IF EXISTS `booleanItem`");
        _db.execSQL("DROP TABLE IF EXISTS `intItem`");
        _db.execSQL("DROP TABLE IF EXISTS `floatItem`");
        _db.execSQL("DROP TABLE IF EXISTS `stringItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after createAllTables has built a new file, so callbacks can seed rows into
        // tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and invalidation tracking started before the callbacks run, so a
        // callback's queries and observers already work on this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search content sync triggers before migrations change any
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Tables are checked in order: booleanItem, intItem, floatItem, stringItem.
        // The first mismatch returns false, and later tables go unchecked. In a Column, true marks
        // NOT NULL and the number is the position in the primary key: 1 for `id`, and 0 for
        // `value`, which is not part of it.
        final HashMap<String, TableInfo.Column> _columnsBooleanItem = new HashMap<String, TableInfo.Column>(2);
        _columnsBooleanItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooleanItem.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooleanItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooleanItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooleanItem = new TableInfo("booleanItem", _columnsBooleanItem, _foreignKeysBooleanItem, _indicesBooleanItem);
        final TableInfo _existingBooleanItem = TableInfo.read(_db, "booleanItem");
        // TableInfo equality covers the name, columns, foreign keys and indices. Example: in a
        // file whose floatItem.value was TEXT, the Found column differs from the Expected REAL
        // column, and the message prints both; RoomOpenHelper then fails the open with that
        // message.
        if (! _infoBooleanItem.equals(_existingBooleanItem)) {
          return new RoomOpenHelper.ValidationResult(false, "booleanItem(app.common.BooleanData).\n"
                  + " Expected:\n" + _infoBooleanItem + "\n"
                  + " Found:\n" + _existingBooleanItem);
        }
        final HashMap<String, TableInfo.Column> _columnsIntItem = new HashMap<String, TableInfo.Column>(2);
        _columnsIntItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntItem.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntItem = new TableInfo("intItem", _columnsIntItem, _foreignKeysIntItem, _indicesIntItem);
        final TableInfo _existingIntItem = TableInfo.read(_db, "intItem");
        if (! _infoIntItem.equals(_existingIntItem)) {
          return new RoomOpenHelper.ValidationResult(false, "intItem(app.common.IntItem).\n"
                  + " Expected:\n" + _infoIntItem + "\n"
                  + " Found:\n" + _existingIntItem);
        }
        final HashMap<String, TableInfo.Column> _columnsFloatItem = new HashMap<String, TableInfo.Column>(2);
        _columnsFloatItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatItem.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloatItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloatItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloatItem = new TableInfo("floatItem", _columnsFloatItem, _foreignKeysFloatItem, _indicesFloatItem);
        final TableInfo _existingFloatItem = TableInfo.read(_db, "floatItem");
        if (! _infoFloatItem.equals(_existingFloatItem)) {
          return new RoomOpenHelper.ValidationResult(false, "floatItem(app.common.FloatData).\n"
                  + " Expected:\n" + _infoFloatItem + "\n"
                  + " Found:\n" + _existingFloatItem);
        }
        final HashMap<String, TableInfo.Column> _columnsStringItem = new HashMap<String, TableInfo.Column>(2);
        _columnsStringItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringItem.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringItem = new TableInfo("stringItem", _columnsStringItem, _foreignKeysStringItem, _indicesStringItem);
        final TableInfo _existingStringItem = TableInfo.read(_db, "stringItem");
        if (! _infoStringItem.equals(_existingStringItem)) {
          return new RoomOpenHelper.ValidationResult(false, "stringItem(app.common.StringData).\n"
                  + " Expected:\n" + _infoStringItem + "\n"
                  + " Found:\n" + _existingStringItem);
        }
        // Reached only when all four tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7b7d17dda0b9b00d2c4bb4a2b036136d", "e4e00b5252626e2e57678c2f08390cee");
    // A configuration without a context is rejected here, before any factory is asked for a
    // helper.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper takes its name from the configuration, which Room leaves null for an in-memory
    // database. It gets the RoomOpenHelper above as its callback, so it calls back into the
    // delegate on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so either all tables are emptied or, if one fails,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `booleanItem`");
      _db.execSQL("DELETE FROM `intItem`");
      _db.execSQL("DELETE FROM `floatItem`");
      _db.execSQL("DELETE FROM `stringItem`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failing DELETE still ends the transaction. The full
      // checkpoint then moves write-ahead log pages into the main file so that VACUUM can shrink
      // it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's own
      // transaction is still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the four named tables are watched; a write
    // to any of them notifies the observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "booleanItem","intItem","floatItem","stringItem");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists each DAO as needing no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BooleanDao.class, Collections.emptyList());
    _typeConvertersMap.put(IntDao.class, Collections.emptyList());
    _typeConvertersMap.put(StringDao.class, Collections.emptyList());
    _typeConvertersMap.put(FloatDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so a change in schema version relies on migrations given to
    // the builder or on destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  // Created on first use under the lock, then shared by every caller.
  @Override
  public BooleanDao appDao() {
    if (_booleanDao != null) {
      return _booleanDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and entering synchronized; the getters below follow the same pattern.
        if(_booleanDao == null) {
          _booleanDao = new BooleanItemDaoImpl(this);
        }
        return _booleanDao;
      }
    }
  }

  // Created on first use under the lock, then shared by every caller.
  @Override
  public IntDao settingsDao() {
    if (_intDao != null) {
      return _intDao;
    } else {
      synchronized(this) {
        if(_intDao == null) {
          _intDao = new IntItemDaoImpl(this);
        }
        return _intDao;
      }
    }
  }

  // Created on first use under the lock, then shared by every caller.
  @Override
  public StringDao shortcutDao() {
    if (_stringDao != null) {
      return _stringDao;
    } else {
      synchronized(this) {
        if(_stringDao == null) {
          _stringDao = new StringItemDao(this);
        }
        return _stringDao;
      }
    }
  }

  // Created on first use under the lock, then shared by every caller.
  @Override
  public FloatDao historyDao() {
    if (_floatDao != null) {
      return _floatDao;
    } else {
      synchronized(this) {
        if(_floatDao == null) {
          _floatDao = new FloatItemDao(this);
        }
        return _floatDao;
      }
    }
  }
}
