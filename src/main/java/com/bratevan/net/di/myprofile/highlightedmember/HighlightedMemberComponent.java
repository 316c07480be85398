/*
 * Subcomponent that injects the dialog, info and confirm bold-member fragments from
 * HighlightedMemberModule and its parent graph; it has no scope, so each injection builds a new
 * interactor.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberConfirmFragment;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberInfoFragment;

import dagger.Subcomponent;

@Subcomponent(modules = HighlightedMemberModule.class)
public interface HighlightedMemberComponent {

    void inject(BoldMemberDialogFragment boldMemberDialogFragment);

    void inject(BoldMemberInfoFragment boldMemberInfoFragment);

    void inject(BoldMemberConfirmFragment boldMemberConfirmFragment);
}
