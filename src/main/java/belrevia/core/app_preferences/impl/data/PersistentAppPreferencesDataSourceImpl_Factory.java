/*
 * Creates PersistentAppPreferencesDataSourceImpl objects on demand for Dagger from a Context
 * provider and a BuildConfigDataSource provider that are held from construction. Both get() and
 * the static newInstance resolve the two providers at call time and construct a new object, so any
 * single-instance behaviour must come from wrapping this factory.
 */
package belrevia.core.app_preferences.impl.data;

import android.content.Context;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentAppPreferencesDataSourceImpl_Factory implements Factory<PersistentAppPreferencesDataSourceImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<BuildConfigDataSource> buildConfigProvider;

    public PersistentAppPreferencesDataSourceImpl_Factory(Provider<Context> contextProvider, Provider<BuildConfigDataSource> buildConfigProvider) {
        this.contextProvider = contextProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public PersistentAppPreferencesDataSourceImpl get() {
        return newInstance(contextProvider, buildConfigProvider);
    }

    public static PersistentAppPreferencesDataSourceImpl_Factory create(Provider<Context> contextProvider, Provider<BuildConfigDataSource> buildConfigProvider) {
        return new PersistentAppPreferencesDataSourceImpl_Factory(contextProvider, buildConfigProvider);
    }

    /**
     * Resolves the context first, then the build config, and each call yields a distinct instance.
     */
    public static PersistentAppPreferencesDataSourceImpl newInstance(Provider<Context> contextProvider, Provider<BuildConfigDataSource> buildConfigProvider) {
        return new PersistentAppPreferencesDataSourceImpl(contextProvider.get(), buildConfigProvider.get());
    }
}
