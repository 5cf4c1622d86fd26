/*
 * Persists button command sets in the buttonCommand table. Each row holds fifteen nullable command
 * strings, five each for click, long click and swipe, keyed by a string id. insert writes a whole
 * row through the insertion adapter inside a transaction. findByName reads one row by id through a
 * coroutine, and observeById wraps the same SELECT in LiveData that reruns whenever buttonCommand
 * changes. get narrows observeById to one fixed id and passes each result through
 * ButtonCommandMapper, so its observers get a new value after each write to the table.
 */
package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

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

/**
 * Both readers look up all sixteen columns by name rather than by position, so the table's column
 * order does not affect them. Only bind() depends on the order of the columns.
 */
public final class ButtonCommandDaoImpl implements ButtonCommandDao {
    /**
     * The adapter and every query run against this database. Writes to buttonCommand through it
     * trigger the invalidations that rerun observeById.
     */
    public final RoomDatabase database;
    /**
     * Created once per DAO and reused on each insert. INSERT OR REPLACE replaces a row with a
     * conflicting key instead of raising a constraint error.
     */
    public final EntityInsertionAdapter<ButtonCommand> insertionAdapter;

    public ButtonCommandDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ButtonCommand>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ButtonCommand buttonCommandItem) {
                // Bindings follow createQuery(): click1 to click5 take slots 1 to 5, longClick1 to
                // longClick5 take 6 to 10, swipe1 to swipe5 take 11 to 15, and id takes 16. Each
                // slot number must match its column's place in that list.
                String click1 = buttonCommandItem.click1;
                // A null field is bound as SQL NULL, not as an empty string, so the readers bring
                // it back as null.
                if (click1 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, click1);
                }
                String click2 = buttonCommandItem.click2;
                if (click2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, click2);
                }
                String click3 = buttonCommandItem.click3;
                if (click3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, click3);
                }
                String click4 = buttonCommandItem.click4;
                if (click4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, click4);
                }
                String click5 = buttonCommandItem.click5;
                if (click5 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, click5);
                }
                String longClick1 = buttonCommandItem.longClick1;
                if (longClick1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, longClick1);
                }
                String longClick2 = buttonCommandItem.longClick2;
                if (longClick2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, longClick2);
                }
                String longClick3 = buttonCommandItem.longClick3;
                if (longClick3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, longClick3);
                }
                String longClick4 = buttonCommandItem.longClick4;
                if (longClick4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, longClick4);
                }
                String longClick5 = buttonCommandItem.longClick5;
                if (longClick5 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, longClick5);
                }
                String swipe1 = buttonCommandItem.swipe1;
                if (swipe1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, swipe1);
                }
                String swipe2 = buttonCommandItem.swipe2;
                if (swipe2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, swipe2);
                }
                String swipe3 = buttonCommandItem.swipe3;
                if (swipe3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, swipe3);
                }
                String swipe4 = buttonCommandItem.swipe4;
                if (swipe4 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, swipe4);
                }
                String swipe5 = buttonCommandItem.swipe5;
                if (swipe5 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, swipe5);
                }
                String id = buttonCommandItem.id;
                if (id == null) {
                    // A null id is stored as NULL. Neither findByName nor observeById can match
                    // such a row, because id = ? is never true for NULL.
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, id);
                }
            }

            @Override
            public String createQuery() {
                // Sixteen columns and sixteen placeholders. A new column needs a placeholder here,
                // a slot in bind(), an index lookup in both readers and a constructor argument.
                return "INSERT OR REPLACE INTO `buttonCommand` (`click1`,`click2`,`click3`,`click4`,`click5`,`longClick1`,`longClick2`,`longClick3`,`longClick4`,`longClick5`,`swipe1`,`swipe2`,`swipe3`,`swipe4`,`swipe5`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object findByName(String name, Continuation<? super ButtonCommand> commandItemContinuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM buttonCommand WHERE id = ?", 1);
        // A null name binds NULL, and id = NULL matches nothing in SQL, so the result is null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // The read runs without a transaction. The CancellationSignal ties the query to the
        // caller's coroutine, so cancelling the coroutine can stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<ButtonCommand>() {
            @Override
            public ButtonCommand call() {
                // absentId is only ever null. It supplies the id when that column is NULL in the
                // row.
                String absentId = null;
                ButtonCommand buttonCommandItem;
                Cursor cursor = DBUtil.query(ButtonCommandDaoImpl.this.database, query, false, null);
                try {
                    // Each lookup throws if its column is missing from the result, so a schema
                    // that lacks any of these sixteen names fails before any row is read.
                    int click1Index = CursorUtil.getColumnIndexOrThrow(cursor, "click1");
                    int click2Index = CursorUtil.getColumnIndexOrThrow(cursor, "click2");
                    int click3Index = CursorUtil.getColumnIndexOrThrow(cursor, "click3");
                    int click4Index = CursorUtil.getColumnIndexOrThrow(cursor, "click4");
                    int click5Index = CursorUtil.getColumnIndexOrThrow(cursor, "click5");
                    int longClick1Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick1");
                    int longClick2Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick2");
                    int longClick3Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick3");
                    int longClick4Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick4");
                    int longClick5Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick5");
                    int swipe1Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe1");
                    int swipe2Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe2");
                    int swipe3Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe3");
                    int swipe4Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe4");
                    int swipe5Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe5");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    buttonCommandItem = null;
                    // Only the first row is used. With no matching row the method returns null.
                    if (cursor.moveToFirst()) {
                        // Each isNull check maps a NULL column to a null field. The arguments
                        // follow the constructor order: click1 to click5, longClick1 to
                        // longClick5, swipe1 to swipe5, then id. Swapping two of them still
                        // compiles but puts commands in the wrong fields.
                        buttonCommandItem = new ButtonCommand(cursor.isNull(click1Index) ? null : cursor.getString(click1Index), cursor.isNull(click2Index) ? null : cursor.getString(click2Index), cursor.isNull(click3Index) ? null : cursor.getString(click3Index), cursor.isNull(click4Index) ? null : cursor.getString(click4Index), cursor.isNull(click5Index) ? null : cursor.getString(click5Index), cursor.isNull(longClick1Index) ? null : cursor.getString(longClick1Index), cursor.isNull(longClick2Index) ? null : cursor.getString(longClick2Index), cursor.isNull(longClick3Index) ? null : cursor.getString(longClick3Index), cursor.isNull(longClick4Index) ? null : cursor.getString(longClick4Index), cursor.isNull(longClick5Index) ? null : cursor.getString(longClick5Index), cursor.isNull(swipe1Index) ? null : cursor.getString(swipe1Index), cursor.isNull(swipe2Index) ? null : cursor.getString(swipe2Index), cursor.isNull(swipe3Index) ? null : cursor.getString(swipe3Index), cursor.isNull(swipe4Index) ? null : cursor.getString(swipe4Index), cursor.isNull(swipe5Index) ? null : cursor.getString(swipe5Index), cursor.isNull(idIndex) ? absentId : cursor.getString(idIndex));
                    }
                    return buttonCommandItem;
                } finally {
                    // The cursor closes before query.release(), and both run even when a getter throws.
                    cursor.close();
                    query.release();
                }
            }
        }, commandItemContinuation);
    }

    @Override
    public Object insert(ButtonCommand buttonCommandItem, Continuation<? super Unit> continuation) {
        // true makes Room run the callable on its transaction dispatcher. The continuation resumes
        // once the row is written or the insert throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Throws on the main thread before any transaction is opened.
                ButtonCommandDaoImpl.this.database.assertNotMainThread();
                ButtonCommandDaoImpl.this.database.beginTransaction();
                try {
                    // Binds all sixteen fields through bind() and runs the INSERT OR REPLACE once.
                    ButtonCommandDaoImpl.this.insertionAdapter.insert(buttonCommandItem);
                    ButtonCommandDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs on every exit, while setTransactionSuccessful() above is skipped when insert throws, so insert must
                    // stay before setTransactionSuccessful().
                    ButtonCommandDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The query is bound once and reused by every call(), which is why query.release() sits in finalize
     * rather than in finally.
     */
    public LiveData<ButtonCommand> observeById(String id) {
        // Unlike findByName, id is bound with no null branch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM buttonCommand WHERE id = ?", 1);
        query.bindString(1, id);
        // The array names the tables whose changes rerun call(). A write to buttonCommand makes
        // the LiveData reload this row while it has observers. false means the query does not run
        // inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"buttonCommand"}, false, new Callable<ButtonCommand>() {
            @Override
            public ButtonCommand call() {
                // As in findByName, absentId stays null and is the fallback for a NULL id column.
                String absentId = null;
                ButtonCommand buttonCommand;
                Cursor cursor = DBUtil.query(ButtonCommandDaoImpl.this.database, query, false, null);
                try {
                    int click1Index = CursorUtil.getColumnIndexOrThrow(cursor, "click1");
                    int click2Index = CursorUtil.getColumnIndexOrThrow(cursor, "click2");
                    int click3Index = CursorUtil.getColumnIndexOrThrow(cursor, "click3");
                    int click4Index = CursorUtil.getColumnIndexOrThrow(cursor, "click4");
                    int click5Index = CursorUtil.getColumnIndexOrThrow(cursor, "click5");
                    int longClick1Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick1");
                    int longClick2Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick2");
                    int longClick3Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick3");
                    int longClick4Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick4");
                    int longClick5Index = CursorUtil.getColumnIndexOrThrow(cursor, "longClick5");
                    int swipe1Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe1");
                    int swipe2Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe2");
                    int swipe3Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe3");
                    int swipe4Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe4");
                    int swipe5Index = CursorUtil.getColumnIndexOrThrow(cursor, "swipe5");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    buttonCommand = null;
                    // When the row is missing, observers receive null rather than keeping the
                    // previous value.
                    if (cursor.moveToFirst()) {
                        buttonCommand = new ButtonCommand(cursor.isNull(click1Index) ? null : cursor.getString(click1Index), cursor.isNull(click2Index) ? null : cursor.getString(click2Index), cursor.isNull(click3Index) ? null : cursor.getString(click3Index), cursor.isNull(click4Index) ? null : cursor.getString(click4Index), cursor.isNull(click5Index) ? null : cursor.getString(click5Index), cursor.isNull(longClick1Index) ? null : cursor.getString(longClick1Index), cursor.isNull(longClick2Index) ? null : cursor.getString(longClick2Index), cursor.isNull(longClick3Index) ? null : cursor.getString(longClick3Index), cursor.isNull(longClick4Index) ? null : cursor.getString(longClick4Index), cursor.isNull(longClick5Index) ? null : cursor.getString(longClick5Index), cursor.isNull(swipe1Index) ? null : cursor.getString(swipe1Index), cursor.isNull(swipe2Index) ? null : cursor.getString(swipe2Index), cursor.isNull(swipe3Index) ? null : cursor.getString(swipe3Index), cursor.isNull(swipe4Index) ? null : cursor.getString(swipe4Index), cursor.isNull(swipe5Index) ? null : cursor.getString(swipe5Index), cursor.isNull(idIndex) ? absentId : cursor.getString(idIndex));
                    }
                    return buttonCommand;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs only when the garbage collector finalizes this callable, and that is the
                // only point where the pooled query goes back.
                query.release();
            }
        });
    }

    @Override
    public LiveData<ButtonCommand> get() {
        // Watches the row whose id is the literal string ButtonCommand. Every emitted value, null
        // included, goes through ButtonCommandMapper.INSTANCE before it reaches observers.
        return androidx.lifecycle.Transformations.map(observeById("ButtonCommand"), ButtonCommandMapper.INSTANCE);
    }
}
