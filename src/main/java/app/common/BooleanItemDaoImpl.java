/*
 * Stores one true or false value per string id in the booleanItem table and reads it back three
 * ways. load runs a one-off SELECT through a coroutine. observeById wraps the same SELECT in
 * LiveData that reruns when the table changes. observe adds BooleanValueMapper on top, so a
 * missing row becomes the caller's default. save writes through the insertion adapter inside a
 * transaction, and Room's invalidation tracker then makes the observed LiveData load again. Values
 * are stored as 1 or 0, and any nonzero integer reads back as true.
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

public final class BooleanItemDaoImpl implements BooleanDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every save. Its INSERT OR REPLACE replaces a row
     * whose key conflicts instead of failing.
     */
    public final EntityInsertionAdapter<BooleanData> insertionAdapter;

    public BooleanItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BooleanData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, BooleanData booleanData) {
                // A null id is bound as SQL NULL in slot 1. Slot numbers follow the column list in
                // createQuery(), with id first and value second.
                String id = booleanData.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // The boolean goes in as integer 1 or 0. Both readers treat any nonzero integer as
                // true, so a stored 1 reads back true and a stored 0 reads back false.
                statement.bindLong(2, (long) (booleanData.value ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `booleanItem` (`id`,`value`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object load(String id, Continuation<? super BooleanData> booleanDataContinuation) {
        // acquire takes a pooled query with one argument slot. Each acquire needs exactly one
        // release, which the finally block in call() performs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM booleanItem WHERE id = ?", 1);
        // With a null id the clause becomes id = NULL, which never matches under SQL's NULL rules,
        // so call() returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // false runs this read without a transaction. The CancellationSignal lets the running
        // query be cancelled along with the calling coroutine.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<BooleanData>() {
            @Override
            public BooleanData call() {
                String itemId = null;
                boolean value = false;
                Cursor cursor = DBUtil.query(BooleanItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    BooleanData booleanItem = null;
                    // Only the first row is read. With no row the result is null rather than a
                    // default object.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        }
                        if (cursor.getInt(valueIndex) != 0) {
                            value = true;
                        }
                        booleanItem = new BooleanData(itemId, value);
                    }
                    return booleanItem;
                } finally {
                    cursor.close();
                    // The cursor closes before query.release(), and both run even if a getter throws.
                    query.release();
                }
            }
        }, booleanDataContinuation);
    }

    @Override
    public LiveData<Boolean> observe(String id, boolean defaultValue) {
        // A missing row reaches the mapper as null and comes out as defaultValue. For example,
        // with no row and defaultValue true, observers see true; a stored 0 gives false whatever
        // the default is.
        return androidx.lifecycle.Transformations.map(observeDistinctById(id), new BooleanValueMapper(defaultValue));
    }

    @Override
    public Object getDirect(String id, boolean defaultValue, Continuation<? super Boolean> continuation) {
        // Passes this DAO as the receiver of the default body that BooleanDao defines for
        // getDirect.
        return BooleanDao.DefaultImpls.getDirect(this, id, defaultValue, continuation);
    }

    @Override
    public Object save(BooleanData booleanData, Continuation<? super Unit> continuation) {
        // true makes Room run the callable on its transaction dispatcher instead of the caller's
        // thread.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Throws when reached on the main thread, before any transaction is opened.
                BooleanItemDaoImpl.this.database.assertNotMainThread();
                BooleanItemDaoImpl.this.database.beginTransaction();
                try {
                    BooleanItemDaoImpl.this.insertionAdapter.insert(booleanData);
                    BooleanItemDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BooleanItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public LiveData<BooleanData> observeDistinctById(String id) {
        LiveData<BooleanData> source = observeById(id);
        androidx.lifecycle.MediatorLiveData<BooleanData> mediator = new androidx.lifecycle.MediatorLiveData<>();
        // Each value from observeById is forwarded as is, including null when the row is absent.
        // The mediator follows its source only while the mediator itself has active observers.
        mediator.addSource(source, mediator::setValue);
        return mediator;
    }

    public LiveData<BooleanData> observeById(String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM booleanItem WHERE id = ?", 1);
        // Unlike load, there is no null branch here, so id goes straight to bindString.
        query.bindString(1, id);
        // The callable is built once, so the same bound query serves every call(). For that reason
        // query.release() is left to finalize instead of the finally block.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"booleanItem"}, false, new Callable<BooleanData>() {
            @Override
            public BooleanData call() {
                String itemId = null;
                boolean value = false;
                Cursor cursor = DBUtil.query(BooleanItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    BooleanData booleanItem = null;
                    // The mapping matches load: only the first row is used, a nonzero value
                    // becomes true, and a missing row gives null.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        }
                        if (cursor.getInt(valueIndex) != 0) {
                            value = true;
                        }
                        booleanItem = new BooleanData(itemId, value);
                    }
                    return booleanItem;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs only when the garbage collector finalizes the callable, so the pooled query
                // is held until then.
                query.release();
            }
        });
    }
}
