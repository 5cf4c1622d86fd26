/*
 * Opens and describes the SQLite file behind DrawerDatabase. It holds a single drawerItem table
 * keyed by launchName, with name, packageName, iconUri, color and type. createOpenHelper wraps the
 * table's create, drop, check and open steps in a RoomOpenHelper at schema version 1. Its onOpen
 * stores the database in mDatabase and starts invalidation tracking, which clearAllTables, the
 * tracker from createInvalidationTracker and the DAO from drawerDao all work through. drawerDao
 * builds its DAO once and shares it.
 */
package ace.jun.simplecontrol.drawer;

import android.content.Context;

import app.drawer.DrawerDao;
import app.drawer.DrawerItemDaoImpl;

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
 * Room implementation of DrawerDatabase (schema version 1), written in the form Room's compiler
 * generates; Room finds it by the name DrawerDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrawerDatabase_Impl extends DrawerDatabase {
  // Volatile so a read outside the lock sees either null or a fully built DAO.
  public volatile DrawerDao _drawerDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 with two hashes: the first is written to room_master_table and checked on open,
    // and the second is an older-form hash accepted in its place. A file stored at another version
    // opens only through a migration given to the builder or through destructive fallback.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // launchName alone is the primary key, so two items may share a packageName but never a
        // launchName. All six columns are NOT NULL; color and type are INTEGER and the rest are
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drawerItem` (`launchName` TEXT NOT NULL, `name` TEXT NOT NULL, `packageName` TEXT NOT NULL, `iconUri` TEXT NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`launchName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Overwrites the single hash row, so recreating the tables after a destructive migration
        // still leaves exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcb46092bafc931a8a8b38b7f42174f2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback hears onDestructiveMigration; with none
        // registered, mCallbacks is null and the loop is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `drawerItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after createAllTables has built a new file, so callbacks find the table
        // already there.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the callbacks run, so a callback can already query and observe this database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Six expected columns. true marks NOT NULL, 1 puts launchName first and alone in the
        // primary key, and 0 keeps the other columns out of it. If the file's table differs in any
        // column, key, foreign key or index, the equality below fails and the open fails with the
        // Expected and Found tables printed.
        final HashMap<String, TableInfo.Column> _columnsDrawerItem = new HashMap<String, TableInfo.Column>(6);
        _columnsDrawerItem.put("launchName", new TableInfo.Column("launchName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawerItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawerItem.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawerItem.put("iconUri", new TableInfo.Column("iconUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawerItem.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawerItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrawerItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrawerItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrawerItem = new TableInfo("drawerItem", _columnsDrawerItem, _foreignKeysDrawerItem, _indicesDrawerItem);
        final TableInfo _existingDrawerItem = TableInfo.read(_db, "drawerItem");
        if (! _infoDrawerItem.equals(_existingDrawerItem)) {
          return new RoomOpenHelper.ValidationResult(false, "drawerItem(app.drawer.DrawerItem).\n"
                  + " Expected:\n" + _infoDrawerItem + "\n"
                  + " Found:\n" + _existingDrawerItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fcb46092bafc931a8a8b38b7f42174f2", "3deb453dab3be51005d7941bc5ed3efc");
    // Rejected here, before any factory is asked for a helper.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper uses the file name from the configuration, which is null for an in-memory
    // database, and calls the delegate above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drawerItem`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when the DELETE fails. The full checkpoint then copies log pages
      // into the main file, and VACUUM, which SQLite refuses inside a transaction, runs only once
      // no outer transaction remains open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only drawerItem is watched, and it has no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drawerItem");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // drawerDao needs no type converters.
    _typeConvertersMap.put(DrawerDao.class, Collections.emptyList());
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
    // No auto-migrations are defined, so version changes depend on the builder.
    return Arrays.asList(new Migration[0]);
  }

  // Created on first use under the lock, then shared by every caller.
  @Override
  public DrawerDao drawerDao() {
    if (_drawerDao != null) {
      return _drawerDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO after the
        // unlocked read.
        if(_drawerDao == null) {
          _drawerDao = new DrawerItemDaoImpl(this);
        }
        return _drawerDao;
      }
    }
  }
}
