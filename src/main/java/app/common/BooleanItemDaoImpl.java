package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores flags in booleanItem, one row per id, and a save replaces any row with the same id.
 */
public final class BooleanItemDaoImpl implements BooleanDao {
    public final f2.q_2 database;
    public final f2.j_2<BooleanData> insertionAdapter;

    public BooleanItemDaoImpl(f2.q_2 database) {
        this.database = database;
        this.insertionAdapter = new f2.j_2<BooleanData>(database) {
            @Override
            public void e(i2.f_2 statement, BooleanData booleanData) {
                String id = booleanData.id;
                if (id == null) {
                    statement.k(1);
                } else {
                    statement.f(1, id);
                }
                // The flag is stored as 1 or 0, and load treats any non-zero value as true.
                statement.z(2, (long) (booleanData.value ? 1 : 0));
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `booleanItem` (`id`,`value`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object load(String id, p7.d_2<? super BooleanData> booleanDataContinuation) {
        final f2.s_2 query = f2.s_2.g("SELECT * FROM booleanItem WHERE id = ?", 1);
        if (id == null) {
            query.k(1);
        } else {
            query.f(1, id);
        }
        return f2.f_2.a(this.database, false, new CancellationSignal(), new Callable<BooleanData>() {
            @Override
            public BooleanData call() {
                String itemId = null;
                boolean value = false;
                Cursor cursor = h2.c_2.b(BooleanItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = h2.b_2.a(cursor, "id");
                    int valueIndex = h2.b_2.a(cursor, "value");
                    BooleanData booleanItem = null;
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        }
                        // value starts false, so a stored 0 reads as false while 1, 2 or -1 all
                        // read as true.
                        if (cursor.getInt(valueIndex) != 0) {
                            value = true;
                        }
                        booleanItem = new BooleanData(itemId, value);
                    }
                    return booleanItem;
                } finally {
                    cursor.close();
                    // The cursor closes before query.l(), and both run even if a getter throws.
                    query.l();
                }
            }
        }, booleanDataContinuation);
    }

    /**
     * When no row exists the mapper returns defaultValue, so observers see defaultValue rather
     * than null.
     */
    @Override
    public LiveData<Boolean> observe(String id, boolean defaultValue) {
        return androidx.lifecycle.Transformations.a(observeDistinctById(id), new BooleanValueMapper(defaultValue));
    }

    @Override
    public Object getDirect(String id, boolean defaultValue, p7.d_2<? super Boolean> continuation) {
        return BooleanDao.DefaultImpls.getDirect(this, id, defaultValue, continuation);
    }

    @Override
    public Object save(BooleanData booleanData, p7.d_2<? super n7.f_2> continuation) {
        return f2.f_2.c(this.database, true, new Callable<n7.f_2>() {
            @Override
            public n7.f_2 call() {
                BooleanItemDaoImpl.this.database.a();
                BooleanItemDaoImpl.this.database.i();
                try {
                    BooleanItemDaoImpl.this.insertionAdapter.f(booleanData);
                    BooleanItemDaoImpl.this.database.n();
                    return n7.f_2.a;
                } finally {
                    BooleanItemDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    /**
     * Returns a MediatorLiveData fed by observeById; observe maps this mediator, not the raw
     * source.
     */
    public LiveData<BooleanData> observeDistinctById(String id) {
        LiveData<BooleanData> source = observeById(id);
        androidx.lifecycle.MediatorLiveData<BooleanData> mediator = new androidx.lifecycle.MediatorLiveData<>();
        mediator.addSource(source, new androidx.lifecycle.k0_2(mediator));
        return mediator;
    }

    public LiveData<BooleanData> observeById(String id) {
        final f2.s_2 query = f2.s_2.g("SELECT * FROM booleanItem WHERE id = ?", 1);
        query.f(1, id);
        // The callable is built once, so the same bound query serves every call(). For that reason
        // query.l() is left to finalize instead of the finally block.
        return this.database.e_4.b(new String[]{"booleanItem"}, false, new Callable<BooleanData>() {
            @Override
            public BooleanData call() {
                String itemId = null;
                boolean value = false;
                Cursor cursor = h2.c_2.b(BooleanItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = h2.b_2.a(cursor, "id");
                    int valueIndex = h2.b_2.a(cursor, "value");
                    BooleanData booleanItem = null;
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
                    // Only the cursor is closed per call; the query stays bound for later calls.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.l();
            }
        });
    }
}
