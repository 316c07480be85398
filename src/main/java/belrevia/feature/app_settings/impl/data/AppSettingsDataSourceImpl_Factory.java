/*
 * Creates an AppSettingsDataSourceImpl from a single SettingsApiService provider. get() goes
 * through newInstance, which resolves the provider on every call, so no instance is reused here.
 */
package belrevia.feature.app_settings.impl.data;

import belrevia.core.network.api.SettingsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsDataSourceImpl_Factory implements Factory<AppSettingsDataSourceImpl> {
  private final Provider<SettingsApiService> settingsApiServiceProvider;

  public AppSettingsDataSourceImpl_Factory(
      Provider<SettingsApiService> settingsApiServiceProvider) {
    this.settingsApiServiceProvider = settingsApiServiceProvider;
  }

  @Override
  public AppSettingsDataSourceImpl get() {
    return newInstance(settingsApiServiceProvider);
  }

  public static AppSettingsDataSourceImpl_Factory create(
      Provider<SettingsApiService> settingsApiServiceProvider) {
    return new AppSettingsDataSourceImpl_Factory(settingsApiServiceProvider);
  }

  public static AppSettingsDataSourceImpl newInstance(
      Provider<SettingsApiService> settingsApiServiceProvider) {
    // The service is fetched at construction time, and if the provider fails, no data source is
    // created.
    return new AppSettingsDataSourceImpl(settingsApiServiceProvider.get());
  }
}
