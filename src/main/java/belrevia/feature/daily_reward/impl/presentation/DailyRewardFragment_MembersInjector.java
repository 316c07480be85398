/*
 * Sets a DailyRewardFragment's binder field, either through an injector that holds one binder or
 * through the static injectBinder.
 */
package belrevia.feature.daily_reward.impl.presentation;

import dagger.MembersInjector;

public final class DailyRewardFragment_MembersInjector implements MembersInjector<DailyRewardFragment> {
  private final DailyRewardBinder binder;

  public DailyRewardFragment_MembersInjector(DailyRewardBinder binder) {
    this.binder = binder;
  }

  @Override
  public void injectMembers(DailyRewardFragment instance) {
    injectBinder(instance, binder);
  }

  public static void injectBinder(DailyRewardFragment instance, DailyRewardBinder binder) {
    // Assigns the field directly and overwrites any earlier value.
    instance.binder = binder;
  }
}
