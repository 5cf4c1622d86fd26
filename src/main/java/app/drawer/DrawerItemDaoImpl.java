/*
 * Room DAO for the drawerItem table, mapping DrawerItem objects to rows and back. Writes go
 * through two reusable statement adapters, one for insert-or-replace and one for delete by
 * launchName, each run inside its own transaction through CoroutinesRoom. A one-off suspend query
 * looks up items by package. A LiveData query re-reads the whole table whenever Room's
 * invalidation tracker reports a change to drawerItem. Both read paths turn cursor rows into
 * DrawerItem objects the same way, with nullable text columns and integer color and type.
 */
package app.drawer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DrawerItemDaoImpl implements DrawerDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<DrawerItem> deleteAdapter;
    public final EntityInsertionAdapter<DrawerItem> insertAdapter;

    public DrawerItemDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter compiles its SQL once and rebinds it per item. Placeholder positions 1 to 6
        // follow the column order in the INSERT text.
        this.insertAdapter = new EntityInsertionAdapter<DrawerItem>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a table constraint be replaced rather
                // than aborting the insert.
                return "INSERT OR REPLACE INTO `drawerItem` (`launchName`,`name`,`packageName`,`iconUri`,`color`,`type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DrawerItem value) {
                // Each nullable text field binds SQL NULL when null, because bindString does not
                // take a null value.
                String launchName = value.launchName;
                if (launchName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, launchName);
                }
                String name = value.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String packageName = value.packageName;
                if (packageName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, packageName);
                }
                String iconUri = value.iconUri;
                if (iconUri == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, iconUri);
                }
                // color and type are bound as integers, so they come back through getInt on read.
                statement.bindLong(5, value.color);
                statement.bindLong(6, value.type);
            }
        };
        // Deletion matches only on launchName; the other fields of the item passed in are not
        // bound.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DrawerItem>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `drawerItem` WHERE `launchName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DrawerItem value) {
                String launchName = value.launchName;
                // A null launchName binds NULL, and `= NULL` matches no row in SQL, so such an
                // item deletes nothing.
                if (launchName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, launchName);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertAll(final List<DrawerItem> list, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the Callable in a transaction context. The result is
        // delivered by resuming the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Throws if run on the main thread unless the database has been set to allow
                // main-thread queries.
                DrawerItemDaoImpl.this.database.assertNotMainThread();
                // The transaction groups all inserts, so any insert that throws rolls back the
                // rows written before it.
                DrawerItemDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter<DrawerItem> adapter = DrawerItemDaoImpl.this.insertAdapter;
                    // One compiled statement is rebound and reused for every item, and it is
                    // released even if an insert throws.
                    // With an empty list, nothing is inserted but the transaction still
                    // completes normally.
                    adapter.insert(list);
                    // This is reached only if every insert succeeded. The finally block runs endTransaction()
                    // either way.
                    DrawerItemDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; after an
                    // exception it rolls back.
                    DrawerItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final DrawerItem drawerItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DrawerItemDaoImpl.this.database.assertNotMainThread();
                DrawerItemDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds the item's launchName and runs the DELETE. The number of rows
                    // removed is not returned.
                    DrawerItemDaoImpl.this.deleteAdapter.handle(drawerItem);
                    DrawerItemDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DrawerItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByPackage(String packageName, Continuation<? super List<DrawerItem>> continuation) {
        // The query object comes from Room's shared pool and must be released, which the finally
        // block below does after its one run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drawerItem WHERE packageName = ? ORDER BY packageName", 1);
        // A null packageName binds NULL, which `=` never matches, so the result is an empty list.
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        // Reads run outside a transaction. The CancellationSignal lets Room abort the query when
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<DrawerItem>>() {
            @Override
            public List<DrawerItem> call() {
                Cursor cursor = DBUtil.query(DrawerItemDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are looked up by name once per cursor. getColumnIndexOrThrow
                    // throws if a column is missing from the result.
                    int launchNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "launchName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int iconUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUri");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // Presizing to the cursor's row count avoids regrowing the list. An empty
                    // result gives an empty list, not null.
                    ArrayList<DrawerItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemIconUri = null;
                        // Each text column is read as null when the stored value is NULL. For
                        // example, a row with iconUri NULL yields a DrawerItem whose iconUri is
                        // null.
                        String itemLaunchName = cursor.isNull(launchNameIndex) ? null : cursor.getString(launchNameIndex);
                        String itemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String itemPackageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        if (!cursor.isNull(iconUriIndex)) {
                            itemIconUri = cursor.getString(iconUriIndex);
                        }
                        items.add(new DrawerItem(itemLaunchName, itemName, itemPackageName, itemIconUri, cursor.getInt(colorIndex), cursor.getInt(typeIndex)));
                    }
                    return items;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping a row
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<DrawerItem>> observeItems() {
        // The first sort key is true (1) for a null or empty name and false (0) otherwise. So
        // names "b", "", "a" come out as "a", "b", then "".
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drawerItem ORDER BY name IS NULL or name = '', name", 0);
        // The Callable reruns each time the drawerItem table is invalidated, and LiveData emits
        // the new list. The false flag means each rerun is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"drawerItem"}, false, new Callable<List<DrawerItem>>() {
            @Override
            public List<DrawerItem> call() {
                Cursor cursor = DBUtil.query(DrawerItemDaoImpl.this.database, query, false, null);
                try {
                    int launchNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "launchName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int iconUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUri");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList<DrawerItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String itemIconUri = null;
                        String itemLaunchName = cursor.isNull(launchNameIndex) ? null : cursor.getString(launchNameIndex);
                        String itemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String itemPackageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        if (!cursor.isNull(iconUriIndex)) {
                            itemIconUri = cursor.getString(iconUriIndex);
                        }
                        items.add(new DrawerItem(itemLaunchName, itemName, itemPackageName, itemIconUri, cursor.getInt(colorIndex), cursor.getInt(typeIndex)));
                    }
                    return items;
                } finally {
                    // Only the cursor is closed per run. The query is kept because every later
                    // rerun reuses it.
                    cursor.close();
                }
            }

            // The pooled query is released when this Callable is finalized, not after each run,
            // since the LiveData may rerun it many times.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
