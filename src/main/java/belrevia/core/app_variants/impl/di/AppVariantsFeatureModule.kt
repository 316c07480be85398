/*
 * Dagger module that binds BuildConfigDataSource to BuildConfigDataSourceImpl.
 */
package belrevia.core.app_variants.impl.di

import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
class AppVariantsFeatureModule {
    /**
     * Unscoped provider, so each request for BuildConfigDataSource builds a new instance.
     */
    @Provides
    fun provideBuildConfigDataSource(): BuildConfigDataSource = BuildConfigDataSourceImpl()
}
