/*
 * Wires the new-inquiry feature from the network up. An InquiryApiService made by the app-wide
 * Retrofit feeds InquiryDataSource. That data source, with the profile data source, global news
 * and ContextHolder, builds the repository that NewInquiryFeature wraps. Every binding carries
 * FeatureScope, so one component holds one of each until NewInquiryScopedComponent clears it.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry

import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.help.newinquiry.InquiryApiService
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource
import com.bratevan.net.data.main.help.newinquiry.NewInquiryRepositoryImpl
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import com.bratevan.net.repositories.main.help.NewInquiryRepository
import belrevia.core.network.api.CoreNetworkApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides

@Module
class NewInquiryModule {

    @Provides
    @FeatureScope
    fun provideInquiryDataSource(coreNetworkApi: CoreNetworkApi): InquiryDataSource =
        InquiryDataSource(coreNetworkApi.getRetrofit().create(InquiryApiService::class.java))

    /**
     * Only the profile data source is taken out of MyProfileFeatureApi; the repository never sees
     * the API object itself.
     */
    @Provides
    @FeatureScope
    fun provideNewInquiryRepository(
        myProfileFeatureApi: MyProfileFeatureApi,
        inquiryDataSource: InquiryDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        contextHolder: ContextHolder
    ): NewInquiryRepository = NewInquiryRepositoryImpl(
        myProfileFeatureApi.myProfileDataSource,
        inquiryDataSource,
        globalNewsDataSource,
        contextHolder
    )

    @Provides
    @FeatureScope
    fun provideNewInquiryFeature(repository: NewInquiryRepository): NewInquiryFeature =
        NewInquiryFeature(repository)
}
