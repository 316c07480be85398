/*
 * Stores and reads unlock-likes rows in unlock_likes_table through prepared SQL. insert and
 * deleteAll each first check that no suspending transaction is active, then run their statement
 * inside a transaction. upsert runs the interface's default upsert inside a transaction, and get
 * maps the first row back to an UnlockLikesEntity.
 */
package belrevia.core.utils.database.unlock_likes;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnlockLikesDao_Impl implements UnlockLikesDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UnlockLikesEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public UnlockLikesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UnlockLikesEntity>(database) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a row whose key conflicts, and nullif binds an id of 0 as NULL
        // rather than 0.
        return "INSERT OR REPLACE INTO `unlock_likes_table` (`id`,`likes`,`price`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UnlockLikesEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLikes());
        stmt.bindLong(3, value.getPrice());
      }
    };
    // One compiled delete is reused across calls; acquire hands it out and release takes it back.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unlock_likes_table";
        return _query;
      }
    };
  }

  // No type converters are needed for this DAO.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every row. The delete commits only because setTransactionSuccessful runs before
        // endTransaction; if the delete throws, that call is skipped and the delete rolls back.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void insert(UnlockLikesEntity value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsert(UnlockLikesEntity likes) {
    // Unlike insert and deleteAll, this skips the suspending-transaction check. The default upsert
    // runs inside this transaction, so its writes commit only when it returns normally.
    database.beginTransaction();
    try {
      UnlockLikesDao.DefaultImpls.upsert(UnlockLikesDao_Impl.this, likes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public UnlockLikesEntity get() {
    final String _sql = "SELECT * FROM unlock_likes_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final UnlockLikesEntity _result;
      // Only the first row is read; an empty table returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result = new UnlockLikesEntity(_tmpId,_tmpLikes,_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
