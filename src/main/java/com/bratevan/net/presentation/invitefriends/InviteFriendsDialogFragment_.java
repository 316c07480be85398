/*
 * Adds a builder to the dialog: builder() returns a FragmentBuilder_, and build() makes an
 * InviteFriendsDialogFragment_ and hands it the builder's argument bundle.
 */
package com.bratevan.net.presentation.invitefriends;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The invite-friends dialog as the main host builds it (builder().build()); it takes no arguments.
 */
public final class InviteFriendsDialogFragment_ extends InviteFriendsDialogFragment {

    public static InviteFriendsDialogFragment_.FragmentBuilder_ builder() {
        return new InviteFriendsDialogFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InviteFriendsDialogFragment_.FragmentBuilder_, InviteFriendsDialogFragment>
    {

        @Override
        public InviteFriendsDialogFragment build() {
            InviteFriendsDialogFragment_ fragment_ = new InviteFriendsDialogFragment_();
            // args belongs to the base FragmentBuilder; this builder adds no setters, so only what
            // the base puts there is passed.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
