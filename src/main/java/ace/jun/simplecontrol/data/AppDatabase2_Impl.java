/*
 * Implements the Room database declared by AppDatabase2 over six tables, each keyed by a TEXT id
 * column. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the
 * tables and, on open, stores the database and starts the invalidation tracker before the user
 * callbacks run. The DAO accessors lazily build one DAO implementation each, handing it this
 * database so every DAO shares the same open helper, transactions and invalidation tracker. Table
 * names appear in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so a schema change has to touch all five to stay consistent.
 */
package ace.jun.simplecontrol.data;

import android.content.Context;

import app.common.ActionOptionDao;
import app.common.ActionOptionDao2;
import app.common.AutoActiveDao;
import app.common.AutoActiveDaoImpl;
import app.common.ButtonCommandDao;
import app.common.ButtonCommandDaoImpl;
import app.common.CustomActiveDao;
import app.common.CustomActiveDaoContract;
import app.common.FloatingButtonDao;
import app.common.FloatingButtonDao2;
import app.common.ShapeOptionDao;
import app.common.ShapeOptionDaoImpl;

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
 * Concrete Room database for schema version 1: it supplies the open helper, the table list for
 * change tracking, and one cached DAO per table group, with no type converters and no automatic
 * migrations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase2_Impl extends AppDatabase2 {
  // Caches the AutoActiveDao built by noteDao(); volatile so the unlocked first read in noteDao
  // sees a fully constructed instance published by another thread.
  public volatile AutoActiveDao actionOptionDao;

  // Caches the FloatingButtonDao built by cacheDao(); volatile for the same lock-free first read.
  public volatile FloatingButtonDao buttonCommandDao;

  // Caches the ButtonCommandDao built by tagDao(); volatile for the same lock-free first read.
  public volatile ButtonCommandDao autoActiveDao;

  // Caches the CustomActiveDaoContract built by profileDao(); volatile for the same lock-free
  // first read.
  public volatile CustomActiveDaoContract customActiveDao;

  // Caches the ShapeOptionDao built by logDao(); volatile for the same lock-free first read.
  public volatile ShapeOptionDao shapeOptionDao;

  // Caches the ActionOptionDao built by bookmarkDao(); volatile for the same lock-free first read.
  public volatile ActionOptionDao floatingButtonDao;

  // Called by Room with the builder's configuration; returns the platform helper that owns the
  // SQLite file, with the RoomOpenHelper below installed as its open/create/upgrade callback.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version compared against the file's user_version; the two hash
    // strings after the delegate are handed to RoomOpenHelper, which checks them against the
    // identity hash stored in room_master_table on open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file has no schema yet; IF NOT EXISTS keeps a repeated call from
      // failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so DAOs cannot insert a null for any field, and id is the
        // primary key, so inserting a second row with the same id conflicts rather than adding a
        // duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floatingButton` (`width` REAL NOT NULL, `height` REAL NOT NULL, `color` INTEGER NOT NULL, `iconColor` INTEGER NOT NULL, `colorClear` REAL NOT NULL, `iconColorClear` REAL NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `buttonCommand` (`click1` TEXT NOT NULL, `click2` TEXT NOT NULL, `click3` TEXT NOT NULL, `click4` TEXT NOT NULL, `click5` TEXT NOT NULL, `longClick1` TEXT NOT NULL, `longClick2` TEXT NOT NULL, `longClick3` TEXT NOT NULL, `longClick4` TEXT NOT NULL, `longClick5` TEXT NOT NULL, `swipe1` TEXT NOT NULL, `swipe2` TEXT NOT NULL, `swipe3` TEXT NOT NULL, `swipe4` TEXT NOT NULL, `swipe5` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `autoActive` (`size` REAL NOT NULL, `height` REAL NOT NULL, `position` REAL NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customActive` (`id` TEXT NOT NULL, `verticalEnable` INTEGER NOT NULL, `horizontalEnable` INTEGER NOT NULL, `verticalSize` REAL NOT NULL, `verticalHeight` REAL NOT NULL, `verticalPosition` REAL NOT NULL, `horizontalSize` REAL NOT NULL, `horizontalHeight` REAL NOT NULL, `horizontalPosition` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shapeOption` (`icon` TEXT NOT NULL, `iconSize` REAL NOT NULL, `height` REAL NOT NULL, `shortSize` REAL NOT NULL, `longSize` REAL NOT NULL, `floatingSize` REAL NOT NULL, `color` INTEGER NOT NULL, `iconColor` INTEGER NOT NULL, `colorClear` REAL NOT NULL, `iconColorClear` REAL NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `actionOption` (`vibClick` REAL NOT NULL, `vibLongClick` REAL NOT NULL, `vibSwipeClick` REAL NOT NULL, `centered` INTEGER NOT NULL, `autoHide` INTEGER NOT NULL, `outHide` INTEGER NOT NULL, `autoHideDelay` REAL NOT NULL, `outHideDelay` REAL NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that later opens compare with the hash passed
        // to RoomOpenHelper; INSERT OR REPLACE keeps exactly one row under the fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57266a2f3a69f65061903925efc5c7cd')");
      }

      // Used when Room rebuilds the schema destructively; only the six entity tables are dropped,
      // and room_master_table is left to be rewritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `floatingButton`");
        _db.execSQL("DROP TABLE IF EXISTS `buttonCommand`");
        _db.execSQL("DROP TABLE IF EXISTS `autoActive`");
        _db.execSQL("DROP TABLE IF EXISTS `customActive`");
        _db.execSQL("DROP TABLE IF EXISTS `shapeOption`");
        _db.execSQL("DROP TABLE IF EXISTS `actionOption`");
        // Callbacks are notified after all drops, so each sees an empty schema; a null list means
        // no callbacks were registered on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a freshly created file, letting registered callbacks seed
      // data into tables that now exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first one after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks, so a callback that
        // queries or observes tables already works against an initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes the FTS content-sync triggers that Room manages; none
      // of the six tables here are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQLite type affinity, not-null flag, primary key position,
        // default value and origin; position 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsFloatingButton = new HashMap<String, TableInfo.Column>(7);
        _columnsFloatingButton.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatingButton.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatingButton.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatingButton.put("iconColor", new TableInfo.Column("iconColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatingButton.put("colorClear", new TableInfo.Column("colorClear", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatingButton.put("iconColorClear", new TableInfo.Column("iconColorClear", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes id the first and only primary key column, matching PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsFloatingButton.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean validation also fails if the installed table
        // carries any extra foreign key or index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloatingButton = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloatingButton = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloatingButton = new TableInfo("floatingButton", _columnsFloatingButton, _foreignKeysFloatingButton, _indicesFloatingButton);
        // Example: if an installed floatingButton table lacks iconColorClear, read returns six
        // columns, equals fails, and the result below reports both layouts; RoomOpenHelper then
        // aborts the open with that message.
        final TableInfo _existingFloatingButton = TableInfo.read(_db, "floatingButton");
        if (! _infoFloatingButton.equals(_existingFloatingButton)) {
          return new RoomOpenHelper.ValidationResult(false, "floatingButton(ace.jun.simplecontrol.data.FloatingButton).\n"
                  + " Expected:\n" + _infoFloatingButton + "\n"
                  + " Found:\n" + _existingFloatingButton);
        }
        final HashMap<String, TableInfo.Column> _columnsButtonCommand = new HashMap<String, TableInfo.Column>(16);
        _columnsButtonCommand.put("click1", new TableInfo.Column("click1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("click2", new TableInfo.Column("click2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("click3", new TableInfo.Column("click3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("click4", new TableInfo.Column("click4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("click5", new TableInfo.Column("click5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("longClick1", new TableInfo.Column("longClick1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("longClick2", new TableInfo.Column("longClick2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("longClick3", new TableInfo.Column("longClick3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("longClick4", new TableInfo.Column("longClick4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("longClick5", new TableInfo.Column("longClick5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("swipe1", new TableInfo.Column("swipe1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("swipe2", new TableInfo.Column("swipe2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("swipe3", new TableInfo.Column("swipe3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("swipe4", new TableInfo.Column("swipe4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("swipe5", new TableInfo.Column("swipe5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonCommand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysButtonCommand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesButtonCommand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoButtonCommand = new TableInfo("buttonCommand", _columnsButtonCommand, _foreignKeysButtonCommand, _indicesButtonCommand);
        final TableInfo _existingButtonCommand = TableInfo.read(_db, "buttonCommand");
        if (! _infoButtonCommand.equals(_existingButtonCommand)) {
          return new RoomOpenHelper.ValidationResult(false, "buttonCommand(ace.jun.simplecontrol.data.ButtonCommand).\n"
                  + " Expected:\n" + _infoButtonCommand + "\n"
                  + " Found:\n" + _existingButtonCommand);
        }
        final HashMap<String, TableInfo.Column> _columnsAutoActive = new HashMap<String, TableInfo.Column>(4);
        _columnsAutoActive.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoActive.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoActive.put("position", new TableInfo.Column("position", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoActive.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoActive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoActive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoActive = new TableInfo("autoActive", _columnsAutoActive, _foreignKeysAutoActive, _indicesAutoActive);
        final TableInfo _existingAutoActive = TableInfo.read(_db, "autoActive");
        if (! _infoAutoActive.equals(_existingAutoActive)) {
          return new RoomOpenHelper.ValidationResult(false, "autoActive(ace.jun.simplecontrol.data.AutoActive).\n"
                  + " Expected:\n" + _infoAutoActive + "\n"
                  + " Found:\n" + _existingAutoActive);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomActive = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomActive.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("verticalEnable", new TableInfo.Column("verticalEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("horizontalEnable", new TableInfo.Column("horizontalEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("verticalSize", new TableInfo.Column("verticalSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("verticalHeight", new TableInfo.Column("verticalHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("verticalPosition", new TableInfo.Column("verticalPosition", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("horizontalSize", new TableInfo.Column("horizontalSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("horizontalHeight", new TableInfo.Column("horizontalHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomActive.put("horizontalPosition", new TableInfo.Column("horizontalPosition", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomActive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomActive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomActive = new TableInfo("customActive", _columnsCustomActive, _foreignKeysCustomActive, _indicesCustomActive);
        final TableInfo _existingCustomActive = TableInfo.read(_db, "customActive");
        if (! _infoCustomActive.equals(_existingCustomActive)) {
          return new RoomOpenHelper.ValidationResult(false, "customActive(ace.jun.simplecontrol.data.CustomActiveData).\n"
                  + " Expected:\n" + _infoCustomActive + "\n"
                  + " Found:\n" + _existingCustomActive);
        }
        final HashMap<String, TableInfo.Column> _columnsShapeOption = new HashMap<String, TableInfo.Column>(11);
        _columnsShapeOption.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("iconSize", new TableInfo.Column("iconSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("shortSize", new TableInfo.Column("shortSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("longSize", new TableInfo.Column("longSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("floatingSize", new TableInfo.Column("floatingSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("iconColor", new TableInfo.Column("iconColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("colorClear", new TableInfo.Column("colorClear", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("iconColorClear", new TableInfo.Column("iconColorClear", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShapeOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShapeOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShapeOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShapeOption = new TableInfo("shapeOption", _columnsShapeOption, _foreignKeysShapeOption, _indicesShapeOption);
        final TableInfo _existingShapeOption = TableInfo.read(_db, "shapeOption");
        if (! _infoShapeOption.equals(_existingShapeOption)) {
          return new RoomOpenHelper.ValidationResult(false, "shapeOption(ace.jun.simplecontrol.data.ShapeOption).\n"
                  + " Expected:\n" + _infoShapeOption + "\n"
                  + " Found:\n" + _existingShapeOption);
        }
        final HashMap<String, TableInfo.Column> _columnsActionOption = new HashMap<String, TableInfo.Column>(9);
        _columnsActionOption.put("vibClick", new TableInfo.Column("vibClick", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("vibLongClick", new TableInfo.Column("vibLongClick", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("vibSwipeClick", new TableInfo.Column("vibSwipeClick", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("centered", new TableInfo.Column("centered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("autoHide", new TableInfo.Column("autoHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("outHide", new TableInfo.Column("outHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("autoHideDelay", new TableInfo.Column("autoHideDelay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("outHideDelay", new TableInfo.Column("outHideDelay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionOption = new TableInfo("actionOption", _columnsActionOption, _foreignKeysActionOption, _indicesActionOption);
        final TableInfo _existingActionOption = TableInfo.read(_db, "actionOption");
        if (! _infoActionOption.equals(_existingActionOption)) {
          return new RoomOpenHelper.ValidationResult(false, "actionOption(ace.jun.simplecontrol.data.ActionOption).\n"
                  + " Expected:\n" + _infoActionOption + "\n"
                  + " Found:\n" + _existingActionOption);
        }
        // Reached only when all six tables matched exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to restore after a migration, since onPreMigrate dropped no triggers that need
      // recreating here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "57266a2f3a69f65061903925efc5c7cd", "dda22e5f3541a9529274f16caea439d0");
    // The context is required because the platform helper resolves the database file path from it.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // config.name is the file name; a null name gives an in-memory database under
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openHelper, false, false);
    // The factory from the builder decides the concrete SQLite helper; Room never opens the file
    // itself until getWritableDatabase or getReadableDatabase is called on the result.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from all six tables while keeping the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own beginTransaction rather than _db directly keeps the
      // invalidation tracker informed, so observers of these tables are notified after the commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `floatingButton`");
      _db.execSQL("DELETE FROM `buttonCommand`");
      _db.execSQL("DELETE FROM `autoActive`");
      _db.execSQL("DELETE FROM `customActive`");
      _db.execSQL("DELETE FROM `shapeOption`");
      _db.execSQL("DELETE FROM `actionOption`");
      // Reached only if all six deletes succeeded; if any one throws, endTransaction rolls back
      // and no table is cleared.
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run even when the deletes failed, since they sit in finally.
      super.endTransaction();
      // Checkpoint the log and reclaim the freed pages once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables is itself called inside
      // an outer transaction the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that records writes to the listed tables and notifies observers; the empty
  // maps mean there are no FTS shadow tables and no views to map onto base tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Any table missing from this list would change without observers of it being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "floatingButton","buttonCommand","autoActive","customActive","shapeOption","actionOption");
  }

  // Maps each DAO type to the type converter classes it needs; every list is empty, so Room
  // demands no converters from the builder for these DAOs.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AutoActiveDao.class, Collections.emptyList());
    _typeConvertersMap.put(FloatingButtonDao.class, Collections.emptyList());
    _typeConvertersMap.put(ButtonCommandDao.class, Collections.emptyList());
    _typeConvertersMap.put(CustomActiveDaoContract.class, Collections.emptyList());
    _typeConvertersMap.put(ShapeOptionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ActionOptionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the builder needs none registered.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: with schema version 1 there is no earlier version to migrate from
  // automatically.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  // Returns the single ActionOptionDao2 for this database, building it on first use with
  // double-checked locking on this.
  @Override
  public ActionOptionDao bookmarkDao() {
    // Fast path without the lock once the instance exists.
    if (floatingButtonDao != null) {
      return floatingButtonDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock: if two threads both saw null, the first creates the DAO and
        // the second finds it here and returns the same instance.
        if(floatingButtonDao == null) {
          floatingButtonDao = new ActionOptionDao2(this);
        }
        return floatingButtonDao;
      }
    }
  }

  // Returns the single AutoActiveDaoImpl for this database, built on first use with the same
  // double-checked locking on this.
  @Override
  public AutoActiveDao noteDao() {
    if (actionOptionDao != null) {
      return actionOptionDao;
    } else {
      synchronized(this) {
        if(actionOptionDao == null) {
          actionOptionDao = new AutoActiveDaoImpl(this);
        }
        return actionOptionDao;
      }
    }
  }

  // Returns the single ButtonCommandDaoImpl for this database, built on first use with the same
  // double-checked locking on this.
  @Override
  public ButtonCommandDao tagDao() {
    if (autoActiveDao != null) {
      return autoActiveDao;
    } else {
      synchronized(this) {
        if(autoActiveDao == null) {
          autoActiveDao = new ButtonCommandDaoImpl(this);
        }
        return autoActiveDao;
      }
    }
  }

  // Returns the single CustomActiveDao for this database, built on first use with the same
  // double-checked locking on this.
  @Override
  public CustomActiveDaoContract profileDao() {
    if (customActiveDao != null) {
      return customActiveDao;
    } else {
      synchronized(this) {
        if(customActiveDao == null) {
          customActiveDao = new CustomActiveDao(this);
        }
        return customActiveDao;
      }
    }
  }

  // Returns the single FloatingButtonDao2 for this database, built on first use with the same
  // double-checked locking on this.
  @Override
  public FloatingButtonDao cacheDao() {
    if (buttonCommandDao != null) {
      return buttonCommandDao;
    } else {
      synchronized(this) {
        if(buttonCommandDao == null) {
          buttonCommandDao = new FloatingButtonDao2(this);
        }
        return buttonCommandDao;
      }
    }
  }

  // Returns the single ShapeOptionDaoImpl for this database, built on first use with the same
  // double-checked locking on this; all six accessors share the one monitor, so first-time
  // creation of different DAOs is serialised.
  @Override
  public ShapeOptionDao logDao() {
    if (shapeOptionDao != null) {
      return shapeOptionDao;
    } else {
      synchronized(this) {
        if(shapeOptionDao == null) {
          shapeOptionDao = new ShapeOptionDaoImpl(this);
        }
        return shapeOptionDao;
      }
    }
  }
}
