/*
 * Supplies ReadyPhrasesInteractor objects by pulling a repository and a schedulers provider from
 * their providers and passing both to the module's provideInteractor. The call path is get, then
 * provideInstance, then proxyProvideInteractor. Because the two static methods take everything as
 * arguments, the same build can run without a factory object. The factory holds no built
 * interactor, so each get call runs the module method again.
 */
package com.bratevan.net.di.chat.readyphrases;

import com.bratevan.net.business.chat.readyphrases.ReadyPhrasesInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.readyphrases.ReadyPhrasesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadyPhrasesModule_ProvideInteractorFactory implements Factory<ReadyPhrasesInteractor> {
  private final ReadyPhrasesModule module;

  /**
   * Held as a provider rather than a repository, so the repository is resolved only when an
   * interactor is requested, not when the factory is made.
   */
  private final Provider<ReadyPhrasesRepository> readyPhrasesRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ReadyPhrasesModule_ProvideInteractorFactory(
      ReadyPhrasesModule module,
      Provider<ReadyPhrasesRepository> readyPhrasesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.readyPhrasesRepositoryProvider = readyPhrasesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ReadyPhrasesInteractor get() {
    return provideInstance(module, readyPhrasesRepositoryProvider, schedulersProvider);
  }

  public static ReadyPhrasesInteractor provideInstance(
      ReadyPhrasesModule module,
      Provider<ReadyPhrasesRepository> readyPhrasesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The repository is fetched before the schedulers provider, and both are fetched anew on each
    // call rather than cached here.
    return proxyProvideInteractor(module, readyPhrasesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ReadyPhrasesModule_ProvideInteractorFactory create(
      ReadyPhrasesModule module,
      Provider<ReadyPhrasesRepository> readyPhrasesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ReadyPhrasesModule_ProvideInteractorFactory(module, readyPhrasesRepositoryProvider, schedulersProvider);
  }

  public static ReadyPhrasesInteractor proxyProvideInteractor(
      ReadyPhrasesModule instance,
      ReadyPhrasesRepository readyPhrasesRepository,
      SchedulersProvider schedulersProvider) {
    // If provideInteractor returns null, checkNotNull throws a NullPointerException with this
    // message, so a caller never receives a null interactor.
    return Preconditions.checkNotNull(
        instance.provideInteractor(readyPhrasesRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
