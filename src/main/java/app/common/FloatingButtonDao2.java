/*
 * Persists FloatingButton settings, one row per id, in the floatingButton table, with both methods
 * suspending through a Kotlin Continuation. The constructor builds an insertion adapter that binds
 * width, height, two colors, two clear values and the id into an INSERT OR REPLACE. save runs that
 * adapter inside a transaction, so saving an existing id overwrites its row. load runs a
 * parameterised SELECT through CoroutinesRoom with a cancellation signal and rebuilds the first
 * matching row, or yields null when there is none.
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

public final class FloatingButtonDao2 implements app.common.FloatingButtonDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<FloatingButton> insertionAdapter;

    /**
     * Stores the database and creates one insertion adapter that every save call reuses.
     */
    public FloatingButtonDao2(RoomDatabase database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new EntityInsertionAdapter<FloatingButton>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, FloatingButton entity) {
                // Positions follow the column list in createQuery(), with id last at position 7.
                statement.bindDouble(1, entity.width);
                statement.bindDouble(2, entity.height);
                // Colors are ints bound as longs. Reading them back with getInt returns the same
                // int, even for negative values: -16777216 is stored as -16777216 and read back
                // unchanged.
                statement.bindLong(3, entity.color);
                statement.bindLong(4, entity.iconColor);
                // The two clear values are floats stored as doubles and read back with getFloat.
                statement.bindDouble(5, entity.colorClear);
                statement.bindDouble(6, entity.iconColorClear);
                // A null id is bound as SQL NULL.
                if (entity.id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.id);
                }
            }

            @Override
            public String createQuery() {
                // On a key conflict the old row is replaced, so the table keeps one row per
                // conflicting key holding the latest values.
                return "INSERT OR REPLACE INTO `floatingButton` (`width`,`height`,`color`,`iconColor`,`colorClear`,`iconColorClear`,`id`) VALUES (?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Completes with the saved button for the id, or with null when no row exists.
     */
    @Override
    public Object load(String id,Continuation<? super FloatingButton> continuation) {
        // The pooled query takes one argument and is released in the finally block once the read
        // is done.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM floatingButton WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL never matches in SQL, so the result is null.
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        // Cancelling the calling coroutine can cancel the query through this signal.
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, __cancellationSignal, new Callable<FloatingButton>() {
            @Override
            public FloatingButton call() {
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Every column is looked up by name, and a missing column throws before any
                    // row is read.
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
                    final int _cursorIndexOfColorClear = CursorUtil.getColumnIndexOrThrow(_cursor, "colorClear");
                    final int _cursorIndexOfIconColorClear = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColorClear");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final FloatingButton _result;
                    // Only the first row is mapped.
                    if (_cursor.moveToFirst()) {
                        final float _tmpWidth;
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                        final float _tmpHeight;
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                        final int _tmpColor;
                        // getInt truncates the stored long back to the int that was written.
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final int _tmpIconColor;
                        _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                        final float _tmpColorClear;
                        _tmpColorClear = _cursor.getFloat(_cursorIndexOfColorClear);
                        final float _tmpIconColorClear;
                        _tmpIconColorClear = _cursor.getFloat(_cursorIndexOfIconColorClear);
                        final String _tmpId;
                        // A NULL id becomes a null String.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result = new FloatingButton(_tmpWidth,_tmpHeight,_tmpColor,_tmpIconColor,_tmpColorClear,_tmpIconColorClear,_tmpId);
                    } else {
                        // With no matching row, load completes with null instead of throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Cleanup runs whether the mapping returns or throws.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the button state, replacing any conflicting row, and completes with Unit.
     */
    @Override
    public Object save(FloatingButton state,Continuation<? super Unit> continuation) {
        // The true flag marks this work as transactional for CoroutinesRoom.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Throws when called on the main thread.
                database.assertNotMainThread();
                // setTransactionSuccessful() runs only after insert(state) returns normally, and endTransaction() runs in every case.
                database.beginTransaction();
                try {
                    // Binds all seven columns through the adapter and executes the INSERT OR
                    // REPLACE.
                    insertionAdapter.insert(state);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
