/*
 * Builds the chat list feature from the app's Context and network API. It then wraps app-graph
 * objects into two dependency sets: DialogsDependencies for the dialogs list and ChatDependencies
 * for a single chat. Both sets take the profile data source from MyProfileFeatureApi and pass the
 * news source, global routing and promo router through unchanged. Each set is also returned again
 * as BaseDependencies.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.di.main.chat.ChatDependencies
import com.bratevan.net.di.main.dialogs.DialogsDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.chat_list.api.ChatListFeatureApi
import belrevia.feature.chat_list.impl.di.ChatListFeatureComponentHolder
import belrevia.feature.chat_list.impl.di.ChatListFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

/**
 * The chat list feature and what the dialogs and G3 chat screens take from the app graph.
 */
@Module
class DialogsModule {

    /**
     * The holder keeps the feature it builds on the first call.
     */
    @Provides
    fun provideChatListFeatureApi(context: Context, coreNetworkApi: CoreNetworkApi): ChatListFeatureApi {
        // init comes before get so the holder has dependencies when get is called. The anonymous
        // object only passes this call's two parameters through.
        ChatListFeatureComponentHolder.init(object : ChatListFeatureDependencies {
            override val context: Context = context
            override val coreNetworkApi: CoreNetworkApi = coreNetworkApi
        })
        return ChatListFeatureComponentHolder.get()
    }

    @Provides
    fun provideDialogsDependencies(
        chatListFeatureApi: ChatListFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        advertisingRepository: AdvertisingRepository,
        globalNewsDataSource: GlobalNewsDataSource,
        globalRouting: GlobalRouting,
        promoRouter: PromoRouter
    ): DialogsDependencies = object : DialogsDependencies {
        // Only the repository is taken from the chat list feature, so the dialogs code sees
        // chatListRepository and not the rest of the API.
        override val chatListRepository = chatListFeatureApi.chatListRepository
        override val myProfileDataSource = myProfileFeatureApi.myProfileDataSource
        override val advertisingRepository = advertisingRepository
        override val globalNewsDataSource = globalNewsDataSource
        override val globalRouting = globalRouting
        override val promoRouter = promoRouter
    }

    /**
     * Returns the same DialogsDependencies object, widened to BaseDependencies.
     */
    @Provides
    fun provideBaseDependencies(dialogsDependencies: DialogsDependencies): BaseDependencies = dialogsDependencies

    @Provides
    fun provideChatDependencies(
        chatApiService: ChatApiService,
        chatImageUrlFactory: ChatImageUrlFactory,
        myProfileFeatureApi: MyProfileFeatureApi,
        globalNewsDataSource: GlobalNewsDataSource,
        globalRouting: GlobalRouting,
        promoRouter: PromoRouter
    ): ChatDependencies = object : ChatDependencies {
        // Unlike the dialogs set, the chat set takes the chat API service and the image URL
        // factory directly instead of a chat list repository.
        override val chatApiService = chatApiService
        override val chatImageUrlFactory = chatImageUrlFactory
        // This property initializer reads myProfileDataSource once, when the object is built, as
        // in the dialogs set above.
        override val myProfileDataSource = myProfileFeatureApi.myProfileDataSource
        override val globalNewsDataSource = globalNewsDataSource
        override val globalRouting = globalRouting
        override val promoRouter = promoRouter
    }

    /**
     * As with the dialogs set, the chat set is handed out again as BaseDependencies, the same
     * instance.
     */
    @Provides
    fun provideChatBaseDependencies(chatDependencies: ChatDependencies): BaseDependencies = chatDependencies
}
