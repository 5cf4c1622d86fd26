/*
 * Room implementation of the memo DAO. Inserts and deletes are suspend calls run through
 * CoroutinesRoom.execute, each inside its own transaction. Reads run the same newest-first SELECT
 * either once, synchronously, or as LiveData that the invalidation tracker re-queries whenever the
 * solbeTor table changes. Each row maps to a SolbeTor built from its contents, which may be null,
 * and its time. The two entity adapters are created once in the constructor and reused for every
 * write.
 */
package solbetor;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for table solbeTor, with columns contents and time.
 */
public final class SolbeTorDaoImpl implements SolbeTorDao {
  /**
   * The Room database that every query, transaction and invalidation observer here runs against.
   */
  public final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE, so a row that conflicts with an existing key replaces the old
   * row instead of failing.
   */
  public final EntityInsertionAdapter<SolbeTor> insertionAdapter;

  /**
   * Deletes by contents alone, so every row with the same text is removed. A null contents binds
   * NULL, which matches no row, because = NULL is never true in SQL.
   */
  public final EntityDeletionOrUpdateAdapter<SolbeTor> deletionAdapter;

  public SolbeTorDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SolbeTor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `solbeTor` (`contents`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SolbeTor entity) {
        if (entity.contents == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.contents);
        }
        statement.bindLong(2, entity.time);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SolbeTor>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `solbeTor` WHERE `contents` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SolbeTor entity) {
        if (entity.contents == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.contents);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final SolbeTor contact, Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom the work is transactional, so it runs the callable on
    // Room's transaction dispatcher rather than the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

        database.assertNotMainThread();
        database.beginTransaction();
        try {
          insertionAdapter.insert(contact);
          // The transaction is marked successful only after the insert returns. If the insert
          // throws, endTransaction in finally rolls it back, and the exception reaches the
          // awaiting coroutine.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }


  @Override
  public Object delete(final SolbeTor contact, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // handle returns the number of rows removed, and that count is dropped, so deleting a
          // memo that is not in the table still completes normally.
          deletionAdapter.handle(contact);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }


  @Override
  public LiveData<List<SolbeTor>> getMemoLiveData() {
    final String _sql = "SELECT * from solbeTor ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable on a background executor whenever the solbeTor table is
    // invalidated, for example after insert or delete above. The false flag means the query does
    // not run in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"solbeTor"}, false, new Callable<List<SolbeTor>>() {
      @Override
      public List<SolbeTor> call() throws Exception {
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
          // getCount sizes the list exactly; an empty table yields an empty list, never null.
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
        // Every re-query reuses the one statement, so it is released only when the callable itself
        // is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<SolbeTor> getAllMemos() {
    final String _sql = "SELECT * from solbeTor ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread and returns the rows directly. Room rejects the call inside a
    // suspending transaction. The statement serves a single query, so finally releases it along
    // with the cursor.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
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
      cursor.close();
      _statement.release();
    }
  }
}
