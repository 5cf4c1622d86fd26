package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for floatingButton rows keyed by id. Saving replaces the whole row.
 */
public final class FloatingButtonDao2 implements app.common.FloatingButtonDao {

    public final f2.q_2 database;

    public final f2.j_2<FloatingButtonState> insertionAdapter;

    public FloatingButtonDao2(f2.q_2 database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new f2.j_2<FloatingButtonState>(database) {
            @Override
            public void e(i2.f_2 statement, FloatingButtonState entity) {
                // Positions follow the column list in c(), with id last at position 7.
                statement.m(1, entity.width);
                statement.m(2, entity.height);
                // The two colors are stored as integers and read back with getInt, while the two
                // Clear values are floats.
                statement.z(3, entity.color);
                statement.z(4, entity.iconColor);
                statement.m(5, entity.colorClear);
                statement.m(6, entity.iconColorClear);
                if (entity.id == null) {
                    statement.k(7);
                } else {
                    statement.f(7, entity.id);
                }
            }

            @Override
            public String c() {
                // INSERT OR REPLACE overwrites an existing row with the same id.
                return "INSERT OR REPLACE INTO `floatingButton` (`width`,`height`,`color`,`iconColor`,`colorClear`,`iconColorClear`,`id`) VALUES (?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Object load(String id,p7.d_2<? super FloatingButtonState> continuation) {
        final f2.s_2 statement = f2.s_2.g("SELECT * FROM floatingButton WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id takes the other branch and never matches, so load yields null.
        if (id == null) {
            statement.k(_argIndex);
        } else {
            statement.f(_argIndex, id);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return f2.f_2.a(database, false, __cancellationSignal, new Callable<FloatingButtonState>() {
            @Override
            public FloatingButtonState call() {
                final Cursor _cursor = h2.c_2.b(database, statement, false, null);
                try {
                    // Columns are found by name, independent of their order.
                    final int _cursorIndexOfWidth = h2.b_2.a(_cursor, "width");
                    final int _cursorIndexOfHeight = h2.b_2.a(_cursor, "height");
                    final int _cursorIndexOfColor = h2.b_2.a(_cursor, "color");
                    final int _cursorIndexOfIconColor = h2.b_2.a(_cursor, "iconColor");
                    final int _cursorIndexOfColorClear = h2.b_2.a(_cursor, "colorClear");
                    final int _cursorIndexOfIconColorClear = h2.b_2.a(_cursor, "iconColorClear");
                    final int _cursorIndexOfId = h2.b_2.a(_cursor, "id");
                    final FloatingButtonState _result;
                    // Only the first row is read, and a missing id yields null.
                    if (_cursor.moveToFirst()) {
                        final float _tmpWidth;
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                        final float _tmpHeight;
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final int _tmpIconColor;
                        _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
                        final float _tmpColorClear;
                        _tmpColorClear = _cursor.getFloat(_cursorIndexOfColorClear);
                        final float _tmpIconColorClear;
                        _tmpIconColorClear = _cursor.getFloat(_cursorIndexOfIconColorClear);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result = new FloatingButtonState(_tmpWidth,_tmpHeight,_tmpColor,_tmpIconColor,_tmpColorClear,_tmpIconColorClear,_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the statement are released even when reading throws.
                    _cursor.close();
                    statement.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object save(FloatingButtonState state,p7.d_2<? super n7.f_2> continuation) {
        return f2.f_2.c(database, true, new Callable<n7.f_2>() {
            @Override
            public n7.f_2 call() {
                database.a();
                // n() runs only after f(state) returns normally, and j() runs in every case.
                database.i();
                try {
                    insertionAdapter.f(state);
                    database.n();
                    return n7.f_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }
}
