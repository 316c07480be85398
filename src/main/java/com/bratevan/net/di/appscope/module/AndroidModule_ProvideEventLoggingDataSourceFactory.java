/*
 * Supplies an EventLoggingDataSource that AndroidModule builds from six inputs: a Context, a
 * GlobalNewsDataSource, a MemberApiService, a CoreNetworkApi, a DispatchersProvider and an
 * ApplicationCoroutineScope. get hands all six providers to provideFromProviders, which resolves
 * each one in turn. provideEventLoggingDataSource then passes the values to the module and rejects
 * a null result. The static methods take the module explicitly, so callers can build the data
 * source without an instance of this factory. Nothing is cached, so every request repeats the
 * resolution and the module call.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideEventLoggingDataSourceFactory implements Factory<EventLoggingDataSource> {
  private final AndroidModule module;

  /**
   * None of the six providers are resolved at construction; each is asked only inside get, so
   * creating the factory builds no network, news or scope objects.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GlobalNewsDataSource> globalNewsProvider;

  private final Provider<MemberApiService> memberApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  /**
   * This field holds a provider of a DispatchersProvider, two separate layers: the outer one is
   * resolved here, and the inner one is what the module receives.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> scopeProvider;

  public AndroidModule_ProvideEventLoggingDataSourceFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<GlobalNewsDataSource> globalNewsProvider,
      Provider<MemberApiService> memberApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.globalNewsProvider = globalNewsProvider;
    this.memberApiProvider = memberApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EventLoggingDataSource get() {
    // Each call builds a new data source, and each one receives whatever the six providers return
    // at that moment.
    return provideFromProviders(module, contextProvider, globalNewsProvider, memberApiProvider, networkApiProvider, dispatchersProvider, scopeProvider);
  }

  public static AndroidModule_ProvideEventLoggingDataSourceFactory create(AndroidModule module,
      Provider<Context> contextProvider, Provider<GlobalNewsDataSource> globalNewsProvider,
      Provider<MemberApiService> memberApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Arguments must be passed in this exact order, since the constructor takes positional
    // providers of different types.
    return new AndroidModule_ProvideEventLoggingDataSourceFactory(module, contextProvider, globalNewsProvider, memberApiProvider, networkApiProvider, dispatchersProvider, scopeProvider);
  }

  public static EventLoggingDataSource provideFromProviders(AndroidModule module,
      Provider<Context> contextProvider, Provider<GlobalNewsDataSource> globalNewsProvider,
      Provider<MemberApiService> memberApiProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Java evaluates these arguments left to right, so the providers run in the order Context,
    // news, member API, network API, dispatchers, scope; if one throws, none after it are resolved
    // and the module is never reached.
    return provideEventLoggingDataSource(module, contextProvider.get(), globalNewsProvider.get(), memberApiProvider.get(), networkApiProvider.get(), dispatchersProvider.get(), scopeProvider.get());
  }

  public static EventLoggingDataSource provideEventLoggingDataSource(AndroidModule module,
      Context context, GlobalNewsDataSource globalNewsDataSource,
      MemberApiService memberApiService, CoreNetworkApi api,
      DispatchersProvider dispatchersProvider, ApplicationCoroutineScope scope) {
    // The module receives the resolved values in the same order as its parameter list; a null
    // result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEventLoggingDataSource(context, globalNewsDataSource, memberApiService, api, dispatchersProvider, scope),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
