/*
 * Builds ProfileMapper from a ProfileStringResourcesProvider and a UnitsStringDataSource through
 * ProfileModule.provideProfileMapper. Both inputs stay behind Providers until get runs, so
 * creating the factory triggers no work. provideWithProviders resolves them in order and passes
 * them to provideChecked, which turns a null module result into a NullPointerException.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;
import com.bratevan.net.data.units.UnitsStringDataSource;
import com.bratevan.net.models.mappers.main.profile.ProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileMapperFactory implements Factory<ProfileMapper> {
  private final ProfileModule module;

  private final Provider<ProfileStringResourcesProvider> profileStringResourcesProvider;

  private final Provider<UnitsStringDataSource> unitsStringDataSourceProvider;

  public ProfileModule_ProvideProfileMapperFactory(ProfileModule module,
      Provider<ProfileStringResourcesProvider> profileStringResourcesProvider,
      Provider<UnitsStringDataSource> unitsStringDataSourceProvider) {
    this.module = module;
    this.profileStringResourcesProvider = profileStringResourcesProvider;
    this.unitsStringDataSourceProvider = unitsStringDataSourceProvider;
  }

  public static ProfileModule_ProvideProfileMapperFactory create(ProfileModule module,
      Provider<ProfileStringResourcesProvider> profileStringResourcesProvider,
      Provider<UnitsStringDataSource> unitsStringDataSourceProvider) {
    return new ProfileModule_ProvideProfileMapperFactory(module, profileStringResourcesProvider, unitsStringDataSourceProvider);
  }

  public static ProfileMapper provideWithProviders(ProfileModule module,
      Provider<ProfileStringResourcesProvider> profileStringResourcesProvider,
      Provider<UnitsStringDataSource> unitsStringDataSourceProvider) {
    // The string-resources provider is called before the units provider; if the first throws, the
    // second is never resolved.
    return provideChecked(module, profileStringResourcesProvider.get(), unitsStringDataSourceProvider.get());
  }

  public static ProfileMapper provideChecked(ProfileModule module,
      ProfileStringResourcesProvider profileStringResourcesProvider,
      UnitsStringDataSource unitsStringDataSource) {
    // Each call creates whatever the module returns; the component reuses one mapper only because
    // it wraps this factory in DoubleCheck.
    return Preconditions.checkNotNull(module.provideProfileMapper(profileStringResourcesProvider, unitsStringDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileMapper get() {
    return provideWithProviders(module, profileStringResourcesProvider, unitsStringDataSourceProvider);
  }
}
