/*
 * Creates EditPropertyDependencies from a MyProfileFeatureApi, an AppEventsFeatureApi and a
 * DispatchersProvider by calling EditPropertyStoreModule.provideEditPropertyDependencies. get()
 * passes the module and the three stored providers to provideWithProviders, which resolves them
 * and forwards the values to proxyProvide for the module call and null check. No result is cached,
 * so every get() calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory implements Factory<EditPropertyDependencies> {
  private final EditPropertyStoreModule module;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  /**
   * Holds a Provider, not the DispatchersProvider itself. provideWithProviders calls get() on it
   * to obtain the value.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  public EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory(
      EditPropertyStoreModule module, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.myProfileApiProvider = myProfileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditPropertyDependencies get() {
    return provideWithProviders(module, myProfileApiProvider, appEventsApiProvider, dispatchersProvider);
  }

  public static EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory create(
      EditPropertyStoreModule module, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory(module, myProfileApiProvider, appEventsApiProvider, dispatchersProvider);
  }

  public static EditPropertyDependencies provideWithProviders(EditPropertyStoreModule instance,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Providers are read left to right: profile, events, dispatchers. An exception from one stops
    // the remaining reads and the module call.
    return proxyProvide(instance, myProfileApiProvider.get(), appEventsApiProvider.get(), dispatchersProvider.get());
  }

  public static EditPropertyDependencies proxyProvide(EditPropertyStoreModule instance,
      MyProfileFeatureApi myProfileApi, AppEventsFeatureApi appEventsApi,
      DispatchersProvider dispatchersProvider) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideEditPropertyDependencies(myProfileApi, appEventsApi, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
