/*
 * Supplies the edit-property screen with the profile and global news data sources from their
 * feature APIs, plus the dispatchers provider. The same object is then exposed under the
 * BaseDependencies type.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies

import dagger.Module
import dagger.Provides

@Module
class EditPropertyStoreModule {
    @Provides
    fun provideEditPropertyDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchers: DispatchersProvider
    ): EditPropertyDependencies {
        // The data sources are fetched from the feature APIs each time a getter is called, not
        // captured when the object is created.
        return object : EditPropertyDependencies {
            override fun getMyProfileDataSource(): MyProfileDataSource =
                myProfileFeatureApi.myProfileDataSource

            override fun getGlobalNewsDataSource(): GlobalNewsDataSource =
                appEventsFeatureApi.globalNewsDataSource

            override fun getDispatchersProvider(): DispatchersProvider = dispatchers
        }
    }

    @Provides
    fun provideBaseDependencies(
        editPropertyDependencies: EditPropertyDependencies
    ): BaseDependencies {
        // Returns the instance unchanged. GetAbonementModule and GetCoinsModule also provide
        // unqualified BaseDependencies, so one component can hold only one of these modules.
        return editPropertyDependencies
    }
}
