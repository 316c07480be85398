/*
 * Injects a TopMemberDialogFragment; any TopMemberScope binding lives once per instance of this
 * component.
 */
package com.bratevan.net.di.myprofile.topmember;

import com.bratevan.net.ui.fragments.main.TopMemberDialogFragment;

import dagger.Subcomponent;

@TopMemberScope
@Subcomponent(modules = TopMemberModule.class)
public interface TopMemberComponent {

    void inject(TopMemberDialogFragment topMemberDialogFragment);
}
