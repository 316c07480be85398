/*
 * Provides the gift data source and the chat image URL factory. The gift source combines the gift
 * API, a new price mapper, the image cache and the member's profile source. The URL factory builds
 * its addresses from the network host store.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.gifts.GiftDataSource
import com.bratevan.net.data.main.gifts.GiftDataSourceImpl
import com.bratevan.net.models.mappers.main.gifts.GiftPriceMapper
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides

/**
 * The member-facing data the profile screens share: gifts (prices, sending) and the chat images'
 * addresses on the current host.
 */
@Module
class UserModule {

    /**
     * A new GiftPriceMapper is made for each gift source. The profile source is read from
     * MyProfileFeatureApi when this binding is built.
     */
    @Provides
    fun provideGiftDataSource(
        apiService: GiftApiService,
        imagesCacheRepository: ImagesCacheRepository,
        myProfileFeatureApi: MyProfileFeatureApi
    ): GiftDataSource =
        GiftDataSourceImpl(apiService, GiftPriceMapper(), imagesCacheRepository, myProfileFeatureApi.myProfileDataSource)

    /**
     * The factory gets the host store itself, not a fixed host, so it reads the host from that
     * store.
     */
    @Provides
    fun provideChatImageUrlFactory(hostDataStore: NetworkHostDataStore): ChatImageUrlFactory =
        ChatImageUrlFactoryImpl(hostDataStore)
}
