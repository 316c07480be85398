/*
 * Sets the binder field on an InviteFriendsFragment. injectMembers reads the stored provider on
 * every call, while the static injectBinder takes a ready binder and is what the component calls.
 */
package belrevia.feature.daily_reward.impl.presentation.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsFragment_MembersInjector implements
    MembersInjector<InviteFriendsFragment> {
  private final Provider<InviteFriendsBinder> binderProvider;

  public InviteFriendsFragment_MembersInjector(Provider<InviteFriendsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(InviteFriendsFragment instance) {
    injectBinder(instance, binderProvider.get());
  }

  public static void injectBinder(InviteFriendsFragment instance, InviteFriendsBinder binder) {
    // Writes the field directly, so a second call overwrites the binder set earlier.
    instance.binder = binder;
  }
}
