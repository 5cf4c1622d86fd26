package app.common;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for stringItem rows of id and value. Both columns may be NULL and are read back as null.
 */
public final class StringItemDao implements StringDao {
  public final f2.q_2 database;

  public final f2.j_2<StringData> insertionAdapter;

  public StringItemDao(f2.q_2 database) {
    super();
    this.database = database;
    new AtomicBoolean(false);
    this.insertionAdapter = new f2.j_2<StringData>(database) {
      @Override
      public String c() {
        // Saving an existing id replaces its stored value.
        return "INSERT OR REPLACE INTO `stringItem` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void e(i2.f_2 statement, StringData entity) {
        if (entity.id == null) {
          statement.k(1);
        } else {
          statement.f(1, entity.id);
        }
        if (entity.value == null) {
          statement.k(2);
        } else {
          statement.f(2, entity.value);
        }
      }
    };
  }

  @Override
  public Object findEntry(String id, p7.d_2<? super StringData> continuation) {
    final f2.s_2 statement = f2.s_2.g("SELECT * FROM stringItem WHERE id = ?", 1);
    int _argIndex = 1;
    // A null id takes the other branch and never matches a row, so the lookup yields null.
    if (id == null) {
      statement.k(_argIndex);
    } else {
      statement.f(_argIndex, id);
    }
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    return f2.f_2.a(database, false, __cancellationSignal, new Callable<StringData>() {
      @Override
      public StringData call() throws Exception {
        final Cursor _cursor = h2.c_2.b(database, statement, false, null);
        try {
          final int _cursorIndexOfId = h2.b_2.a(_cursor, "id");
          // Columns are found by name, independent of their order.
          final int _cursorIndexOfValue = h2.b_2.a(_cursor, "value");
          final StringData _result;
          // Only the first row is read, and a missing id yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new StringData(_tmpId,_tmpValue);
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
  public LiveData<String> observeValue(String key, String def) {
    // Emits the stored value, or def when the row or its value is missing.
    return androidx.lifecycle.j0_2.a(observeItem(key),new DefaultStringMapper(def));
  }

  @Override
  public Object getValue(String key, String defaultValue,
      p7.d_2<? super String> continuation) {
    return DefaultImpls.getDirect(this, key, defaultValue, continuation);
  }

  @Override
  public Object saveEntry(StringData entity, p7.d_2<? super n7.f_2> continuation) {
    return f2.f_2.c(database, true, new Callable<n7.f_2> () {
      @Override
      public n7.f_2 call() throws Exception {
        database.a();
        // n() runs only after f(entity) returns normally, and j() runs in every case.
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

  public LiveData<StringData> observeItem(String id) {
    final LiveData<StringData> _source = createLiveItem(id);
    final androidx.lifecycle.w_2<StringData> _result = new androidx.lifecycle.w_2<StringData>();
    _result.m(_source,new androidx.lifecycle.k0_2(_result));
    return _result;
  }

  public LiveData<StringData> createLiveItem(String id) {
    final f2.s_2 statement = f2.s_2.g("SELECT * FROM stringItem WHERE id = ?", 1);
    statement.f(1, id);
    return database.e_4.b(new String[]{"stringItem"}, false, new Callable<StringData>() {
      @Override
      public StringData call() throws Exception {
        final Cursor _cursor = h2.c_2.b(database, statement, false, null);
        try {
          final int _cursorIndexOfId = h2.b_2.a(_cursor, "id");
          final int _cursorIndexOfValue = h2.b_2.a(_cursor, "value");
          final StringData _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new StringData(_tmpId,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.l();
      }
    });
  }
}
