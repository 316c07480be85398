/*
 * Wraps DailyRewardUIModule.provideFragment as a Factory. Each get() calls the module again with
 * no caching, and a null fragment throws NullPointerException. The static create, provideInstance
 * and proxy methods let a component build the factory or call the module directly.
 */
package belrevia.feature.daily_reward.impl.presentation.di;

import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyRewardUIModule_FragmentFactory implements Factory<DailyRewardFragment> {
  private final DailyRewardUIModule module;

  public DailyRewardUIModule_FragmentFactory(DailyRewardUIModule module) {
    this.module = module;
  }

  @Override
  public DailyRewardFragment get() {
    // The result depends only on the module, so whether calls share a fragment is decided by
    // provideFragment.
    return provideInstance(module);
  }

  public static DailyRewardUIModule_FragmentFactory create(DailyRewardUIModule module) {
    return new DailyRewardUIModule_FragmentFactory(module);
  }

  public static DailyRewardFragment provideInstance(DailyRewardUIModule module) {
    return proxyProvideFragment(module);
  }

  public static DailyRewardFragment proxyProvideFragment(DailyRewardUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
