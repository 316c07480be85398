/*
 * Builds DeviceInfoFeatureDependencies from four inputs: an Android Context, the CoreNetworkApi,
 * the ServerDrivenAppConfigFeatureApi and an ApplicationCoroutineScope. The factory keeps the
 * module plus one provider per input. get() passes them all to provideWithProviders, which
 * resolves each provider and hands the four values to proxyProvide. proxyProvide calls
 * DeviceInfoModule.provideDeviceInfoFeatureDependencies and rejects a null result. The static
 * create, provideWithProviders and proxyProvide entry points let a caller start from providers or
 * from values already in hand.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory implements Factory<DeviceInfoFeatureDependencies> {
  private final DeviceInfoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigApiProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Keeps references only. No provider is read here, so a failing binding surfaces at the first
   * get() rather than at construction.
   */
  public DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory(DeviceInfoModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigApiProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.serverDrivenAppConfigApiProvider = serverDrivenAppConfigApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public DeviceInfoFeatureDependencies get() {
    return provideWithProviders(module, contextProvider, coreNetworkApiProvider, serverDrivenAppConfigApiProvider, applicationCoroutineScopeProvider);
  }

  public static DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory create(
      DeviceInfoModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigApiProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory(module, contextProvider, coreNetworkApiProvider, serverDrivenAppConfigApiProvider, applicationCoroutineScopeProvider);
  }

  public static DeviceInfoFeatureDependencies provideWithProviders(DeviceInfoModule instance,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigApiProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Java evaluates arguments left to right, so the providers are read in the order context,
    // network, config, scope. If one throws, the later ones are not read and the module is not
    // called.
    return proxyProvide(instance, contextProvider.get(), coreNetworkApiProvider.get(), serverDrivenAppConfigApiProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static DeviceInfoFeatureDependencies proxyProvide(DeviceInfoModule instance, Context context,
      CoreNetworkApi coreNetworkApi, ServerDrivenAppConfigFeatureApi serverDrivenAppConfigApi,
      ApplicationCoroutineScope applicationCoroutineScope) {
    // checkNotNull throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceInfoFeatureDependencies(context, coreNetworkApi, serverDrivenAppConfigApi, applicationCoroutineScope),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
