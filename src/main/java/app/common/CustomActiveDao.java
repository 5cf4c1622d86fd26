package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for customActive rows keyed by id. Saving an id that already exists overwrites the whole
 * row.
 */
public final class CustomActiveDao implements app.common.CustomActiveDaoContract {

    public final f2.q_2 database;

    public final f2.j_2<CustomActiveData> insertionAdapter;

    public CustomActiveDao(f2.q_2 database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new f2.j_2<CustomActiveData>(database) {
            @Override
            public void e(i2.f_2 statement, CustomActiveData entity) {
                // Positions 1 to 9 follow the column list in c(). Reordering one side without the
                // other writes values into the wrong columns.
                if (entity.id == null) {
                    statement.k(1);
                } else {
                    statement.f(1, entity.id);
                }
                // Booleans are stored as 1 or 0, and findById reads any nonzero value back as
                // true.
                statement.z(2, (entity.verticalEnable ? 1L : 0L));
                statement.z(3, (entity.horizontalEnable ? 1L : 0L));
                statement.m(4, entity.verticalSize);
                statement.m(5, entity.verticalHeight);
                statement.m(6, entity.verticalPosition);
                statement.m(7, entity.horizontalSize);
                statement.m(8, entity.horizontalHeight);
                statement.m(9, entity.horizontalPosition);
            }

            @Override
            public String c() {
                // INSERT OR REPLACE replaces an existing row with the same id instead of failing.
                return "INSERT OR REPLACE INTO `customActive` (`id`,`verticalEnable`,`horizontalEnable`,`verticalSize`,`verticalHeight`,`verticalPosition`,`horizontalSize`,`horizontalHeight`,`horizontalPosition`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Object findById(String id, p7.d_2<? super CustomActiveData> continuation) {
        final f2.s_2 statement = f2.s_2.g("SELECT * FROM customActive WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id takes the other branch. In SQL, "id = ?" never matches NULL, so the lookup
        // then yields null.
        if (id == null) {
            statement.k(_argIndex);
        } else {
            statement.f(_argIndex, id);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return f2.f_2.a(database, false, __cancellationSignal, new Callable<CustomActiveData>() {
            @Override
            public CustomActiveData call() {
                final Cursor _cursor = h2.c_2.b(database, statement, false, null);
                try {
                    // Columns are found by name, so the order of the columns in the result does
                    // not matter.
                    final int _cursorIndexOfId = h2.b_2.a(_cursor, "id");
                    final int _cursorIndexOfVerticalEnable = h2.b_2.a(_cursor, "verticalEnable");
                    final int _cursorIndexOfHorizontalEnable = h2.b_2.a(_cursor, "horizontalEnable");
                    final int _cursorIndexOfVerticalSize = h2.b_2.a(_cursor, "verticalSize");
                    final int _cursorIndexOfVerticalHeight = h2.b_2.a(_cursor, "verticalHeight");
                    final int _cursorIndexOfVerticalPosition = h2.b_2.a(_cursor, "verticalPosition");
                    final int _cursorIndexOfHorizontalSize = h2.b_2.a(_cursor, "horizontalSize");
                    final int _cursorIndexOfHorizontalHeight = h2.b_2.a(_cursor, "horizontalHeight");
                    final int _cursorIndexOfHorizontalPosition = h2.b_2.a(_cursor, "horizontalPosition");
                    final CustomActiveData _result;
                    // Only the first row is read, and an id with no row yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // Only id is checked for NULL. The other columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final boolean _tmpVerticalEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfVerticalEnable);
                        _tmpVerticalEnable = _tmp != 0;
                        final boolean _tmpHorizontalEnable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHorizontalEnable);
                        _tmpHorizontalEnable = _tmp_1 != 0;
                        final float _tmpVerticalSize;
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
                    _cursor.close();
                    statement.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(CustomActiveData entity, p7.d_2<? super n7.f_2> continuation) {
        return f2.f_2.c(database, true, new Callable<n7.f_2>() {
            @Override
            public n7.f_2 call() {
                // n() runs only after f(entity) returns normally. If f(entity) throws, j() still
                // runs without n().
                database.a();
                database.i();
                try {
                    insertionAdapter.f(entity);
                    database.n();
                    return n7.f_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }
}
