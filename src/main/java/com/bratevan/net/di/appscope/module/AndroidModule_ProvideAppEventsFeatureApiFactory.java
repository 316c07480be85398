/*
 * Supplies the AppEventsFeatureApi from AndroidModule, whose provider method takes no inputs. get
 * goes through provideFromModule to provideAppEventsFeatureApi, which calls the module and rejects
 * null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.app_events.api.AppEventsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAppEventsFeatureApiFactory implements Factory<AppEventsFeatureApi> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppEventsFeatureApiFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AppEventsFeatureApi get() {
    // The module is asked again on every request; the factory caches nothing.
    return provideFromModule(module);
  }

  public static AndroidModule_ProvideAppEventsFeatureApiFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAppEventsFeatureApiFactory(module);
  }

  public static AppEventsFeatureApi provideFromModule(AndroidModule module) {
    return provideAppEventsFeatureApi(module);
  }

  public static AppEventsFeatureApi provideAppEventsFeatureApi(AndroidModule module) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAppEventsFeatureApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
