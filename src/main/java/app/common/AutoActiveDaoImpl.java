package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one autoActive row per id, and saving an existing id replaces it, as the INSERT OR REPLACE
 * in c() says.
 */
public final class AutoActiveDaoImpl implements AutoActiveDao {
    public final f2.q_2 database;
    public final f2.j_2<AutoActive> insertionAdapter;

    public AutoActiveDaoImpl(f2.q_2 database) {
        this.database = database;
        this.insertionAdapter = new f2.j_2<AutoActive>(database) {
            @Override
            public void e(i2.f_2 statement, AutoActive autoActive) {
                // Slots 1 to 4 follow the column order in c(): size, height, position, id. A new
                // column has to be added in both places at once, or every later value lands in the
                // wrong column.
                statement.m(1, autoActive.size);
                statement.m(2, autoActive.height);
                statement.m(3, autoActive.position);
                String id = autoActive.id;
                // id is the only value with a null branch; the three floats go through m
                // unconditionally.
                if (id == null) {
                    statement.k(4);
                } else {
                    statement.f(4, id);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `autoActive` (`size`,`height`,`position`,`id`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object load(String id, p7.d_2<? super AutoActive> autoActiveContinuation) {
        final f2.s_2 query = f2.s_2.g("SELECT * FROM autoActive WHERE id = ?", 1);
        if (id == null) {
            query.k(1);
        } else {
            query.f(1, id);
        }
        return f2.f_2.a(this.database, false, new CancellationSignal(), new Callable<AutoActive>() {
            @Override
            public AutoActive call() {
                String itemId = null;
                Cursor cursor = h2.c_2.b(AutoActiveDaoImpl.this.database, query, false, null);
                try {
                    int sizeIndex = h2.b_2.a(cursor, "size");
                    int heightIndex = h2.b_2.a(cursor, "height");
                    int positionIndex = h2.b_2.a(cursor, "position");
                    int idIndex = h2.b_2.a(cursor, "id");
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
                    // The cursor is closed before query.l(), and both run even if a getter throws.
                    cursor.close();
                    query.l();
                }
            }
        }, autoActiveContinuation);
    }

    @Override
    public Object save(AutoActive autoActive, p7.d_2<? super n7.f_2> continuation) {
        return f2.f_2.c(this.database, true, new Callable<n7.f_2>() {
            @Override
            public n7.f_2 call() {
                AutoActiveDaoImpl.this.database.a();
                AutoActiveDaoImpl.this.database.i();
                try {
                    AutoActiveDaoImpl.this.insertionAdapter.f(autoActive);
                    AutoActiveDaoImpl.this.database.n();
                    return n7.f_2.a;
                } finally {
                    // j() runs on every exit, while n() above is reached only after f returns
                    // without throwing.
                    AutoActiveDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
