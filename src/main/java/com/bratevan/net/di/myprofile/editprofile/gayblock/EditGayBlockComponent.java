/*
 * Subcomponent without modules of its own that injects an EditGayBlockActivity from its parent
 * graph's bindings.
 */
package com.bratevan.net.di.myprofile.editprofile.gayblock;

import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockActivity;

import dagger.Subcomponent;

@Subcomponent
public interface EditGayBlockComponent {

    void inject(EditGayBlockActivity editGayBlockActivity);
}
