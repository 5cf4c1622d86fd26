package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read side for floatItem. getFloat passes the caller's default to DefaultImpls.getDirect.
 */
public final class FloatItemDao implements FloatDao {
  public final f2.q_2 database;

  public FloatItemDao(f2.q_2 database) {
    super();
    this.database = database;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object getFloat(String key, float defaultValue,
      p7.d_2<? super Float> continuation) {
    return DefaultImpls.getDirect(this, key, defaultValue, continuation);
  }

  public Object findById(String id, p7.d_2<? super FloatData> continuation) {
    final f2.s_2 statement = f2.s_2.g("SELECT * FROM floatItem WHERE id = ?", 1);
    int _argIndex = 1;
    // A null id takes the other branch and matches no row, so the result is null.
    if (id == null) {
      statement.k(_argIndex);
    } else {
      statement.f(_argIndex, id);
    }
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    return f2.f_2.a(database, false, __cancellationSignal, new Callable<FloatData>() {
      @Override
      public FloatData call() throws Exception {
        final Cursor _cursor = h2.c_2.b(database, statement, false, null);
        try {
          final int _cursorIndexOfId = h2.b_2.a(_cursor, "id");
          final int _cursorIndexOfValue = h2.b_2.a(_cursor, "value");
          final FloatData _result;
          // Only the first row is read, and a missing id yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final float _tmpValue;
            // Unlike id, the value is read without a NULL check.
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            _result = new FloatData(_tmpId,_tmpValue);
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
}
