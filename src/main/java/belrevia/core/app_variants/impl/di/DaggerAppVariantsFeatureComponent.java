/*
 * Builds a Dagger component that exposes one BuildConfigDataSource. The Builder supplies a default
 * AppVariantsFeatureModule, initialize wraps that module's factory in DoubleCheck, and
 * getBuildConfigDataSource returns the instance created on the first call and cached afterwards.
 */
package belrevia.core.app_variants.impl.di;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppVariantsFeatureComponent extends AppVariantsFeatureComponent {
    private Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.buildConfigDataSourceProvider = DoubleCheck.provider(AppVariantsFeatureModule_ProvideBuildConfigDataSourceFactory.create(builder.module));
    }

    @Override
    public BuildConfigDataSource getBuildConfigDataSource() {
        return this.buildConfigDataSourceProvider.get();
    }

    private DaggerAppVariantsFeatureComponent(final Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private AppVariantsFeatureModule module;

        private Builder() {
        }

        public AppVariantsFeatureComponent build() {
            // The Builder has no setter for the module, so this branch always runs and each build
            // gets its own module and its own cached data source.
            if (module == null) {
                module = new AppVariantsFeatureModule();
            }
            return new DaggerAppVariantsFeatureComponent(this);
        }
    }
}
