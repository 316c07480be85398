/*
 * Exposes the fragment held by WheelFortuneUIModule as a Dagger Factory, so the binder factory can
 * read it like any other dependency. Every path calls the module's provideFragment and throws a
 * NullPointerException if it returns null. The two static methods behave the same, and get goes
 * through proxyProvideFragment.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di;

import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WheelFortuneUIModule_FragmentFactory implements Factory<WheelFortuneFragment> {
  private final WheelFortuneUIModule module;

  public WheelFortuneUIModule_FragmentFactory(WheelFortuneUIModule module) {
    this.module = module;
  }

  public static WheelFortuneUIModule_FragmentFactory create(WheelFortuneUIModule module) {
    return new WheelFortuneUIModule_FragmentFactory(module);
  }

  public static WheelFortuneFragment proxyProvideFragment(WheelFortuneUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WheelFortuneFragment provideFragment(WheelFortuneUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WheelFortuneFragment get() {
    return proxyProvideFragment(module);
  }
}
