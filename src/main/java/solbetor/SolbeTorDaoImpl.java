package solbetor;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for table solbeTor, with columns contents and time.
 */
public final class SolbeTorDaoImpl implements SolbeTorDao {
  public final f2.q_2 database;

  public final f2.j_2<SolbeTor> insertionAdapter;

  public final f2.i_2<SolbeTor> deletionAdapter;

  public SolbeTorDaoImpl(f2.q_2 __db) {
    this.database = __db;
    this.insertionAdapter = new f2.j_2<SolbeTor>(__db) {
      @Override
      public String c() {
        // A conflicting row is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `solbeTor` (`contents`,`time`) VALUES (?,?)";
      }

      @Override
      public void e(i2.f_2 statement, SolbeTor entity) {
        // Index 1 is contents and index 2 is time. Null contents is bound as SQL NULL.
        if (entity.contents == null) {
          statement.k(1);
        } else {
          statement.f(1, entity.contents);
        }
        statement.z(2, entity.time);
      }
    };
    this.deletionAdapter = new f2.i_2<SolbeTor>(__db) {
      @Override
      public String c() {
        // Matches on contents only, so every memo with the same text is deleted and time is
        // ignored. With null contents, "= NULL" matches no row.
        return "DELETE FROM `solbeTor` WHERE `contents` = ?";
      }

      @Override
      public void e(i2.f_2 statement, SolbeTor entity) {
        if (entity.contents == null) {
          statement.k(1);
        } else {
          statement.f(1, entity.contents);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final SolbeTor contact, p7.d_2<? super n7.f_2> $completion) {
    return f2.f_2.c(database, true, new Callable<n7.f_2>() {
      @Override
      public n7.f_2 call() throws Exception {

        database.a();
        database.i();
        try {
          insertionAdapter.f(contact);
          database.n();
          return n7.f_2.a;
        } finally {
          // Runs in finally, so it is reached whether the write returns or throws. Only the
          // success path calls n first.
          database.j();
        }
      }
    }, $completion);
  }


  @Override
  public Object delete(final SolbeTor contact, p7.d_2<? super n7.f_2> $completion) {
    return f2.f_2.c(database, true, new Callable<n7.f_2>() {
      @Override
      public n7.f_2 call() throws Exception {

        database.a();
        database.i();
        try {
          deletionAdapter.f(contact);
          database.n();
          return n7.f_2.a;
        } finally {
          database.j();
        }
      }
    }, $completion);
  }


  @Override
  public LiveData<List<SolbeTor>> getMemoLiveData() {
    // Newest first: times 100 and 200 come back as [200, 100].
    final String _sql = "SELECT * from solbeTor ORDER BY time DESC";
    final f2.s_2 _statement = f2.s_2.g(_sql, 0);
    return database.e_4.b(new String[]{"solbeTor"}, false, new Callable<List<SolbeTor>>() {
      @Override
      public List<SolbeTor> call() throws Exception {
        final Cursor cursor = h2.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfContents = h2.b_2.a(cursor, "contents");
          final int _cursorIndexOfTime = h2.b_2.a(cursor, "time");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<SolbeTor> _result = new ArrayList<SolbeTor>(cursor.getCount());
          while (cursor.moveToNext()) {
            final SolbeTor _item;
            final String _tmpContents;
            // Null contents stays null in the SolbeTor.
            if (cursor.isNull(_cursorIndexOfContents)) {
              _tmpContents = null;
            } else {
              _tmpContents = cursor.getString(_cursorIndexOfContents);
            }
            final long _tmpTime;
            _tmpTime = cursor.getLong(_cursorIndexOfTime);
            _item = new SolbeTor(_tmpContents, _tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every run of this callable shares the statement, so it reaches l only when the callable
        // is finalized.
        _statement.l();
      }
    });
  }

  @Override
  public List<SolbeTor> getAllMemos() {
    final String _sql = "SELECT * from solbeTor ORDER BY time DESC";
    final f2.s_2 _statement = f2.s_2.g(_sql, 0);
    database.b();
    final Cursor cursor = h2.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfContents = h2.b_2.a(cursor, "contents");
      final int _cursorIndexOfTime = h2.b_2.a(cursor, "time");
      final List<SolbeTor> _result = new ArrayList<SolbeTor>(cursor.getCount());
      while (cursor.moveToNext()) {
        final SolbeTor _item;
        final String _tmpContents;
        if (cursor.isNull(_cursorIndexOfContents)) {
          _tmpContents = null;
        } else {
          _tmpContents = cursor.getString(_cursorIndexOfContents);
        }
        final long _tmpTime;
        _tmpTime = cursor.getLong(_cursorIndexOfTime);
        _item = new SolbeTor(_tmpContents, _tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement. Both run even if mapping throws.
      cursor.close();
      _statement.l();
    }
  }
}
