/*
 * Dagger factory that produces a PushNotificationsInteractor from three providers: the repository,
 * user preferences and schedulers. Each get() resolves all three and passes them, with the module,
 * to the static provideInteractor, which calls the module's createInteractor. This factory rejects
 * a null result with checkNotNull and an explicit message, not checkNotNullFromProvides as some
 * sibling factories do, but either way get() never returns null.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsModule_ProvideInteractorFactory
    implements Factory<PushNotificationsInteractor> {
  private PushNotificationsModule module;

  /**
   * Typically backed by the repository factory, so each get() here can build a new repository.
   */
  private Provider<PushNotificationsRepository> repositoryProvider;

  private Provider<UserPreferences_> preferencesProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the module and providers without querying them; no dependency is resolved until get().
   */
  public PushNotificationsModule_ProvideInteractorFactory(
      PushNotificationsModule module,
      Provider<PushNotificationsRepository> repositoryProvider,
      Provider<UserPreferences_> preferencesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static counterpart of the public constructor, with the same parameter order.
   */
  public static PushNotificationsModule_ProvideInteractorFactory create(
      PushNotificationsModule module,
      Provider<PushNotificationsRepository> repositoryProvider,
      Provider<UserPreferences_> preferencesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PushNotificationsModule_ProvideInteractorFactory(
        module, repositoryProvider, preferencesProvider, schedulersProvider);
  }

  @Override
  public PushNotificationsInteractor get() {
    // Providers are queried left to right, repository first and schedulers last, each time get()
    // is called.
    return provideInteractor(
        module, repositoryProvider.get(), preferencesProvider.get(), schedulersProvider.get());
  }

  /** Proxies {@link PushNotificationsModule#createInteractor(PushNotificationsRepository, UserPreferences_, SchedulersProvider)}. */
  public static PushNotificationsInteractor provideInteractor(
      PushNotificationsModule instance,
      PushNotificationsRepository repository,
      UserPreferences_ preferences,
      SchedulersProvider schedulersProvider) {
    // The module's result passes through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(
        instance.createInteractor(repository, preferences, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
