/*
 * Wires the app preferences data sources into a Dagger component whose only outside input is an
 * AppPreferencesDependencies object. The Builder insists that the dependencies are set, and the
 * private constructor runs initialize exactly once. initialize chains small adapters, which read
 * Context and BuildConfigDataSource from the dependencies, into the data source factories. Each
 * factory is wrapped in DoubleCheck, so every source is created lazily on first request and then
 * shared.
 */
package belrevia.core.app_preferences.impl.di;

import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl;
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl_Factory;
import belrevia.core.app_preferences.impl.data.SystemAppPreferencesDataSourceImpl;
import belrevia.core.app_preferences.impl.data.SystemAppPreferencesDataSourceImpl_Factory;
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl;
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl_Factory;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppPreferencesComponent extends AppPreferencesComponent {
    private belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_context contextProvider;
    private SystemAppPreferencesDataSourceImpl_Factory systemFactory;
    private Provider<SystemAppPreferencesDataSourceImpl> systemSourceProvider;
    private belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_buildConfigDataSource buildConfigProvider;
    private PersistentAppPreferencesDataSourceImpl_Factory persistentFactory;
    private Provider<PersistentAppPreferencesDataSourceImpl> persistentSourceProvider;
    private UserAppPreferencesDataSourceImpl_Factory userFactory;
    private Provider<UserAppPreferencesDataSourceImpl> userSourceProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters: the context and build-config adapters must exist before the factories
        // that capture them are created, because a factory created earlier would store a null
        // provider and fail when first resolved.
        this.contextProvider = new belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_context(builder.dependencies);
        this.systemFactory = SystemAppPreferencesDataSourceImpl_Factory.create(this.contextProvider);
        // DoubleCheck memoizes, so the first get() calls the factory and later calls return the
        // same object; getContext on the dependencies is therefore consulted only when a source is
        // first built, not during initialize.
        this.systemSourceProvider = DoubleCheck.provider(this.systemFactory);
        this.buildConfigProvider = new belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_buildConfigDataSource(builder.dependencies);
        this.persistentFactory = PersistentAppPreferencesDataSourceImpl_Factory.create(this.contextProvider, this.buildConfigProvider);
        this.persistentSourceProvider = DoubleCheck.provider(this.persistentFactory);
        this.userFactory = UserAppPreferencesDataSourceImpl_Factory.create(this.contextProvider);
        this.userSourceProvider = DoubleCheck.provider(this.userFactory);
    }

    @Override
    public UserAppPreferencesDataSource getUserAppPreferencesDataSource() {
        // The first call builds the user source through its factory, and every later call on this
        // component returns that cached instance.
        return this.userSourceProvider.get();
    }

    @Override
    public PersistentAppPreferencesDataSource getPersistentAppPreferencesDataSource() {
        // The persistent source needs both the context and the build config, so this first call is
        // where a null from either dependency method surfaces.
        return this.persistentSourceProvider.get();
    }

    /**
     * Instances come only through Builder.build(), which has already verified that the
     * dependencies are present.
     */
    private DaggerAppPreferencesComponent(final Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private AppPreferencesDependencies dependencies;

        private Builder() {
        }

        public Builder appPreferencesDependencies(final AppPreferencesDependencies dependencies) {
            // checkNotNull throws NullPointerException on a null argument, so a null never reaches
            // the field.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public AppPreferencesComponent build() {
            // Throws IllegalStateException if appPreferencesDependencies was never called, since
            // initialize passes the dependencies into every adapter.
            Preconditions.checkBuilderRequirement(this.dependencies, AppPreferencesDependencies.class);
            return new DaggerAppPreferencesComponent(this);
        }
    }

    private static class belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_buildConfigDataSource implements Provider<BuildConfigDataSource> {
        private final AppPreferencesDependencies dependencies;

        belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_buildConfigDataSource(final AppPreferencesDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public BuildConfigDataSource get() {
            // The dependency method is treated as non-null, so a null result fails here with
            // NullPointerException at resolution time rather than later inside a data source.
            return Preconditions.checkNotNull(dependencies.getBuildConfigDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_context implements Provider<Context> {
        private final AppPreferencesDependencies dependencies;

        belrevia_core_app_preferences_impl_di_AppPreferencesDependencies_context(final AppPreferencesDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Context get() {
            // The same non-null rule applies: a null Context fails here, at the first resolution
            // of any source that needs it.
            return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
