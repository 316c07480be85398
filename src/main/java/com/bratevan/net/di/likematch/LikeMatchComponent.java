/*
 * Subcomponent scoped by LikeMatchScope that fills the injectable members of a
 * LikeMatchDialogFragment from LikeMatchModule bindings.
 */
package com.bratevan.net.di.likematch;

import com.bratevan.net.presentation.likematch.LikeMatchDialogFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {LikeMatchModule.class})
@LikeMatchScope
public interface LikeMatchComponent {
    void inject(LikeMatchDialogFragment likeMatchDialogFragment);
}
