/*
 * Stores one shape option record per string id in the shapeOption table. Each record holds an icon
 * string, five float sizes, two int colors, the float values colorClear and iconColorClear, and
 * the id. save binds a ShapeOptionState through the insertion adapter's INSERT OR REPLACE inside a
 * transaction. load reads the first row for an id back into a new ShapeOptionState through a
 * coroutine. The column list in createQuery(), the slot numbers in bind() and the constructor
 * argument order in load must all agree.
 */
package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShapeOptionDaoImpl implements ShapeOptionDao {
    public final RoomDatabase database;
    /**
     * Reads each field through a ShapeOptionState getter. Built once in the constructor and reused
     * by every save.
     */
    public final EntityInsertionAdapter<ShapeOptionState> insertionAdapter;

    public ShapeOptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ShapeOptionState>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ShapeOptionState shapeOption) {
                // Slots 1 to 11 follow the column list in createQuery(): icon is first and id is last. A
                // column added or moved in one place without the other shifts every later value.
                String icon = shapeOption.getIcon();
                if (icon == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, icon);
                }
                // The five sizes here and the two clear values go through bindDouble and are read back with
                // getFloat.
                statement.bindDouble(2, shapeOption.getIconSize());
                statement.bindDouble(3, shapeOption.getHeight());
                statement.bindDouble(4, shapeOption.getShortSize());
                statement.bindDouble(5, shapeOption.getLongSize());
                statement.bindDouble(6, shapeOption.getFloatingSize());
                // color and iconColor go in through bindLong and come back through getInt, so a color
                // keeps its 32-bit int value. For example, 0xFF000000 reads back as -16777216.
                statement.bindLong(7, shapeOption.getColor());
                statement.bindLong(8, shapeOption.getIconColor());
                statement.bindDouble(9, shapeOption.getColorClear());
                statement.bindDouble(10, shapeOption.getIconColorClear());
                String id = shapeOption.getId();
                if (id == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, id);
                }
            }

            @Override
            public String createQuery() {
                // Eleven columns and eleven placeholders. A row with a conflicting key is replaced
                // rather than rejected.
                return "INSERT OR REPLACE INTO `shapeOption` (`icon`,`iconSize`,`height`,`shortSize`,`longSize`,`floatingSize`,`color`,`iconColor`,`colorClear`,`iconColorClear`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object load(String id, Continuation<? super ShapeOptionState> shapeOptionContinuation) {
        // One argument slot. The finally block in call() returns this pooled query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shapeOption WHERE id = ?", 1);
        // A null id binds NULL, which id = ? can never equal in SQL, so load returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // The read runs without a transaction. The CancellationSignal lets a cancelled coroutine
        // stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<ShapeOptionState>() {
            @Override
            public ShapeOptionState call() {
                // Both locals are assigned in each branch below before they are used, which is why
                // they have no initializer.
                String icon;
                String itemId;
                Cursor cursor = DBUtil.query(ShapeOptionDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, and each lookup throws when its column is
                    // missing, so the read does not depend on the table's column order.
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int iconSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconSize");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int shortSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortSize");
                    int longSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longSize");
                    int floatingSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "floatingSize");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int iconColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconColor");
                    int colorClearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorClear");
                    int iconColorClearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconColorClear");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ShapeOptionState shapeOption = null;
                    // Only the first row is read. When there is none, null is returned.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        float iconSize = cursor.getFloat(iconSizeIndex);
                        float height = cursor.getFloat(heightIndex);
                        float shortSize = cursor.getFloat(shortSizeIndex);
                        float longSize = cursor.getFloat(longSizeIndex);
                        float floatingSize = cursor.getFloat(floatingSizeIndex);
                        int color = cursor.getInt(colorIndex);
                        int iconColor = cursor.getInt(iconColorIndex);
                        float colorClear = cursor.getFloat(colorClearIndex);
                        float iconColorClear = cursor.getFloat(iconColorClearIndex);
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        } else {
                            itemId = null;
                        }
                        // The order must match the ShapeOptionState constructor: icon, the five
                        // sizes, color, iconColor, colorClear, iconColorClear, then id. Swapping
                        // two floats still compiles but loads the wrong values into them.
                        shapeOption = new ShapeOptionState(icon, iconSize, height, shortSize, longSize, floatingSize, color, iconColor, colorClear, iconColorClear, itemId);
                    }
                    return shapeOption;
                } finally {
                    cursor.close();
                    // The cursor is closed before query.release(), and both run even when a getter
                    // throws.
                    query.release();
                }
            }
        }, shapeOptionContinuation);
    }

    @Override
    public Object save(ShapeOptionState shapeOption, Continuation<? super Unit> continuation) {
        // true makes Room run the callable on its transaction dispatcher, not on the caller's
        // thread.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Fails on the main thread before the transaction is opened.
                ShapeOptionDaoImpl.this.database.assertNotMainThread();
                ShapeOptionDaoImpl.this.database.beginTransaction();
                try {
                    // Binds all eleven slots through the adapter and executes the statement once.
                    ShapeOptionDaoImpl.this.insertionAdapter.insert(shapeOption);
                    ShapeOptionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs on every exit, while setTransactionSuccessful() is reached only when insert returns normally.
                    ShapeOptionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
