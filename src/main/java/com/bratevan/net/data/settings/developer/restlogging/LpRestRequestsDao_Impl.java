/*
 * Runs the long-poll log table's SQL through Room and wraps each call in RxJava. insert and
 * deleteAll return a Completable and the two reads return a Single. No SQL runs until one is
 * subscribed, and then it runs on the subscriber's thread unless a scheduler moves it. Writes run
 * inside a transaction that commits only if the statement succeeds. Reads map cursor rows to
 * LpRestRequests or to one string. An exception inside any callable reaches the subscriber as
 * onError.
 */
package com.bratevan.net.data.settings.developer.restlogging;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class LpRestRequestsDao_Impl implements LpRestRequestsDao {
    /**
     * The database that every query and transaction in all four methods runs against.
     */
    private final RoomDatabase __db;

    /**
     * Binds one LpRestRequests to the INSERT below and runs it; built once for each DAO.
     */
    private final EntityInsertionAdapter<LpRestRequests> __insertionAdapterOfLpRestRequests;

    /**
     * One compiled DELETE reused across calls: acquire hands it out and release gives it back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LpRestRequestsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLpRestRequests = new EntityInsertionAdapter<LpRestRequests>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next row id; any
                // other id is kept, and OR ABORT makes a duplicate id fail. Example: an id of 0
                // gets a fresh id, while inserting id 5 twice errors on the second insert.
                return "INSERT OR ABORT INTO `lp_rest_request` (`id`,`mainTitle`,`requestBody`,`responseHeader`,`responseBody`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LpRestRequests value) {
            // The id is a primitive long, so it is never bound as NULL; the four text columns
            // below take NULL when their value is null.
            stmt.bindLong(1, value.getId());
            if (value.getMainTitle() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getMainTitle());
            }
            if (value.getRequestBody() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.getRequestBody());
            }
            if (value.getResponseHeader() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, value.getResponseHeader());
            }
            if (value.getResponseBody() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.getResponseBody());
            }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM lp_rest_request";
            }
        };
    }

    @Override
    public Completable insert(final LpRestRequests lpRestRequests) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLpRestRequests.insert(lpRestRequests);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement goes back even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<LpRestRequests>> getLastLpRequestLogs() {
        final String _sql = "SELECT * FROM lp_rest_request ORDER BY id DESC";
        // Acquired when the method is called, not on subscribe, and released only when the
        // callable is finalized, so one Single can be subscribed again with the same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<LpRestRequests>>() {
            @Override
            public List<LpRestRequests> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws and fails the Single.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTitle");
                    final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
                    final int _cursorIndexOfResponseHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeader");
                    final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody");
                    // An empty table yields an empty list, not an error.
                    final List<LpRestRequests> _result = new ArrayList<LpRestRequests>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpMainTitle = _cursor.isNull(_cursorIndexOfMainTitle) ? null : _cursor.getString(_cursorIndexOfMainTitle);
                        final String _tmpRequestBody = _cursor.isNull(_cursorIndexOfRequestBody) ? null : _cursor.getString(_cursorIndexOfRequestBody);
                        final String _tmpResponseHeader = _cursor.isNull(_cursorIndexOfResponseHeader) ? null : _cursor.getString(_cursorIndexOfResponseHeader);
                        final String _tmpResponseBody = _cursor.isNull(_cursorIndexOfResponseBody) ? null : _cursor.getString(_cursorIndexOfResponseBody);
                        final LpRestRequests _item = new LpRestRequests(_tmpMainTitle, _tmpRequestBody, _tmpResponseHeader, _tmpResponseBody);
                        // The constructor takes only the four texts, so the id is set afterwards.
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when mapping a row fails.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<String> getResponseBody(long id) {
        final String _sql = "SELECT responseBody FROM lp_rest_request WHERE id = ?";
        // One argument slot; binding indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if(_cursor.moveToFirst()) {
                        _result = _cursor.isNull(0) ? null : _cursor.getString(0);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row and a NULL body both end as
                    // NoSuchElementException. Example: id 42 absent from the table fails the
                    // Single, and so does a row 42 whose responseBody is NULL.
                    if(_result == null) {
                        throw new NoSuchElementException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
