/*
 * Room DAO implementation over the chat_unset_messages table, which holds one stored text per user
 * id. insert wraps a single INSERT OR REPLACE in a transaction inside a Completable.
 * getChatUnsetMessage runs a prepared one-argument query inside a Maybe. Neither method touches
 * the database until it is subscribed.
 */
package com.bratevan.net.data.chat.unsetmessages;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class ChatUnsetMessagesDao_Impl implements ChatUnsetMessagesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatUnsetMessages> __insertionAdapterOfChatUnsetMessages;

    public ChatUnsetMessagesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // user_id is the primary key and the statement uses OR REPLACE, so saving for a user who
        // already has a row overwrites that row, leaving at most one row per user.
        this.__insertionAdapterOfChatUnsetMessages = new EntityInsertionAdapter<ChatUnsetMessages>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chat_unset_messages` (`user_id`,`message`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatUnsetMessages value) {
                stmt.bindLong(1, value.getUserId());
                if (value.getMessage() == null) {
                stmt.bindNull(2);
                } else {
                stmt.bindString(2, value.getMessage());
                }
            }
        };
    }

    @Override
    public Completable insert(final ChatUnsetMessages chatUnsetMessages) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The try/finally ends the transaction even when the insert throws, and without
                // setTransactionSuccessful being reached the insert is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfChatUnsetMessages.insert(chatUnsetMessages);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Maybe<String> getChatUnsetMessage(int user_id) {
        final String _sql = "SELECT message FROM chat_unset_messages WHERE user_id = ?";
        // The statement is acquired and bound once, when the Maybe is built, not on each
        // subscription, so every subscription reruns the same query for the same user_id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        return Maybe.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // With no matching row the result is null, and Maybe.fromCallable completes
                    // empty on null, so a user without a stored message yields no value rather
                    // than an error.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getString(0);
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
                _statement.release();
            }
        });
    }
}
