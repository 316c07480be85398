/*
 * Room database implementation for four tables: per-user unset chat messages, two REST request
 * tables and unlock-likes rows. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and validates the schema at version 4, and whose onOpen hands the database to the
 * invalidation tracker. createInvalidationTracker lists the same four tables, so observers hear of
 * writes to them. clearAllTables empties every table in one transaction and then compacts the
 * file. Each DAO getter builds one DAO bound to this database on first use and returns that same
 * instance on later calls.
 */
package com.bratevan.net.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratevan.net.data.chat.unsetmessages.ChatUnsetMessagesDao;
import com.bratevan.net.data.chat.unsetmessages.ChatUnsetMessagesDao_Impl;
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequestsDao;
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequestsDao_Impl;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao_Impl;

import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, like the other three DAO fields, so a DAO published by one thread under the lock
     * is seen fully built by a thread that reads it without locking in the getter's fast path.
     */
    private volatile ChatUnsetMessagesDao _chatUnsetMessagesDao;

    private volatile JustRestRequestsDao _justRestRequestsDao;

    private volatile LpRestRequestsDao _lpRestRequestsDao;

    private volatile UnlockLikesDao _unlockLikesDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 4 is passed to the delegate. The two trailing strings are the hashes
        // RoomOpenHelper compares with the one stored in room_master_table, and the first is the
        // same value createAllTables writes there.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs when the database file is first created. Every table here must match what
                // onValidateSchema expects, column by column, or the next open reports a schema
                // mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_unset_messages` (`user_id` INTEGER NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `just_rest_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainTitle` TEXT NOT NULL, `serviceTitle` TEXT NOT NULL, `taskTitle` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lp_rest_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainTitle` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_likes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `likes` INTEGER NOT NULL, `price` INTEGER NOT NULL)");
                // The master table records the schema identity hash, so a later open can tell
                // whether the file was built by this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f6c0d7e1b2a4c5d8e9f0a1b2c3d4e5f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping the tables removes all stored rows; each registered callback is then
                // told of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `chat_unset_messages`");
                _db.execSQL("DROP TABLE IF EXISTS `just_rest_request`");
                _db.execSQL("DROP TABLE IF EXISTS `lp_rest_request`");
                _db.execSQL("DROP TABLE IF EXISTS `unlock_likes_table`");
                // Guards against a null callback list before notifying each callback in order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so a callback that queries or observes tables already has a working
                // tracker.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text sync triggers before migrations run; the schema here defines no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsChatUnsetMessages = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, type, notNull, primary key position and default
                // value. user_id has position 1, the only key column, and message has 0, so it is
                // not part of the key.
                _columnsChatUnsetMessages.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatUnsetMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatUnsetMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatUnsetMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatUnsetMessages = new TableInfo("chat_unset_messages", _columnsChatUnsetMessages, _foreignKeysChatUnsetMessages, _indicesChatUnsetMessages);
                final TableInfo _existingChatUnsetMessages = TableInfo.read(_db, "chat_unset_messages");
                if (! _infoChatUnsetMessages.equals(_existingChatUnsetMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_unset_messages(com.bratevan.net.data.chat.unsetmessages.ChatUnsetMessages).\n"
                            + " Expected:\n" + _infoChatUnsetMessages + "\n"
                            + " Found:\n" + _existingChatUnsetMessages);
                }
                final HashMap<String, TableInfo.Column> _columnsJustRestRequest = new HashMap<String, TableInfo.Column>(7);
                _columnsJustRestRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJustRestRequest.put("mainTitle", new TableInfo.Column("mainTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJustRestRequest.put("serviceTitle", new TableInfo.Column("serviceTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJustRestRequest.put("taskTitle", new TableInfo.Column("taskTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJustRestRequest.put("requestBody", new TableInfo.Column("requestBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsJustRestRequest.put("responseHeader", new TableInfo.Column("responseHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // responseBody is the only nullable column in this table, matching the CREATE
                // statement, where it lacks NOT NULL.
                _columnsJustRestRequest.put("responseBody", new TableInfo.Column("responseBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysJustRestRequest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesJustRestRequest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoJustRestRequest = new TableInfo("just_rest_request", _columnsJustRestRequest, _foreignKeysJustRestRequest, _indicesJustRestRequest);
                final TableInfo _existingJustRestRequest = TableInfo.read(_db, "just_rest_request");
                if (! _infoJustRestRequest.equals(_existingJustRestRequest)) {
                    return new RoomOpenHelper.ValidationResult(false, "just_rest_request(com.bratevan.net.data.settings.developer.restlogging.JustRestRequests).\n"
                            + " Expected:\n" + _infoJustRestRequest + "\n"
                            + " Found:\n" + _existingJustRestRequest);
                }
                // Same shape as just_rest_request but without serviceTitle and taskTitle, so five
                // columns are expected.
                final HashMap<String, TableInfo.Column> _columnsLpRestRequest = new HashMap<String, TableInfo.Column>(5);
                _columnsLpRestRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLpRestRequest.put("mainTitle", new TableInfo.Column("mainTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLpRestRequest.put("requestBody", new TableInfo.Column("requestBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLpRestRequest.put("responseHeader", new TableInfo.Column("responseHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLpRestRequest.put("responseBody", new TableInfo.Column("responseBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLpRestRequest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLpRestRequest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLpRestRequest = new TableInfo("lp_rest_request", _columnsLpRestRequest, _foreignKeysLpRestRequest, _indicesLpRestRequest);
                final TableInfo _existingLpRestRequest = TableInfo.read(_db, "lp_rest_request");
                if (! _infoLpRestRequest.equals(_existingLpRestRequest)) {
                    return new RoomOpenHelper.ValidationResult(false, "lp_rest_request(com.bratevan.net.data.settings.developer.restlogging.LpRestRequests).\n"
                            + " Expected:\n" + _infoLpRestRequest + "\n"
                            + " Found:\n" + _existingLpRestRequest);
                }
                // In the unlock-likes table, id is the autoincrement key, and likes and price are
                // required integers; its empty foreign key and index sets are built inline.
                final HashMap<String, TableInfo.Column> _columnsUnlockLikes = new HashMap<String, TableInfo.Column>(3);
                _columnsUnlockLikes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnlockLikes.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnlockLikes.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoUnlockLikes = new TableInfo("unlock_likes_table", _columnsUnlockLikes, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingUnlockLikes = TableInfo.read(_db, "unlock_likes_table");
                if (! _infoUnlockLikes.equals(_existingUnlockLikes)) {
                    return new RoomOpenHelper.ValidationResult(false, "unlock_likes_table(belrevia.core.utils.database.unlock_likes.UnlockLikesEntity).\n"
                            + " Expected:\n" + _infoUnlockLikes + "\n"
                            + " Found:\n" + _existingUnlockLikes);
                }
                // All four tables match their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3f6c0d7e1b2a4c5d8e9f0a1b2c3d4e5f", "2cc1a2c21d1cea20127a05608c0db5f9");
        // The helper is configured with the database name and the callback above, so opening it
        // drives creation, migration, validation and onOpen.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so the underlying SQLite helper implementation
        // is chosen when the database is built.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty; the four listed tables are the
        // ones whose changes the tracker reports to observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_unset_messages","just_rest_request","lp_rest_request","unlock_likes_table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction, so either every table is emptied or none is;
            // the tables themselves and their schema remain.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `chat_unset_messages`");
            _db.execSQL("DELETE FROM `just_rest_request`");
            _db.execSQL("DELETE FROM `lp_rest_request`");
            _db.execSQL("DELETE FROM `unlock_likes_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes logged pages back into the
            // main file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it
            // is skipped when the caller holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChatUnsetMessagesDao chatUnsetMessagesDao() {
        // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the
        // second check under the lock stops two threads from both creating one. The same pattern
        // repeats in the other three getters.
        if (_chatUnsetMessagesDao != null) {
            return _chatUnsetMessagesDao;
        } else {
            synchronized(this) {
                if(_chatUnsetMessagesDao == null) {
                    _chatUnsetMessagesDao = new ChatUnsetMessagesDao_Impl(this);
                }
                return _chatUnsetMessagesDao;
            }
        }
    }

    @Override
    public JustRestRequestsDao justRestRequestsDao() {
        if (_justRestRequestsDao != null) {
            return _justRestRequestsDao;
        } else {
            synchronized(this) {
                if(_justRestRequestsDao == null) {
                    _justRestRequestsDao = new JustRestRequestsDao_Impl(this);
                }
                return _justRestRequestsDao;
            }
        }
    }

    @Override
    public LpRestRequestsDao lpRestRequestsDao() {
        if (_lpRestRequestsDao != null) {
            return _lpRestRequestsDao;
        } else {
            synchronized(this) {
                if(_lpRestRequestsDao == null) {
                    _lpRestRequestsDao = new LpRestRequestsDao_Impl(this);
                }
                return _lpRestRequestsDao;
            }
        }
    }

    @Override
    public UnlockLikesDao unlockLikesDao() {
        if (_unlockLikesDao != null) {
            return _unlockLikesDao;
        } else {
            synchronized(this) {
                if(_unlockLikesDao == null) {
                    _unlockLikesDao = new UnlockLikesDao_Impl(this);
                }
                return _unlockLikesDao;
            }
        }
    }
}
