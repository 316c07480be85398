package com.bratevan.net.di.myprofile.highlightedmember;

import belrevia.feature.highlight_profile.impl.presentation.BoldMemberConfirmFragment;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberInfoFragment;

import dagger.Subcomponent;

@Subcomponent
public interface HighlightedMemberComponent {

    void inject(BoldMemberDialogFragment boldMemberDialogFragment);

    void inject(BoldMemberInfoFragment boldMemberInfoFragment);

    void inject(BoldMemberConfirmFragment boldMemberConfirmFragment);
}
