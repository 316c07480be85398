/*
 * Dagger factory for ChatStringResourcesProvider that feeds one ContextHolder from its provider
 * into AppModule.provideChatStringResourcesProvider, with a null result rejected by
 * checkNotNullFromProvides. create() is a static shortcut for the constructor, and get() calls the
 * module again each time since nothing is cached.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvideChatStringResourcesProviderFactory implements Factory<ChatStringResourcesProvider> {
  private AppModule module;

  private Provider holderProvider;

  public AppModule_ProvideChatStringResourcesProviderFactory(AppModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  /**
   * Same as calling the constructor; each call returns a new factory.
   */
  public static AppModule_ProvideChatStringResourcesProviderFactory create(AppModule module,
      Provider<ContextHolder> holderProvider) {
    return new AppModule_ProvideChatStringResourcesProviderFactory(module, holderProvider);
  }

  public static ChatStringResourcesProvider proxyProvideChatStringResourcesProvider(AppModule instance,
      ContextHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatStringResourcesProvider( holder));

  }

  @Override
  public ChatStringResourcesProvider get() {
    // The ContextHolder is fetched afresh on every call, so whether it is shared depends on
    // holderProvider.
    return proxyProvideChatStringResourcesProvider(module, (ContextHolder)holderProvider.get())

    ;
  }
}
