package com.bratevan.net.di.main.chat

import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.main.chat.ChatApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * What the G3 chat screen needs from the app; the application hands it out by this interface.
 */
interface ChatDependencies : BaseDependencies {
    val chatApiService: ChatApiService
    val chatImageUrlFactory: ChatImageUrlFactory
    val myProfileDataSource: MyProfileDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    val globalRouting: GlobalRouting
    val promoRouter: PromoRouter
}
