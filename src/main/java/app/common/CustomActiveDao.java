/*
 * Saves and looks up CustomActiveData rows in the customActive table by their string id, with both
 * methods suspending through a Kotlin Continuation. The constructor creates one insertion adapter
 * that binds the id, two enable flags and six float sizes, heights and positions into an INSERT OR
 * REPLACE. insert runs that adapter inside a transaction, so saving an entity whose row conflicts
 * with an existing one replaces that row. findById runs a parameterised SELECT through
 * CoroutinesRoom with a cancellation signal and rebuilds the first row as CustomActiveData, or
 * returns null when nothing matches. Both methods work only through the RoomDatabase passed in.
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

public final class CustomActiveDao implements app.common.CustomActiveDaoContract {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<CustomActiveData> insertionAdapter;

    /**
     * Keeps the database and creates the single insertion adapter that every insert call reuses.
     */
    public CustomActiveDao(RoomDatabase database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new EntityInsertionAdapter<CustomActiveData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CustomActiveData entity) {
                // Positions 1 to 9 follow the column list in createQuery(). Reordering one side without the
                // other writes values into the wrong columns.
                if (entity.id == null) {
                    // A null id is bound as SQL NULL because bindString is not given null.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                // The enable flags are stored as 1 for true and 0 for false; findById treats any
                // nonzero value as true.
                statement.bindLong(2, (entity.verticalEnable ? 1L : 0L));
                statement.bindLong(3, (entity.horizontalEnable ? 1L : 0L));
                // The six size, height and position floats are bound as doubles; findById reads
                // them back with getFloat.
                statement.bindDouble(4, entity.verticalSize);
                statement.bindDouble(5, entity.verticalHeight);
                statement.bindDouble(6, entity.verticalPosition);
                statement.bindDouble(7, entity.horizontalSize);
                statement.bindDouble(8, entity.horizontalHeight);
                statement.bindDouble(9, entity.horizontalPosition);
            }

            @Override
            public String createQuery() {
                // OR REPLACE turns a key conflict into an overwrite, so saving the same id twice
                // leaves one row holding the later values.
                return "INSERT OR REPLACE INTO `customActive` (`id`,`verticalEnable`,`horizontalEnable`,`verticalSize`,`verticalHeight`,`verticalPosition`,`horizontalSize`,`horizontalHeight`,`horizontalPosition`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Completes with the row for the given id, or with null when no row matches, through the
     * continuation.
     */
    @Override
    public Object findById(String id, Continuation<? super CustomActiveData> continuation) {
        // The acquired query has one argument slot. It is released in the finally block after the
        // read and is not used after that.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM customActive WHERE id = ?", 1);
        int _argIndex = 1;
        // Binding NULL makes the condition id = NULL, which SQL never treats as true, so a null id
        // always yields null.
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        // Lets cancellation of the calling coroutine cancel the query while it runs.
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, __cancellationSignal, new Callable<CustomActiveData>() {
            @Override
            public CustomActiveData call() {
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are looked up by name before reading. If any column is
                    // missing, this throws, and the finally block still closes the cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVerticalEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalEnable");
                    final int _cursorIndexOfHorizontalEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalEnable");
                    final int _cursorIndexOfVerticalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalSize");
                    final int _cursorIndexOfVerticalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalHeight");
                    final int _cursorIndexOfVerticalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalPosition");
                    final int _cursorIndexOfHorizontalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalSize");
                    final int _cursorIndexOfHorizontalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalHeight");
                    final int _cursorIndexOfHorizontalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalPosition");
                    final CustomActiveData _result;
                    // Only the first row is mapped; an empty result goes to the null branch.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // A NULL id column maps to a null String rather than going through
                        // getString.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final boolean _tmpVerticalEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfVerticalEnable);
                        // A stored 0 gives false, and any other integer, such as 1, gives true.
                        _tmpVerticalEnable = _tmp != 0;
                        final boolean _tmpHorizontalEnable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHorizontalEnable);
                        _tmpHorizontalEnable = _tmp_1 != 0;
                        final float _tmpVerticalSize;
                        // The vertical and horizontal floats are read in the same order as the
                        // CustomActiveData constructor parameters used below.
                        _tmpVerticalSize = _cursor.getFloat(_cursorIndexOfVerticalSize);
                        final float _tmpVerticalHeight;
                        _tmpVerticalHeight = _cursor.getFloat(_cursorIndexOfVerticalHeight);
                        final float _tmpVerticalPosition;
                        _tmpVerticalPosition = _cursor.getFloat(_cursorIndexOfVerticalPosition);
                        final float _tmpHorizontalSize;
                        _tmpHorizontalSize = _cursor.getFloat(_cursorIndexOfHorizontalSize);
                        final float _tmpHorizontalHeight;
                        _tmpHorizontalHeight = _cursor.getFloat(_cursorIndexOfHorizontalHeight);
                        final float _tmpHorizontalPosition;
                        _tmpHorizontalPosition = _cursor.getFloat(_cursorIndexOfHorizontalPosition);
                        _result = new CustomActiveData(_tmpId, _tmpVerticalEnable, _tmpHorizontalEnable, _tmpVerticalSize, _tmpVerticalHeight, _tmpVerticalPosition, _tmpHorizontalSize, _tmpHorizontalHeight, _tmpHorizontalPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on success and on failure, so the cursor is closed and the pooled query
                    // released in every case.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Stores the entity, replacing any conflicting row, and completes with Unit.
     */
    @Override
    public Object insert(CustomActiveData entity, Continuation<? super Unit> continuation) {
        // The true flag marks this work as transactional for CoroutinesRoom.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful() runs only after insert(entity) returns normally. If insert(entity) throws, endTransaction() still
                // runs without setTransactionSuccessful().
                database.assertNotMainThread();
                // Opens the transaction that the finally block below always ends.
                database.beginTransaction();
                try {
                    // Binds the entity's nine fields through the adapter and executes the INSERT
                    // OR REPLACE.
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
