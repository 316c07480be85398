/*
 * Builds a new ServerDrivenAppConfigDataSourceImpl around an AppConfigApiService on every get,
 * with no caching of its own. DaggerServerDrivenAppConfigFeatureComponent wraps it in DoubleCheck,
 * so only one data source is made per component.
 */
package belrevia.feature.server_driven_app_config.impl.data;

import belrevia.core.network.api.app_config.AppConfigApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDrivenAppConfigDataSourceImpl_Factory implements Factory<ServerDrivenAppConfigDataSourceImpl> {
  private final Provider<AppConfigApiService> appConfigApiServiceProvider;

  public ServerDrivenAppConfigDataSourceImpl_Factory(
      Provider<AppConfigApiService> appConfigApiServiceProvider) {
    this.appConfigApiServiceProvider = appConfigApiServiceProvider;
  }

  @Override
  public ServerDrivenAppConfigDataSourceImpl get() {
    return newInstance(appConfigApiServiceProvider);
  }

  public static ServerDrivenAppConfigDataSourceImpl_Factory create(
      Provider<AppConfigApiService> appConfigApiServiceProvider) {
    return new ServerDrivenAppConfigDataSourceImpl_Factory(appConfigApiServiceProvider);
  }

  public static ServerDrivenAppConfigDataSourceImpl newInstance(
      Provider<AppConfigApiService> appConfigApiServiceProvider) {
    // The API service is taken from the provider at construction time, so each new data source
    // gets whatever that provider returns at that moment.
    return new ServerDrivenAppConfigDataSourceImpl(appConfigApiServiceProvider.get());
  }
}
