package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

/**
 * The main host's store: where the app opens and goes on intents, and what the drawer and the
 * bottom bar show about the member.
 */
interface AppStore : Store<AppStore.Intent, AppStore.State, AppStore.Label> {

    sealed class Intent {
        /** Opens the app's start screens. */
        data object ShowStart : Intent()

        /** Opens the start screens with the welcome screen on top. */
        data object ShowWelcome : Intent()

        data class HandleDeepLink(val data: DeepLinkingDataModel) : Intent()

        data class HandlePushNotification(val data: NotificationDataModel) : Intent()

        data class OpenInnerNotification(val notification: InnerNotification) : Intent()

        /** Whether open-app advertising is allowed over the screen being opened. */
        data class ChangeOpenAppAdvertising(val isAllow: Boolean) : Intent()

        data object Logout : Intent()
    }

    data class State(
        val counter: Int = 0,
        val messagesCount: Int = 0,
        val guestsNewCount: Int = 0,
        val dailyRewardsCounter: Int = 0,
        val sympathiesCounter: Int = 0,
        val giftsCounter: Int = 0,
        val userGeneralScreen: MyProfile.AppDefaultScreen = MyProfile.AppDefaultScreen.Search,
        val sex: Gender = Gender.Male,
        val photoUrls: List<String> = emptyList(),
        val name: String = "",
        val age: Int = 0,
        val isVerified: Boolean = false,
        val locationCity: String = "",
        val profileProgress: Int = 0,
        /** Null until the member's profile has been read. */
        val subscriptionsOption: SubscriptionsOption? = null,
        val subscriptionButtonOption: SubscriptionButtonOption? = null,
        val coins: Int = 0,
        val isGuest: Boolean = false,
        val isOpenAppAdvertiser: Boolean = false,
        val isAdvertisingInitialized: Boolean = false,
    )

    sealed class Label {
        /** Show these screens as the new chain, the last on top. */
        data class NavigateChain(val routes: List<RouteScreen>) : Label()

        /** The app runs for the first time on this install. */
        data object FirstLaunch : Label()
    }
}
