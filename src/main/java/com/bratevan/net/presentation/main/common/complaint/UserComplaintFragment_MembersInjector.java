package com.bratevan.net.presentation.main.common.complaint;

import dagger.MembersInjector;

/**
 * Dagger calls this static setter to assign the field directly, so bindingsFactory must not be
 * private.
 */
public final class UserComplaintFragment_MembersInjector implements MembersInjector<UserComplaintFragment> {
    public static void injectBindingsFactory(UserComplaintFragment userComplaintFragment, BindingsFactory bindingsFactory) {
        userComplaintFragment.bindingsFactory = bindingsFactory;
    }
}
