/*
 * Creates SystemAppPreferencesDataSourceImpl objects for Dagger from a Context provider; get()
 * defers to newInstance, which asks the provider for a Context on every call and builds a new
 * object each time.
 */
package belrevia.core.app_preferences.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemAppPreferencesDataSourceImpl_Factory implements Factory<SystemAppPreferencesDataSourceImpl> {
    private final Provider<Context> contextProvider;

    public SystemAppPreferencesDataSourceImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SystemAppPreferencesDataSourceImpl get() {
        return newInstance(contextProvider);
    }

    public static SystemAppPreferencesDataSourceImpl_Factory create(Provider<Context> contextProvider) {
        return new SystemAppPreferencesDataSourceImpl_Factory(contextProvider);
    }

    /**
     * Nothing is cached here, so repeated calls give separate instances unless the factory is
     * wrapped.
     */
    public static SystemAppPreferencesDataSourceImpl newInstance(Provider<Context> contextProvider) {
        return new SystemAppPreferencesDataSourceImpl(contextProvider.get());
    }
}
