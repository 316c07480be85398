/*
 * Dagger subcomponent with no modules listed whose single method fills the @Inject fields of a
 * ConfirmSocialNetworkDialogFragment from its parent graph.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment;

import dagger.Subcomponent;

@Subcomponent
public interface ConfirmSocialNetworkComponent {

    void inject(ConfirmSocialNetworkDialogFragment confirmSocialNetworkDialogFragment);
}
