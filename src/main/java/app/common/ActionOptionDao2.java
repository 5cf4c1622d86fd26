package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for actionOption rows. Here id is the last column, so it binds at position 9.
 */
public final class ActionOptionDao2 implements app.common.ActionOptionDao {

    public final f2.q_2 database;

    public final f2.j_2<ActionOption> insertionAdapter;

    public ActionOptionDao2(f2.q_2 database) {
        super();
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new f2.j_2<ActionOption>(database) {
            @Override
            public void e(i2.f_2 statement, ActionOption entity) {
                // Positions follow the column list in c(), so keep both in the same order.
                statement.m(1, entity.vibClick);
                statement.m(2, entity.vibLongClick);
                statement.m(3, entity.vibSwipeClick);
                // Booleans are stored as 1 or 0, and a nonzero value reads back as true.
                statement.z(4, (entity.centered ? 1L : 0L));
                statement.z(5, (entity.autoHide ? 1L : 0L));
                statement.z(6, (entity.outHide ? 1L : 0L));
                // The delays are stored and read back as floats, like the vibration values.
                statement.m(7, entity.autoHideDelay);
                statement.m(8, entity.outHideDelay);
                if (entity.id == null) {
                    statement.k(9);
                } else {
                    statement.f(9, entity.id);
                }
            }

            @Override
            public String c() {
                // INSERT OR REPLACE overwrites the whole row for an existing id.
                return "INSERT OR REPLACE INTO `actionOption` (`vibClick`,`vibLongClick`,`vibSwipeClick`,`centered`,`autoHide`,`outHide`,`autoHideDelay`,`outHideDelay`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Object findOption(String id, p7.d_2<? super ActionOption> continuation) {
        final f2.s_2 statement = f2.s_2.g("SELECT * FROM actionOption WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id takes the other branch. "id = ?" never matches NULL, so the result is null.
        if (id == null) {
            statement.k(_argIndex);
        } else {
            statement.f(_argIndex, id);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return f2.f_2.a(database, false, __cancellationSignal, new Callable<ActionOption>() {
            @Override
            public ActionOption call() {
                final Cursor _cursor = h2.c_2.b(database, statement, false, null);
                try {
                    // Columns are found by name, so the table's column order does not matter.
                    final int _cursorIndexOfVibClick = h2.b_2.a(_cursor, "vibClick");
                    final int _cursorIndexOfVibLongClick = h2.b_2.a(_cursor, "vibLongClick");
                    final int _cursorIndexOfVibSwipeClick = h2.b_2.a(_cursor, "vibSwipeClick");
                    final int _cursorIndexOfCentered = h2.b_2.a(_cursor, "centered");
                    final int _cursorIndexOfAutoHide = h2.b_2.a(_cursor, "autoHide");
                    final int _cursorIndexOfOutHide = h2.b_2.a(_cursor, "outHide");
                    final int _cursorIndexOfAutoHideDelay = h2.b_2.a(_cursor, "autoHideDelay");
                    final int _cursorIndexOfOutHideDelay = h2.b_2.a(_cursor, "outHideDelay");
                    final int _cursorIndexOfId = h2.b_2.a(_cursor, "id");
                    final ActionOption _result;
                    // Only the first row is read, and an id with no row yields null.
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
                        // Only id is checked for NULL. The numeric columns are read directly.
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
                    // The cursor and the statement are released even when reading throws.
                    _cursor.close();
                    statement.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveOption(ActionOption option, p7.d_2<? super n7.f_2> continuation) {
        return f2.f_2.c(database, true, new Callable<n7.f_2>() {
            @Override
            public n7.f_2 call() {
                database.a();
                // n() runs only after f(option) returns normally. If it throws, j() still runs
                // without n().
                database.i();
                try {
                    insertionAdapter.f(option);
                    database.n();
                    return n7.f_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }
}
