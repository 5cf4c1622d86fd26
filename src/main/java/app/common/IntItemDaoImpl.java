package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads rows of the intItem table; no method in this class writes to it.
 */
public final class IntItemDaoImpl implements IntDao {
    public final f2.q_2 database;

    public IntItemDaoImpl(f2.q_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public Object findById(String id, p7.d_2<? super IntItem> continuation) {
        final f2.s_2 query = f2.s_2.g("SELECT * FROM intItem WHERE id = ?", 1);
        // A null id takes the k branch instead of f, so f never receives null.
        if (id == null) {
            query.k(1);
        } else {
            query.f(1, id);
        }
        return f2.f_2.a(this.database, false, new CancellationSignal(), new Callable<IntItem>() {
            @Override
            public IntItem call() {
                String itemId = null;
                Cursor cursor = h2.c_2.b(IntItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = h2.b_2.a(cursor, "id");
                    int valueIndex = h2.b_2.a(cursor, "value");
                    IntItem intItem = null;
                    // Only the first row is read, and no matching row gives a null result.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex)) {
                            itemId = cursor.getString(idIndex);
                        }
                        intItem = new IntItem(itemId, cursor.getInt(valueIndex));
                    }
                    return intItem;
                } finally {
                    // The cursor is closed before query.l(), and both run even when reading a
                    // column throws.
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    /**
     * There is no body here: this DAO and defaultValue are passed on to IntDao.DefaultImpls.
     */
    @Override
    public Object getDirect(String id, int defaultValue, p7.d_2<? super Integer> continuation) {
        return IntDao.DefaultImpls.getDirect(this, id, defaultValue, continuation);
    }
}
