/*
 * Builds the SQLite open helper for a one-table Room database. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens the solbeTor table, and then
 * hands it to the factory set in the configuration. Callbacks registered on the database run when
 * the file is created, opened or destructively migrated. The DAO is built once per database
 * instance, and the invalidation tracker watches only solbeTor.
 */
package ace.jun.simplecontrol.solbetor;

import android.content.Context;

import solbetor.SolbeTorDao;
import solbetor.SolbeTorDaoImpl;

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
 * Room implementation of SolbeTorDatabase (schema version 1), written in the form Room's compiler
 * generates; Room finds it by the name SolbeTorDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SolbeTorDatabase_Impl extends SolbeTorDatabase {
  // Volatile so that the unlocked first read in solbeTorDao sees a fully built DAO published by
  // another thread.
  public volatile SolbeTorDao _solbeTorDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) is the schema version. The first hash string must match the one written into
    // room_master_table below, or RoomOpenHelper treats the schema as changed.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // contents is the primary key, so two memos with identical text share one row. time holds
        // the System.currentTimeMillis() value that the add button stores.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `solbeTor` (`contents` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`contents`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id keeps a single identity row, which OR REPLACE overwrites instead of
        // duplicating.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '573176881d201947b7cb1e15c1bbda91')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; createAllTables then rewrites the identity row through
        // INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `solbeTor`");
        // mCallbacks is null when no callback was added to the builder, so each loop below is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs only when the file is first created, after createAllTables, so callbacks can
            // write into the new table.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised on this connection, so that open
        // callbacks see a ready tracker.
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
        // No FTS tables exist here, but this still runs before any migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSolbeTor = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the primary-key position: 1 for contents, and 0 for time because
        // time is not part of the key.
        _columnsSolbeTor.put("contents", new TableInfo.Column("contents", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolbeTor.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolbeTor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolbeTor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolbeTor = new TableInfo("solbeTor", _columnsSolbeTor, _foreignKeysSolbeTor, _indicesSolbeTor);
        final TableInfo _existingSolbeTor = TableInfo.read(_db, "solbeTor");
        // Any difference in columns, types, nullability or key makes opening fail with the
        // Expected/Found text instead of using a mismatched table.
        if (! _infoSolbeTor.equals(_existingSolbeTor)) {
          return new RoomOpenHelper.ValidationResult(false, "solbeTor(solbetor.SolbeTor).\n"
                  + " Expected:\n" + _infoSolbeTor + "\n"
                  + " Found:\n" + _existingSolbeTor);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "573176881d201947b7cb1e15c1bbda91", "50c118eff5dbbb67a5f178fbc5a1198d");
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper comes from the configured factory, so the builder decides which SQLite
    // implementation backs it.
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
      super.beginTransaction();
      _db.execSQL("DELETE FROM `solbeTor`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so that the deleted pages leave the
      // write-ahead log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so only writes to solbeTor notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "solbeTor");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(SolbeTorDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto migrations for version 1.
    return Arrays.asList(new Migration[0]);
  }

  // Created on first use under the lock, then shared by every caller.
  @Override
  public SolbeTorDao solbeTorDao() {
    if (_solbeTorDao != null) {
      return _solbeTorDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so that two racing callers still end up with a
        // single DAO.
        if(_solbeTorDao == null) {
          _solbeTorDao = new SolbeTorDaoImpl(this);
        }
        return _solbeTorDao;
      }
    }
  }
}
