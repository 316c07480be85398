/*
 * Presents a WheelFortuneDependencies object as a BaseDependencies by handing it to
 * WheelFortuneModule.provideBaseDependencies. The dependencies come from a provider that is
 * resolved on every get, and create builds the factory from the module and that provider.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final WheelFortuneModule module;

  private final Provider<belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies> dependenciesProvider;

  public WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory(
      WheelFortuneModule module,
      Provider<belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    // The provider is resolved before the module method runs, so any failure while obtaining the
    // wheel-fortune dependencies surfaces first.
    return provideWheelFortuneDependenciesIntoMap(module, dependenciesProvider.get());
  }

  public static WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory create(
      WheelFortuneModule module,
      Provider<belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies> dependenciesProvider) {
    return new WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(WheelFortuneModule instance,
      Provider<belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies> dependenciesProvider) {
    return provideWheelFortuneDependenciesIntoMap(instance, dependenciesProvider.get());
  }

  public static BaseDependencies provideWheelFortuneDependenciesIntoMap(WheelFortuneModule instance,
      belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies dependencies) {
    // The module method called here is provideBaseDependencies, not one matching this factory's
    // name. A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
