/*
 * Exposes AppVariantsFeatureModule's provideBuildConfigDataSource to Dagger as a Factory. get()
 * goes through the static provideBuildConfigDataSource, which defers to provideNonNull, so every
 * path calls the module method and rejects a null result with NullPointerException.
 */
package belrevia.core.app_variants.impl.di;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory implements Factory<BuildConfigDataSource> {
    private final AppVariantsFeatureModule module;

    public AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory(AppVariantsFeatureModule module) {
        this.module = module;
    }

    @Override
    public BuildConfigDataSource get() {
        return provideBuildConfigDataSource(module);
    }

    public static AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory create(AppVariantsFeatureModule module) {
        return new AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory(module);
    }

    public static BuildConfigDataSource provideBuildConfigDataSource(AppVariantsFeatureModule instance) {
        return provideNonNull(instance);
    }

    /**
     * Nothing is cached: each call invokes the module method again, and the component wraps this
     * factory in DoubleCheck to keep one instance.
     */
    public static BuildConfigDataSource provideNonNull(AppVariantsFeatureModule instance) {
        return Preconditions.checkNotNull(instance.provideBuildConfigDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
