/*
 * Dagger Factory that builds a ChatUploadWorkerFactory from three providers: the chat API service,
 * the global news source and the message-portion mapper. The providers are only stored at
 * construction and are resolved when get() or createInstance runs, so building this factory
 * touches none of the dependencies. create is a static shorthand for the constructor.
 */
package com.bratevan.net.data.main.chat;

import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatUploadWorkerFactory_Factory implements Factory<ChatUploadWorkerFactory> {
  private Provider<ChatApiService> apiServiceProvider;

  private Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private Provider<PortionMessagesMapper> portionMessagesMapperProvider;

  public ChatUploadWorkerFactory_Factory(Provider<ChatApiService> apiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PortionMessagesMapper> portionMessagesMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.portionMessagesMapperProvider = portionMessagesMapperProvider;
  }

  public static ChatUploadWorkerFactory_Factory create(Provider<ChatApiService> apiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PortionMessagesMapper> portionMessagesMapperProvider) {
    return new ChatUploadWorkerFactory_Factory(apiServiceProvider, globalNewsDataSourceProvider, portionMessagesMapperProvider);
  }

  /**
   * Calls get() on each provider in argument order on every call, so nothing is cached here and
   * each call yields a new ChatUploadWorkerFactory.
   */
  public static ChatUploadWorkerFactory createInstance(Provider<ChatApiService> apiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PortionMessagesMapper> portionMessagesMapperProvider) {
    return new ChatUploadWorkerFactory(apiServiceProvider.get(), globalNewsDataSourceProvider.get(),
        portionMessagesMapperProvider.get());
  }

  /**
   * Uses the providers stored at construction.
   */
  @Override
  public ChatUploadWorkerFactory get() {
    return createInstance(apiServiceProvider, globalNewsDataSourceProvider, portionMessagesMapperProvider);
  }
}
