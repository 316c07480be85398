/*
 * Dagger factory for MainWelcomeRepository, which takes the most inputs in the welcome chain.
 * get() gathers the welcome API service, the edit-profile API service, the welcome string
 * resources and the app settings source, then passes all four through the static repository method
 * into MainWelcomeModule.provideRepository. It keeps no built repository, so each get() makes a
 * new one.
 */
package com.bratevan.net.di.main.welcome;

import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import com.bratevan.net.data.main.welcome.MainWelcomeApiService;
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the welcome flow's repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainWelcomeModule_ProvideRepositoryFactory implements Factory<MainWelcomeRepository> {
  /**
   * These fields are assigned only in the constructor and are read only by get().
   */
  private MainWelcomeModule module;

  private Provider<MainWelcomeApiService> apiServiceProvider;

  private Provider<EditProfileApiService> editProfileApiServiceProvider;

  private Provider<MainWelcomeStringResourcesProvider> stringResourcesProviderProvider;

  private Provider<AppSettingsDataSource> appSettingsDataSourceProvider;

  public MainWelcomeModule_ProvideRepositoryFactory(MainWelcomeModule module,
      Provider<MainWelcomeApiService> apiServiceProvider,
      Provider<EditProfileApiService> editProfileApiServiceProvider,
      Provider<MainWelcomeStringResourcesProvider> stringResourcesProviderProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.editProfileApiServiceProvider = editProfileApiServiceProvider;
    this.stringResourcesProviderProvider = stringResourcesProviderProvider;
    this.appSettingsDataSourceProvider = appSettingsDataSourceProvider;
  }

  @Override
  public MainWelcomeRepository get() {
    // Arguments are evaluated left to right. An exception while fetching, for example, the string
    // resources leaves the app settings provider unasked, and no repository is built.
    return repository(module, apiServiceProvider.get(), editProfileApiServiceProvider.get(), stringResourcesProviderProvider.get(), appSettingsDataSourceProvider.get());
  }

  /** Proxies {@link MainWelcomeModule#provideRepository}. */
  public static MainWelcomeRepository repository(MainWelcomeModule instance,
      MainWelcomeApiService apiService,
      EditProfileApiService editProfileApiService,
      MainWelcomeStringResourcesProvider stringResourcesProvider,
      AppSettingsDataSource appSettingsDataSource) {
    // The module's result is null-checked here. A null throws NullPointerException with Dagger's
    // message about non-@Nullable @Provides methods.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(apiService, editProfileApiService, stringResourcesProvider, appSettingsDataSource));
  }
}
