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
      protected String e() {
        // An id of 0 is bound as NULL so the table assigns the key; any other id replaces a
        // conflicting row.
        return "INSERT OR REPLACE INTO `unlock_likes_table` (`id`,`likes`,`price`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UnlockLikesEntity value) {
        // Bind indexes are 1-based and follow the column order in the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLikes());
        stmt.bindLong(3, value.getPrice());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // Removes every row, with no filter.
        final String _query = "DELETE FROM unlock_likes_table";
        return _query;
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    database.d();
    final SupportSQLiteStatement _stmt = deleteStatement.b();
    try {
      database.e();
      try {
        _stmt.O();
        database.F();
      } finally {
        database.i();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned even when execution
      // throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void insert(UnlockLikesEntity value) {
    database.d();
    database.e();
    try {
      insertionAdapter.j(value);
      database.F();
    } finally {
      database.i();
    }
  }

  @Override
  public void upsert(UnlockLikesEntity likes) {
    database.e();
    try {
      // Runs the default upsert declared on UnlockLikesDao, passing this instance so that logic
      // works through this implementation.
      UnlockLikesDao.DefaultImpls.upsert(UnlockLikesDao_Impl.this, likes);
      database.F();
    } finally {
      database.i();
    }
  }

  @Override
  public UnlockLikesEntity get() {
    // No WHERE or LIMIT. Only the first row is read, and extra rows are ignored.
    final String _sql = "SELECT * FROM unlock_likes_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfLikes = CursorUtil.e(_cursor, "likes");
      final int _cursorIndexOfPrice = CursorUtil.e(_cursor, "price");
      final UnlockLikesEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result = new UnlockLikesEntity(_tmpId,_tmpLikes,_tmpPrice);
      } else {
        // An empty table yields null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor does not leak if reading a column throws.
      _cursor.close();
      _statement.g();
    }
  }
}
