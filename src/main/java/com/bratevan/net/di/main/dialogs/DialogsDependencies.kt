/*
 * Kotlin interface of six abstract read-only properties, from the chat list repository to the
 * promo router, and an implementer must supply all of them. As a BaseDependencies subtype, it can
 * stand wherever that base type is asked for.
 */
package com.bratevan.net.di.main.dialogs

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.chat_list.api.ChatListRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * What the dialogs screen needs from the app; the application hands it out by this interface.
 */
interface DialogsDependencies : BaseDependencies {
    val chatListRepository: ChatListRepository
    val myProfileDataSource: MyProfileDataSource
    val advertisingRepository: AdvertisingRepository
    val globalNewsDataSource: GlobalNewsDataSource
    val globalRouting: GlobalRouting
    val promoRouter: PromoRouter
}
