/*
 * Reads integer values keyed by string id from the intItem table. load runs a SELECT for one id
 * through a coroutine and returns the first row as an IntItem, or null when none matches.
 * getDirect hands off to IntDao's default body, passing this DAO. No write path is defined in this
 * class.
 */
package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

public final class IntItemDaoImpl implements IntDao {
    public final RoomDatabase database;

    public IntItemDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Each call acquires its own pooled query with one argument slot. The finally block in call()
     * releases it exactly once.
     */
    public Object load(String id, Continuation<? super IntItem> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM intItem WHERE id = ?", 1);
        // A null id binds NULL, which id = ? never equals in SQL, so the result is null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // false runs the read without a transaction. The CancellationSignal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<IntItem>() {
            @Override
            public IntItem call() {
                String itemId = null;
                Cursor cursor = DBUtil.query(IntItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    IntItem intItem = null;
                    // Only the first row is read. With no row, null is returned instead of an
                    // IntItem holding a default.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        }
                        // Unlike id, the value column has no NULL check before getInt.
                        intItem = new IntItem(itemId, cursor.getInt(valueIndex));
                    }
                    return intItem;
                } finally {
                    // The cursor is closed before query.release(), and both run even when reading a
                    // column throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDirect(String id, int defaultValue, Continuation<? super Integer> continuation) {
        // Passes this DAO as the receiver of the default body that IntDao defines for getDirect.
        return IntDao.DefaultImpls.getDirect(this, id, defaultValue, continuation);
    }
}
