/*
 * Fills the dialog's two dependencies: injectMembers asks each provider for its value and passes
 * it to a static inject method, which assigns the field. The two assignments are independent, and
 * either static method can run alone.
 */
package com.bratevan.net.presentation.invitefriends;

import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the invite-friends dialog's injected fields (Kotlin lateinit properties).
 */
public final class InviteFriendsDialogFragment_MembersInjector implements MembersInjector<InviteFriendsDialogFragment> {
    private final Provider<InviteFriendsInteractor> interactorProvider;
    private final Provider<SchedulersProvider> schedulersProviderProvider;

    public InviteFriendsDialogFragment_MembersInjector(Provider<InviteFriendsInteractor> interactorProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    public static MembersInjector<InviteFriendsDialogFragment> create(Provider<InviteFriendsInteractor> interactorProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        return new InviteFriendsDialogFragment_MembersInjector(interactorProvider, schedulersProviderProvider);
    }

    @Override
    public void injectMembers(InviteFriendsDialogFragment instance) {
        // Each call asks both providers again, so a second injection replaces both fields.
        injectInteractor(instance, interactorProvider.get());
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
    }

    public static void injectInteractor(InviteFriendsDialogFragment instance, InviteFriendsInteractor interactor) {
        // Java can write this directly because a Kotlin lateinit property exposes its backing
        // field with the property's own visibility; the setter is bypassed.
        instance.interactor = interactor;
    }

    public static void injectSchedulersProvider(InviteFriendsDialogFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
