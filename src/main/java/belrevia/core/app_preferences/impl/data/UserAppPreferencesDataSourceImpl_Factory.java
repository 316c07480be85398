/*
 * Supplies UserAppPreferencesDataSourceImpl objects to Dagger, building a new object with a
 * freshly resolved Context on each get() or newInstance call.
 */
package belrevia.core.app_preferences.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAppPreferencesDataSourceImpl_Factory implements Factory<UserAppPreferencesDataSourceImpl> {
    private final Provider<Context> contextProvider;

    public UserAppPreferencesDataSourceImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserAppPreferencesDataSourceImpl get() {
        return newInstance(contextProvider);
    }

    public static UserAppPreferencesDataSourceImpl_Factory create(Provider<Context> contextProvider) {
        return new UserAppPreferencesDataSourceImpl_Factory(contextProvider);
    }

    /**
     * A caller that needs one shared instance wraps this factory, as the component's DoubleCheck
     * provider does.
     */
    public static UserAppPreferencesDataSourceImpl newInstance(Provider<Context> contextProvider) {
        return new UserAppPreferencesDataSourceImpl(contextProvider.get());
    }
}
