/*
 * Builds ReadyPhrasesRepository objects from an API service and a ReadyPhraseMapper, each pulled
 * from its provider when get is called. get delegates to the static provideInstance, which
 * resolves both providers and hands the values to proxyProvideReadyPhrasesRepository. That method
 * invokes the module and null-checks the result. No repository is cached, so scoping has to be
 * applied around this factory if one shared instance is wanted.
 */
package com.bratevan.net.di.chat.readyphrases;

import com.bratevan.net.data.chat.readyphrases.ReadyPhrasesApiService;
import com.bratevan.net.models.mappers.chat.readyphrases.ReadyPhraseMapper;
import com.bratevan.net.repositories.chat.readyphrases.ReadyPhrasesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadyPhrasesModule_ProvideReadyPhrasesRepositoryFactory implements Factory<ReadyPhrasesRepository> {
  private final ReadyPhrasesModule module;

  private final Provider<ReadyPhrasesApiService> readyPhrasesApiServiceProvider;

  /**
   * Held as a provider, so the mapper the repository receives is whatever this provider yields at
   * that moment. Under ReadyPhrasesScope, that is the component's single mapper.
   */
  private final Provider<ReadyPhraseMapper> readyPhraseMapperProvider;

  public ReadyPhrasesModule_ProvideReadyPhrasesRepositoryFactory(
      ReadyPhrasesModule module,
      Provider<ReadyPhrasesApiService> readyPhrasesApiServiceProvider,
      Provider<ReadyPhraseMapper> readyPhraseMapperProvider) {
    this.module = module;
    this.readyPhrasesApiServiceProvider = readyPhrasesApiServiceProvider;
    this.readyPhraseMapperProvider = readyPhraseMapperProvider;
  }

  @Override
  public ReadyPhrasesRepository get() {
    return provideInstance(module, readyPhrasesApiServiceProvider, readyPhraseMapperProvider);
  }

  public static ReadyPhrasesRepository provideInstance(
      ReadyPhrasesModule module,
      Provider<ReadyPhrasesApiService> readyPhrasesApiServiceProvider,
      Provider<ReadyPhraseMapper> readyPhraseMapperProvider) {
    // The API service is resolved before the mapper. A failure in either provider propagates out
    // of get before the module method runs.
    return proxyProvideReadyPhrasesRepository(module, readyPhrasesApiServiceProvider.get(), readyPhraseMapperProvider.get());
  }

  public static ReadyPhrasesModule_ProvideReadyPhrasesRepositoryFactory create(
      ReadyPhrasesModule module,
      Provider<ReadyPhrasesApiService> readyPhrasesApiServiceProvider,
      Provider<ReadyPhraseMapper> readyPhraseMapperProvider) {
    return new ReadyPhrasesModule_ProvideReadyPhrasesRepositoryFactory(module, readyPhrasesApiServiceProvider, readyPhraseMapperProvider);
  }

  public static ReadyPhrasesRepository proxyProvideReadyPhrasesRepository(
      ReadyPhrasesModule instance,
      ReadyPhrasesApiService apiService,
      ReadyPhraseMapper mapper) {
    // provideReadyPhrasesRepository must not return null: a null value makes checkNotNull throw a
    // NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(
        instance.provideReadyPhrasesRepository(apiService, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
