/*
 * Declares the Room database over four entity tables and hands out one shared instance per
 * process. Room generates the DAO getters' code, and callers reach a table through getInstance and
 * then a DAO method.
 */
package com.bratevan.net.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.bratevan.net.data.chat.unsetmessages.ChatUnsetMessages
import com.bratevan.net.data.chat.unsetmessages.ChatUnsetMessagesDao
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequestsDao
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao

import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.database.unlock_likes.UnlockLikesEntity

/**
 * The app's one database: unsent chat texts and the request logs of the developer settings.
 */
@Database(
    entities = [ChatUnsetMessages::class, JustRestRequests::class, LpRestRequests::class, UnlockLikesEntity::class],
    version = 4
)
/**
 * Changing any entity's columns needs a higher version. Because of the destructive fallback, that
 * change empties all four tables, the unlock-likes table included.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatUnsetMessagesDao(): ChatUnsetMessagesDao

    abstract fun justRestRequestsDao(): JustRestRequestsDao

    abstract fun lpRestRequestsDao(): LpRestRequestsDao

    abstract fun unlockLikesDao(): UnlockLikesDao

    companion object {
        /**
         * The file name on the device. A different name makes Room open a new, empty database.
         */
        private const val DATABASE_NAME = "app_database"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One instance per process; an older schema is dropped rather than migrated, since the
         * tables only hold drafts and logs.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // This second check covers two threads that both found null before the lock: the
                // later one reuses the first one's database instead of building another.
                // applicationContext keeps no Activity alive.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
