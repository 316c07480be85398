/*
 * Supplies UserProfileMapper objects: get() delegates to newInstance(), which builds a new mapper
 * on every call, while INSTANCE holds one shared factory.
 */
package com.bratevan.net.models.mappers.profile;

import dagger.internal.Factory;

public final class UserProfileMapper_Factory implements Factory<UserProfileMapper> {
    private static final UserProfileMapper_Factory INSTANCE = new UserProfileMapper_Factory();

    public static UserProfileMapper newInstance() {
        return new UserProfileMapper();
    }

    @Override // javax.inject.Provider
    public UserProfileMapper get() {
        return newInstance();
    }
}
