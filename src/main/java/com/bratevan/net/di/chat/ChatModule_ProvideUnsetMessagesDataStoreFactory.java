/*
 * Supplies UnsetMessagesDataStore objects from ChatModule, built on an AppDatabase. The database
 * comes from a Provider and is fetched only when get() runs. It is then handed to
 * provideUnsetMessagesDataStore, whose result is checked for null before it is returned.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore;
import com.bratevan.net.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideUnsetMessagesDataStoreFactory implements Factory<UnsetMessagesDataStore> {
  private final ChatModule module;

  /**
   * Resolved once per get(); the factory itself keeps no database reference.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public ChatModule_ProvideUnsetMessagesDataStoreFactory(ChatModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UnsetMessagesDataStore get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static UnsetMessagesDataStore provideInstance(ChatModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // A failure to obtain the database propagates before the module is touched.
    return proxyProvideUnsetMessagesDataStore(module, appDatabaseProvider.get());
  }

  public static ChatModule_ProvideUnsetMessagesDataStoreFactory create(ChatModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ChatModule_ProvideUnsetMessagesDataStoreFactory(module, appDatabaseProvider);
  }

  public static UnsetMessagesDataStore proxyProvideUnsetMessagesDataStore(ChatModule instance,
      AppDatabase appDatabase) {
    // A null store from the module raises a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideUnsetMessagesDataStore(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
