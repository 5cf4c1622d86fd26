/*
 * Stores string entries by id in the stringItem table and reads them once or as observable
 * LiveData. saveEntry runs an INSERT OR REPLACE inside a transaction, and findEntry runs a one-off
 * SELECT through CoroutinesRoom with a cancellation signal. createLiveItem builds a LiveData that
 * reruns the same SELECT whenever Room's invalidation tracker reports a change to stringItem;
 * observeItem wraps it in a MediatorLiveData, and observeValue maps that to the plain string,
 * using a default when the row or its value is missing. getValue passes its arguments to
 * DefaultImpls.getDirect.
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

public final class StringItemDao implements StringDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<StringData> insertionAdapter;

  /**
   * Keeps the database and creates the one insertion adapter that every saveEntry call uses.
   */
  public StringItemDao(RoomDatabase database) {
    super();
    this.database = database;
    new AtomicBoolean(false);
    this.insertionAdapter = new EntityInsertionAdapter<StringData>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stringItem` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StringData entity) {
        // id and value may both be null; each null is bound as SQL NULL.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.value == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.value);
        }
      }
    };
  }

  /**
   * Completes with the entry for the id, or with null when there is no row.
   */
  @Override
  public Object findEntry(String id, Continuation<? super StringData> continuation) {
    // The pooled query is released in the finally block after the single read.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stringItem WHERE id = ?", 1);
    int _argIndex = 1;
    // A null id binds NULL, which never matches, so the result is null.
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    // Cancelling the calling coroutine can cancel the running query through this signal.
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, __cancellationSignal, new Callable<StringData>() {
      @Override
      public StringData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final StringData _result;
          // Only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            // A NULL value column stays a null String, which DefaultStringMapper later replaces
            // with its default.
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
          statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits the stored value for the key, or def when the row is absent or its value is null. For
   * example, with no row, observeValue(k, "x") emits "x".
   */
  @Override
  public LiveData<String> observeValue(String key, String def) {
    // Each value emitted by observeItem passes through DefaultStringMapper, so a null StringData
    // never reaches observers.
    return androidx.lifecycle.Transformations.map(observeItem(key),new DefaultStringMapper(def));
  }

  @Override
  public Object getValue(String key, String defaultValue,
      Continuation<? super String> continuation) {
    // Returns what DefaultImpls.getDirect yields for this DAO, the key and the default.
    return DefaultImpls.getDirect(this, key, defaultValue, continuation);
  }

  /**
   * Writes the entry, replacing any conflicting row, and completes with Unit.
   */
  @Override
  public Object saveEntry(StringData entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit> () {
      @Override
      public Unit call() throws Exception {
        database.assertNotMainThread();
        // setTransactionSuccessful() runs only after insert(entity) returns normally, and endTransaction() runs in every case.
        database.beginTransaction();
        try {
          // Binds id and value through the adapter and executes the INSERT OR REPLACE.
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Forwards every value from createLiveItem unchanged through a MediatorLiveData.
   */
  public LiveData<StringData> observeItem(String id) {
    final LiveData<StringData> _source = createLiveItem(id);
    final androidx.lifecycle.MediatorLiveData<StringData> _result = new androidx.lifecycle.MediatorLiveData<StringData>();
    // The mediator copies each value of the source only while the mediator itself has an active
    // observer.
    _result.addSource(_source, _result::setValue);
    return _result;
  }

  /**
   * Returns LiveData that reruns the query each time the stringItem table is invalidated while the
   * LiveData is observed.
   */
  public LiveData<StringData> createLiveItem(String id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stringItem WHERE id = ?", 1);
    // The id is bound once here, and every rerun of the callable uses this same binding.
    statement.bindString(1, id);
    // The table name array tells the invalidation tracker which table's changes trigger a rerun;
    // false means the reads are not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"stringItem"}, false, new Callable<StringData>() {
      @Override
      public StringData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final StringData _result;
          // A missing row emits null, which observeValue maps to its default.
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
          // Only the cursor is closed after each run; the statement stays open because later
          // reruns need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this callable is finalized, since each
        // invalidation reruns it.
        statement.release();
      }
    });
  }
}
