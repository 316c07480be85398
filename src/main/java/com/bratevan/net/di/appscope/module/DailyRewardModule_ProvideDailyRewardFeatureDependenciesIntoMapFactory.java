/*
 * Exposes DailyRewardDependencies as BaseDependencies. get resolves the DailyRewardDependencies
 * provider and passes the value to DailyRewardModule's provideBaseDependencies, whose result is
 * returned after a null check. The previous factory in this document produces the
 * DailyRewardDependencies type consumed here.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as a Factory of BaseDependencies rather than DailyRewardDependencies, so consumers of
 * this factory see only the BaseDependencies type.
 */
public final class DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final DailyRewardModule module;

  private final Provider<DailyRewardDependencies> dailyRewardDependenciesProvider;

  public DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory(
      DailyRewardModule module,
      Provider<DailyRewardDependencies> dailyRewardDependenciesProvider) {
    this.module = module;
    this.dailyRewardDependenciesProvider = dailyRewardDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    // The provider is queried on every call, and an exception from it propagates before the module
    // is reached.
    return provideDailyRewardFeatureDependenciesIntoMap(module, dailyRewardDependenciesProvider.get());
  }

  public static DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory create(
      DailyRewardModule module,
      Provider<DailyRewardDependencies> dailyRewardDependenciesProvider) {
    return new DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory(module, dailyRewardDependenciesProvider);
  }

  public static BaseDependencies provideInstance(
      DailyRewardModule instance,
      Provider<DailyRewardDependencies> dailyRewardDependenciesProvider) {
    return provideDailyRewardFeatureDependenciesIntoMap(instance, dailyRewardDependenciesProvider.get());
  }

  public static BaseDependencies provideDailyRewardFeatureDependenciesIntoMap(
      DailyRewardModule instance, DailyRewardDependencies dailyRewardDependencies) {
    // The module method called here is provideBaseDependencies, not a method matching this
    // helper's name. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dailyRewardDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
