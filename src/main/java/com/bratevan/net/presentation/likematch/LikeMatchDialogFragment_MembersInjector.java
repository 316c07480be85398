/*
 * Sets the dialog's likeMatchInteractor field from a provider. injectMembers takes one instance
 * from the provider on each call, and the static helper assigns a given interactor directly.
 */
package com.bratevan.net.presentation.likematch;

import com.bratevan.net.business.likematch.LikeMatchInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeMatchDialogFragment_MembersInjector implements MembersInjector<LikeMatchDialogFragment> {

    private final Provider<LikeMatchInteractor> likeMatchInteractorProvider;

    public LikeMatchDialogFragment_MembersInjector(Provider<LikeMatchInteractor> likeMatchInteractorProvider) {
        this.likeMatchInteractorProvider = likeMatchInteractorProvider;
    }

    public static MembersInjector<LikeMatchDialogFragment> create(
            Provider<LikeMatchInteractor> likeMatchInteractorProvider) {
        return new LikeMatchDialogFragment_MembersInjector(likeMatchInteractorProvider);
    }

    @Override
    public void injectMembers(LikeMatchDialogFragment instance) {
        // get() runs on every injection, so whether instances are shared depends on how the
        // provider is scoped.
        injectLikeMatchInteractor(instance, likeMatchInteractorProvider.get());
    }

    public static void injectLikeMatchInteractor(LikeMatchDialogFragment instance, LikeMatchInteractor likeMatchInteractor) {
        instance.likeMatchInteractor = likeMatchInteractor;
    }
}
