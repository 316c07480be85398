/*
 * Subcomponent that uses ProfileModule's ProfileScope bindings to fill ProfileActivity's
 * injectable members through inject.
 */
package com.bratevan.net.di.profile;

import com.bratevan.net.ui.activities.ProfileActivity;

import dagger.Subcomponent;

@ProfileScope
@Subcomponent(modules = {ProfileModule.class})
public interface ProfileComponent {

    void inject(final ProfileActivity profileActivity);

}
