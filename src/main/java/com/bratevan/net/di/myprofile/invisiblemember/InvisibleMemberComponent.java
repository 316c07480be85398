/*
 * Subcomponent with no modules or scope that injects an InvisibleMemberDialogFragment from its
 * parent graph's bindings.
 */
package com.bratevan.net.di.myprofile.invisiblemember;

import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment;

import dagger.Subcomponent;

@Subcomponent
public interface InvisibleMemberComponent {

    void inject(InvisibleMemberDialogFragment invisibleMemberDialogFragment);
}
