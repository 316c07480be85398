package com.bratevan.net.di.appscope.module;

import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives PopupStarter from PopupsFeatureApi through the module, resolving the api provider on
 * every get().
 */
public final class PopupsModule_ProvidePopupStarterFactory implements Factory<PopupStarter> {
  private final PopupsModule module;

  private final Provider<PopupsFeatureApi> popupsApiProvider;

  public PopupsModule_ProvidePopupStarterFactory(PopupsModule module,
      Provider<PopupsFeatureApi> popupsApiProvider) {
    this.module = module;
    this.popupsApiProvider = popupsApiProvider;
  }

  @Override
  public PopupStarter get() {
    return providePopupStarter(module, popupsApiProvider.get());
  }

  public static PopupsModule_ProvidePopupStarterFactory create(PopupsModule module,
      Provider<PopupsFeatureApi> popupsApiProvider) {
    return new PopupsModule_ProvidePopupStarterFactory(module, popupsApiProvider);
  }

  /**
   * Takes the same path as get(), using the provider directly, so no factory instance is needed.
   */
  public static PopupStarter provideInstance(PopupsModule instance,
      Provider<PopupsFeatureApi> popupsApiProvider) {
    return providePopupStarter(instance, popupsApiProvider.get());
  }

  public static PopupStarter providePopupStarter(PopupsModule instance,
      PopupsFeatureApi popupsApi) {
    // A null starter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePopupStarter(popupsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
