/*
 * Builds EventLoggingDataSourceImpl objects from six injected providers. The constructor only
 * stores the providers. get() passes them to the static newInstance, which resolves each provider
 * once, in argument order, and hands the results to the EventLoggingDataSourceImpl constructor.
 * Nothing is cached here, so every get() yields a new instance unless a caller wraps this factory
 * in a scoping provider such as DoubleCheck.
 */
package belrevia.feature.event_logging.impl.data;

import android.content.Context;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.user.UserApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLoggingDataSourceImpl_Factory implements Factory<EventLoggingDataSourceImpl> {
  /**
   * The provider is held unresolved, so no dependency is requested when the factory is built. Each
   * one is asked for its value only when get() runs.
   */
  private Provider<Context> contextProvider;

  private Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private Provider<MemberApiService> memberApiServiceProvider;

  private Provider<UserApiService> userApiServiceProvider;

  private Provider<DispatchersProvider> dispatchersProvider;

  private Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public EventLoggingDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public EventLoggingDataSourceImpl get() {
    // Every call resolves all six providers again. With unscoped providers, two calls therefore
    // produce two data sources with separate dependency objects.
    return newInstance(contextProvider, globalNewsDataSourceProvider, memberApiServiceProvider, userApiServiceProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  public static EventLoggingDataSourceImpl newInstance(Provider<Context> contextProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Java evaluates arguments left to right, so Context is obtained first and the coroutine scope
    // last. If one provider throws, the providers after it are never called and no instance is
    // constructed.
    return new EventLoggingDataSourceImpl(contextProvider.get(), globalNewsDataSourceProvider.get(), memberApiServiceProvider.get(), userApiServiceProvider.get(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get());
  }
}
