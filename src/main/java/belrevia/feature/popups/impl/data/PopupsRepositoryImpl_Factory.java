/*
 * Creates PopupsRepositoryImpl from six providers: Context, global news source, popups API
 * service, popup data store, dispatchers and application coroutine scope. The constructor stores
 * the providers unchanged, and they are read only when get() runs, so nothing is resolved until a
 * repository is requested. Each get() builds a new repository, and a single shared one comes only
 * from the component wrapping this factory in DoubleCheck.
 */
package belrevia.feature.popups.impl.data;

import android.content.Context;

import belrevia.core.network.api.PopupsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupsRepositoryImpl_Factory implements Factory<PopupsRepositoryImpl> {
  /**
   * Each field supplies one constructor input of the repository, and the fields follow the
   * constructor argument order used in newInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<PopupsApiService> popupsApiServiceProvider;

  private final Provider<PopupDataStore> popupDataStoreProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> coroutineScopeProvider;

  public PopupsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.popupsApiServiceProvider = popupsApiServiceProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Delegates to newInstance with the stored providers, so both paths build repositories the same
   * way.
   */
  @Override
  public PopupsRepositoryImpl get() {
    return newInstance(contextProvider, globalNewsDataSourceProvider, popupsApiServiceProvider, popupDataStoreProvider, dispatchersProvider, coroutineScopeProvider);
  }

  /**
   * Static entry used by the component; it only holds the providers and performs no lookups.
   */
  public static PopupsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider) {
    return new PopupsRepositoryImpl_Factory(contextProvider, globalNewsDataSourceProvider, popupsApiServiceProvider, popupDataStoreProvider, dispatchersProvider, coroutineScopeProvider);
  }

  /**
   * Calls get() on each provider in argument order, context first and coroutine scope last. If any
   * provider throws, for example from an adapter's null check, no repository is constructed.
   */
  public static PopupsRepositoryImpl newInstance(Provider<Context> contextProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider) {
    return new PopupsRepositoryImpl(contextProvider.get(), globalNewsDataSourceProvider.get(), popupsApiServiceProvider.get(), popupDataStoreProvider.get(), dispatchersProvider.get(), coroutineScopeProvider.get());
  }
}
