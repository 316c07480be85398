/*
 * Supplies the app database and an UnsetMessagesDataStore on it. The store is built from the
 * database's chat DAO, so its reads and writes go through whatever AppDatabase.getInstance
 * returns.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.bratevan.net.data.chat.unsetmessages.DiskUnsetMessagesDataStore
import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore
import com.bratevan.net.data.database.AppDatabase

import dagger.Module
import dagger.Provides

/**
 * The app's database and the stores kept in it.
 */
@Module
class DatabaseModule {

    @Provides
    fun provideAppDatabase(context: Context): AppDatabase = AppDatabase.getInstance(context)

    /**
     * The store gets only the DAO, not the whole database.
     */
    @Provides
    fun provideUnsetMessagesDataStore(appDatabase: AppDatabase): UnsetMessagesDataStore =
        DiskUnsetMessagesDataStore(appDatabase.chatUnsetMessagesDao())
}
