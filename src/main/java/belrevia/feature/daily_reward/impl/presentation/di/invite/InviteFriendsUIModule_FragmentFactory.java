/*
 * Exposes the fragment held by InviteFriendsUIModule as a Dagger Factory, so the binder factory
 * can read it like any other dependency. Every path calls the module's provideFragment and throws
 * a NullPointerException if it returns null. The two static methods behave the same, and get goes
 * through proxyProvideFragment.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite;

import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFriendsUIModule_FragmentFactory implements Factory<InviteFriendsFragment> {
  private final InviteFriendsUIModule module;

  public InviteFriendsUIModule_FragmentFactory(InviteFriendsUIModule module) {
    this.module = module;
  }

  public static InviteFriendsUIModule_FragmentFactory create(InviteFriendsUIModule module) {
    return new InviteFriendsUIModule_FragmentFactory(module);
  }

  public static InviteFriendsFragment proxyProvideFragment(InviteFriendsUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InviteFriendsFragment provideFragment(InviteFriendsUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InviteFriendsFragment get() {
    return proxyProvideFragment(module);
  }
}
