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

/**
 * Holds one autoActive row per id, and saving an existing id replaces it, as the INSERT OR REPLACE
 * in createQuery() says.
 */
public final class AutoActiveDaoImpl implements AutoActiveDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AutoActive> insertionAdapter;

    public AutoActiveDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AutoActive>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AutoActive autoActive) {
                // Slots 1 to 4 follow the column order in createQuery(): size, height, position, id. A new
                // column has to be added in both places at once, or every later value lands in the
                // wrong column.
                statement.bindDouble(1, autoActive.size);
                statement.bindDouble(2, autoActive.height);
                statement.bindDouble(3, autoActive.position);
                String id = autoActive.id;
                // id is the only value with a null branch; the three floats go through bindDouble
                // unconditionally.
                if (id == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, id);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `autoActive` (`size`,`height`,`position`,`id`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object load(String id, Continuation<? super AutoActive> autoActiveContinuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM autoActive WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<AutoActive>() {
            @Override
            public AutoActive call() {
                String itemId = null;
                Cursor cursor = DBUtil.query(AutoActiveDaoImpl.this.database, query, false, null);
                try {
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    AutoActive autoActive = null;
                    // Only the first matching row is read, and no row gives a null AutoActive.
                    if (cursor.moveToFirst()) {
                        float size = cursor.getFloat(sizeIndex);
                        float height = cursor.getFloat(heightIndex);
                        float position = cursor.getFloat(positionIndex);
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        }
                        autoActive = new AutoActive(size, height, position, itemId);
                    }
                    return autoActive;
                } finally {
                    // The cursor is closed before query.release(), and both run even if a getter throws.
                    cursor.close();
                    query.release();
                }
            }
        }, autoActiveContinuation);
    }

    @Override
    public Object save(AutoActive autoActive, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AutoActiveDaoImpl.this.database.assertNotMainThread();
                AutoActiveDaoImpl.this.database.beginTransaction();
                try {
                    AutoActiveDaoImpl.this.insertionAdapter.insert(autoActive);
                    AutoActiveDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs on every exit, while setTransactionSuccessful() above is reached only after insert returns
                    // without throwing.
                    AutoActiveDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
