/*
 * Reads FloatData rows from the floatItem table by id. findById binds the id, runs the SELECT
 * through CoroutinesRoom with a cancellation signal, and maps the first row to FloatData, or to
 * null when nothing matches. getFloat does no query of its own; it hands this DAO, the key and the
 * default to DefaultImpls.getDirect.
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

public final class FloatItemDao implements FloatDao {
  public final RoomDatabase database;

  /**
   * Only the database is kept, and both query paths use it.
   */
  public FloatItemDao(RoomDatabase database) {
    super();
    this.database = database;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object getFloat(String key, float defaultValue,
      Continuation<? super Float> continuation) {
    // Returns whatever DefaultImpls.getDirect returns for this DAO, the key and the default.
    return DefaultImpls.getDirect(this, key, defaultValue, continuation);
  }

  /**
   * A null id binds NULL, which matches no row, so the result is null.
   */
  public Object findById(String id, Continuation<? super FloatData> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM floatItem WHERE id = ?", 1);
    int _argIndex = 1;
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, __cancellationSignal, new Callable<FloatData>() {
      @Override
      public FloatData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final FloatData _result;
          // Only the first row is read; when there is no row, the method completes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final float _tmpValue;
            // The value column is read with getFloat, so a stored NULL there comes back as
            // whatever getFloat returns for NULL.
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            _result = new FloatData(_tmpId,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          statement.release();
        }
      }
    }, continuation);
  }
}
