/*
 * Gives a UserComplaintFragment its BindingsFactory through the Dagger MembersInjector interface.
 * The provider is stored at construction. On every call, injectMembers asks the provider for an
 * instance and writes it straight into the fragment's package-visible field.
 */
package com.bratevan.net.presentation.main.common.complaint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserComplaintFragment_MembersInjector implements MembersInjector<UserComplaintFragment> {
    private final Provider<BindingsFactory> bindingsFactoryProvider;

    public UserComplaintFragment_MembersInjector(Provider<BindingsFactory> bindingsFactoryProvider) {
        this.bindingsFactoryProvider = bindingsFactoryProvider;
    }

    public static MembersInjector<UserComplaintFragment> create(Provider<BindingsFactory> bindingsFactoryProvider) {
        return new UserComplaintFragment_MembersInjector(bindingsFactoryProvider);
    }

    @Override
    public void injectMembers(UserComplaintFragment instance) {
        injectBindingsFactory(instance, bindingsFactoryProvider.get());
    }

    /**
     * This setter is static, so callers can set the field directly without going through a
     * provider. It only assigns the value and does not check for null.
     */
    public static void injectBindingsFactory(UserComplaintFragment userComplaintFragment, BindingsFactory bindingsFactory) {
        userComplaintFragment.bindingsFactory = bindingsFactory;
    }
}
