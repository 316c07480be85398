/*
 * Sets the binder field on a WheelFortuneFragment. injectMembers reads the stored provider on
 * every call, while the static injectBinder takes a ready binder and is what the component calls.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WheelFortuneFragment_MembersInjector implements
    MembersInjector<WheelFortuneFragment> {
  private final Provider<WheelFortuneBinder> binderProvider;

  public WheelFortuneFragment_MembersInjector(Provider<WheelFortuneBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(WheelFortuneFragment instance) {
    injectBinder(instance, binderProvider.get());
  }

  public static void injectBinder(WheelFortuneFragment instance, WheelFortuneBinder binder) {
    // Writes the field directly, so a second call overwrites the binder set earlier.
    instance.binder = binder;
  }
}
