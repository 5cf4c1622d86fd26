/*
 * Room data access for the searchHistory table: keyword identifies rows for deletion and time
 * orders them. The constructor builds an insert-or-replace adapter, a delete-by-keyword adapter
 * and a shared clear statement over one database. Each write method runs its statement in its own
 * transaction through CoroutinesRoom.execute. getHistory returns LiveData that requeries whenever
 * the table is invalidated, while getHistorySnapshot queries once on the calling thread; both
 * return rows newest first.
 */
package search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl implements SearchDao {
    public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;
    public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearHistory;
    public final RoomDatabase database;

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts with a unique or primary-key constraint is replaced instead
                // of making the insert fail.
                return "INSERT OR REPLACE INTO `searchHistory` (`keyword`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // A null keyword is bound as SQL NULL in slot 1; time always goes into slot 2 as a
                // long.
                if (value.keyword == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.keyword);
                }
                stmt.bindLong(2, value.time);
            }
        };
        this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // Matches on keyword alone and ignores time; because NULL = NULL is never true in
                // SQL, an entity with a null keyword deletes nothing.
                return "DELETE FROM `searchHistory` WHERE `keyword` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                if (value.keyword == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.keyword);
                }
            }
        };
        // Compiled once and reused through acquire and release, so it must be released after every
        // use.
        this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM searchHistory";
                return query;
            }
        };
        this.database = __db;
    }

    @Override
    public Object addHistory(final SearchHistory history, Continuation<? super Unit> arg1) {
        // The true flag tells Room the work is a transaction; the callable runs away from the
        // caller's thread and its result resumes the given continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The success mark comes before endTransaction, which commits; if insert throws,
                // endTransaction runs without the mark and the insert is rolled back.
                database.beginTransaction();
                try {
                    __insertionAdapterOfSearchHistory.insert(history);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        }, (Continuation)arg1);
    }

    @Override
    public Object removeHistory(final SearchHistory keyword, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows deleted, which is dropped here, so a
                    // missing keyword completes normally.
                    __deletionAdapterOfSearchHistory.handle(keyword);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        }, (Continuation)arg1);
    }

    @Override
    public Object clearHistory(Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired outside the transaction and released in finally after endTransaction,
                // so the shared statement is returned even when the delete fails.
                final SupportSQLiteStatement stmt = __preparedStmtOfClearHistory.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfClearHistory.release(stmt);
                }

            }
        }, (Continuation)arg1);
    }

    @Override
    public LiveData<List<SearchHistory>> getHistory() {
        final String _sql = "SELECT * from searchHistory ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing "searchHistory" as the watched table makes any write through this DAO rerun the
        // callable; false means the query itself is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"searchHistory"}, false, new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query; a missing column
                    // throws instead of reading wrong data.
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // Sizing the list from the row count avoids growing it while rows are copied.
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpKeyword;
                        // A NULL keyword is kept as null rather than turned into text.
                        if (_cursor.isNull(_cursorIndexOfKeyword)) {
                            _tmpKeyword = null;
                        } else {
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _result.add(new SearchHistory(_tmpKeyword,_tmpTime));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }

            }

            // The same query runs again on every invalidation, so it can't be released after one
            // call; it is released only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<SearchHistory> getHistorySnapshot() {
        final String _sql = "SELECT * from searchHistory ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room rejects this blocking read if it is called inside a suspending transaction on this
        // thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.add(new SearchHistory(_tmpKeyword,_tmpTime));
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData path, this one-off read releases the query right after use,
            // along with the cursor.
            _statement.release();
        }
    }
}
