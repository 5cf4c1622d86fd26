/*
 * Stores and loads one ActionOption row per id in the actionOption table, with both methods
 * suspending through a Kotlin Continuation. The constructor builds an insertion adapter whose
 * bind() fills the nine placeholders of an INSERT OR REPLACE statement. saveOption runs that
 * adapter inside a transaction, so saving an id that already has a row replaces that row.
 * findOption binds the id into a SELECT, runs it through CoroutinesRoom with a cancellation
 * signal, and maps the first row back to an ActionOption, or to null when no row matches. The only
 * state the two methods share is the RoomDatabase given to the constructor.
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

public final class ActionOptionDao2 implements app.common.ActionOptionDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<ActionOption> insertionAdapter;

    /**
     * Keeps the database for both methods and creates one insertion adapter tied to it, which
     * every later save reuses.
     */
    public ActionOptionDao2(RoomDatabase database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new EntityInsertionAdapter<ActionOption>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ActionOption entity) {
                // Positions follow the column list in createQuery(), so keep both in the same order.
                statement.bindDouble(1, entity.getVibClick());
                statement.bindDouble(2, entity.getVibLongClick());
                statement.bindDouble(3, entity.getVibSwipeClick());
                // Each boolean is stored as 1 or 0; findOption later reads any nonzero integer
                // back as true.
                statement.bindLong(4, (entity.getCentered() ? 1L : 0L));
                statement.bindLong(5, (entity.getAutoHide() ? 1L : 0L));
                statement.bindLong(6, (entity.getOutHide() ? 1L : 0L));
                statement.bindDouble(7, entity.getAutoHideDelay());
                statement.bindDouble(8, entity.getOutHideDelay());
                // A null id is written as SQL NULL instead of being passed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }

            @Override
            public String createQuery() {
                // When the new row conflicts with an existing one, OR REPLACE deletes the old row
                // and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `actionOption` (`vibClick`,`vibLongClick`,`vibSwipeClick`,`centered`,`autoHide`,`outHide`,`autoHideDelay`,`outHideDelay`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Completes with the row whose id equals the argument, or with null when there is none; the
     * value reaches the caller through the continuation.
     */
    @Override
    public Object findOption(String id, Continuation<? super ActionOption> continuation) {
        // The query has one argument slot. It is released in the finally block after the read, so
        // it must not be reused afterwards.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM actionOption WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id binds NULL. Because id = NULL is never true in SQL, that lookup matches no row
        // and the result is null.
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        // Cancelling the calling coroutine can cancel the running query through this signal.
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, __cancellationSignal, new Callable<ActionOption>() {
            @Override
            public ActionOption call() {
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter here;
                    // a missing column throws before any row is read.
                    final int _cursorIndexOfVibClick = CursorUtil.getColumnIndexOrThrow(_cursor, "vibClick");
                    final int _cursorIndexOfVibLongClick = CursorUtil.getColumnIndexOrThrow(_cursor, "vibLongClick");
                    final int _cursorIndexOfVibSwipeClick = CursorUtil.getColumnIndexOrThrow(_cursor, "vibSwipeClick");
                    final int _cursorIndexOfCentered = CursorUtil.getColumnIndexOrThrow(_cursor, "centered");
                    final int _cursorIndexOfAutoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "autoHide");
                    final int _cursorIndexOfOutHide = CursorUtil.getColumnIndexOrThrow(_cursor, "outHide");
                    final int _cursorIndexOfAutoHideDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoHideDelay");
                    final int _cursorIndexOfOutHideDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "outHideDelay");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ActionOption _result;
                    // Only the first row is mapped, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final float _tmpVibClick;
                        _tmpVibClick = _cursor.getFloat(_cursorIndexOfVibClick);
                        final float _tmpVibLongClick;
                        _tmpVibLongClick = _cursor.getFloat(_cursorIndexOfVibLongClick);
                        final float _tmpVibSwipeClick;
                        _tmpVibSwipeClick = _cursor.getFloat(_cursorIndexOfVibSwipeClick);
                        final boolean _tmpCentered;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCentered);
                        // Any nonzero value counts as true: a stored 1 or 2 gives true, and a
                        // stored 0 gives false.
                        _tmpCentered = _tmp != 0;
                        final boolean _tmpAutoHide;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoHide);
                        _tmpAutoHide = _tmp_1 != 0;
                        final boolean _tmpOutHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOutHide);
                        _tmpOutHide = _tmp_2 != 0;
                        final float _tmpAutoHideDelay;
                        _tmpAutoHideDelay = _cursor.getFloat(_cursorIndexOfAutoHideDelay);
                        final float _tmpOutHideDelay;
                        _tmpOutHideDelay = _cursor.getFloat(_cursorIndexOfOutHideDelay);
                        final String _tmpId;
                        // isNull is checked first so that a NULL id becomes a null String rather
                        // than going through getString.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result = new ActionOption(_tmpVibClick,_tmpVibLongClick,_tmpVibSwipeClick,_tmpCentered,_tmpAutoHide,_tmpOutHide,_tmpAutoHideDelay,_tmpOutHideDelay,_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released whether the mapping returns or
                    // throws.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the option, replacing any row that conflicts with it, and completes with Unit.
     */
    @Override
    public Object saveOption(ActionOption option, Continuation<? super Unit> continuation) {
        // Passing true marks this work as transactional for CoroutinesRoom; the body also opens
        // its own transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Throws when called on the main thread, so the write always runs on a background
                // thread.
                database.assertNotMainThread();
                // setTransactionSuccessful() runs only after insert(option) returns normally. If it throws, endTransaction() still runs
                // without setTransactionSuccessful().
                database.beginTransaction();
                try {
                    // Fills the statement through the adapter's bind() and executes the INSERT OR
                    // REPLACE.
                    insertionAdapter.insert(option);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
