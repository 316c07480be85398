/*
 * Dagger module that hands the location feature the injected Context through a one-property
 * dependencies object. It then initialises the feature's component holder with that object and
 * returns the holder's get() result as LocationFeatureApi.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.feature.location.api.LocationFeatureApi
import belrevia.feature.location.impl.di.LocationDependencies
import belrevia.feature.location.impl.di.LocationFeatureComponentHolder
import dagger.Module
import dagger.Provides

@Module
class LocationModule {

    @Provides
    fun provideLocationDependencies(context: Context): LocationDependencies {
        return object : LocationDependencies {
            override val context: Context
                get() = context
        }
    }

    @Provides
    fun provideLocationFeatureApi(
        dependencies: LocationDependencies
    ): LocationFeatureApi {
        // init must run before get, so the two calls stay in this order.
        LocationFeatureComponentHolder.init(dependencies)
        return LocationFeatureComponentHolder.get()
    }
}
