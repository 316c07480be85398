/*
 * Dagger module that exposes the app variants API, taken straight from the feature component's
 * get() with no dependencies passed in.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent
import dagger.Module
import dagger.Provides

@Module
class AppVariantsModule {

    @Provides
    fun provideAppVariantsFeatureApi(): AppVariantsFeatureApi {
        return AppVariantsFeatureComponent.get()
    }

}
