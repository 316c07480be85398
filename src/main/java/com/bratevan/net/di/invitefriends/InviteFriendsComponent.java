/*
 * Dagger subcomponent with no modules whose one method fills an InviteFriendsDialogFragment's
 * @Inject members from its parent's bindings.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment;

import dagger.Subcomponent;

@Subcomponent
public interface InviteFriendsComponent {

    void inject(InviteFriendsDialogFragment inviteFriendsDialogFragment);
}
