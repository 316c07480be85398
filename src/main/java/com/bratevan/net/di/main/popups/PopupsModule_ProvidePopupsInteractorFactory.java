/*
 * Supplies a PopupsInteractor by passing a PopupsRepository and a SchedulersProvider to
 * PopupsModule.providePopupsInteractor. Both dependencies arrive as providers, are stored at
 * construction and are resolved only inside provideInstance. The proxy method calls the module and
 * turns a null result into an exception. Because nothing is cached, how many interactor instances
 * exist depends on the module and on the providers passed in.
 */
package com.bratevan.net.di.main.popups;

import com.bratevan.net.business.main.popups.PopupsInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.main.popups.PopupsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupsInteractorFactory implements Factory<PopupsInteractor> {
  private final PopupsModule module;

  private final Provider<PopupsRepository> popupsRepositoryProvider;

  /**
   * Named schedulersProvider, not schedulersProviderProvider, even though it is a Provider of
   * SchedulersProvider; its get() yields the SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public PopupsModule_ProvidePopupsInteractorFactory(PopupsModule module,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.popupsRepositoryProvider = popupsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PopupsInteractor get() {
    return provideInstance(module, popupsRepositoryProvider, schedulersProvider);
  }

  public static PopupsInteractor provideInstance(PopupsModule module,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The repository is fetched first, then the schedulers, in argument order. Any exception from
    // either provider propagates out of get().
    return proxyProvidePopupsInteractor(module, popupsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PopupsModule_ProvidePopupsInteractorFactory create(PopupsModule module,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PopupsModule_ProvidePopupsInteractorFactory(module, popupsRepositoryProvider, schedulersProvider);
  }

  public static PopupsInteractor proxyProvidePopupsInteractor(PopupsModule instance,
      PopupsRepository popupsRepository, SchedulersProvider schedulersProvider) {
    // Ensures the module never hands back null: a null return raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providePopupsInteractor(popupsRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
