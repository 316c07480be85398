package com.bratevan.net.impl.presentation

import android.content.res.Resources
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.bratevan.net.api.domain.AppStore
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import il.co.dateland.R
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Joins AppActivity to the AppStore while the activity lives: the view's events become store
 * intents or navigation, the store's state is rendered, and its labels navigate.
 */
class AppBinder(
    activity: AppActivity,
    view: AppView,
    store: AppStore,
    globalRouting: GlobalRouting,
    dispatchersProvider: DispatchersProvider,
) {
    init {
        // The bindings start while the activity is being created, and the activity dispatches
        // Init in its first onResume, in the same main-thread message: on a dispatcher that
        // posts, the collectors would start only after Init was sent, and miss it.
        val main = dispatchersProvider.main
        bind(
            activity.lifecycle.asEssentyLifecycle(),
            BinderLifecycleMode.CREATE_DESTROY,
            (main as? MainCoroutineDispatcher)?.immediate ?: main
        ) {
            view.events.mapNotNull(::eventToIntent) bindTo store
            view.events.mapNotNull(::eventToRoute) bindTo { route ->
                // The two main screens start a new chain; the others open over the current one.
                if (route == RouteScreen.Search || route == RouteScreen.GameSympathies) {
                    globalRouting.navigateChain(listOf(route))
                } else {
                    globalRouting.navigateTo(route)
                }
            }
            store.states.map { it.toModel(activity.resources) } bindTo view
            store.labels bindTo { label ->
                when (label) {
                    is AppStore.Label.NavigateChain -> {
                        // The splash screen waits for this and for the chain's first screen.
                        activity.isNavigationPending = true
                        globalRouting.navigateChain(label.routes)
                    }

                    AppStore.Label.FirstLaunch -> activity.startInstallReferrerConnection()
                }
            }
        }
    }

    private fun eventToIntent(event: Event): AppStore.Intent? = when (event) {
        // A push is looked at first, then an app link; a widget tap or a plain start opens the
        // start screens.
        is Event.Init -> when {
            event.notificationData != null -> AppStore.Intent.HandlePushNotification(event.notificationData)
            event.deepLinkData != null -> AppStore.Intent.HandleDeepLink(event.deepLinkData)
            else -> AppStore.Intent.ShowStart
        }

        is Event.OpenInnerNotification -> AppStore.Intent.OpenInnerNotification(event.notification)

        Event.EnableOpenAppAdvertising -> AppStore.Intent.ChangeOpenAppAdvertising(true)
        Event.DisableOpenAppAdvertising -> AppStore.Intent.ChangeOpenAppAdvertising(false)

        else -> null
    }

    /**
     * The drawer and bottom bar items that lead to a RouteScreen.
     */
    private fun eventToRoute(event: Event): RouteScreen? = when (event) {
        Event.ClickDrawerSearch, Event.ClickBottomBarSearch -> RouteScreen.Search
        Event.ClickDrawerGameOfSympathy, Event.ClickBottomBarGameOfSympathy -> RouteScreen.GameSympathies
        Event.ClickDrawerMessages, Event.ClickBottomBarMessages -> RouteScreen.Messages
        Event.ClickDrawerMyGuests, Event.ClickBottomBarMyGuests -> RouteScreen.Guests
        Event.ClickDrawerHeader, Event.ClickBottomBarMyProfile -> RouteScreen.MyProfile
        Event.ClickDrawerSympathies -> RouteScreen.Sympathies
        Event.ClickDrawerGifts -> RouteScreen.Gifts
        Event.ClickDrawerPolls -> RouteScreen.Polls
        Event.ClickDrawerMyPhoto -> RouteScreen.MyPhotos
        Event.ClickDrawerSettings -> RouteScreen.Settings
        Event.ClickDrawerGetAbonementButton -> RouteScreen.GetAbonement
        Event.ClickDrawerBalance -> RouteScreen.Balance
        Event.ClickDrawerDailyRewards -> RouteScreen.DailyRewards
        Event.ClickDrawerHelp -> RouteScreen.Help
        else -> null
    }
}

internal fun AppStore.State.toModel(resources: Resources): AppView.Model {
    val hasPremium = subscriptionsOption != null && subscriptionsOption !is SubscriptionsOption.Free
    return AppView.Model(
        screen = when (userGeneralScreen) {
            MyProfile.AppDefaultScreen.GameSympathies -> AppView.Model.UserGeneralScreen.GameOfSympathy
            MyProfile.AppDefaultScreen.Search -> AppView.Model.UserGeneralScreen.SearchMembers
        },
        balance = coins,
        messagesCount = messagesCount,
        guestsCount = guestsNewCount,
        dailyRewardsCount = dailyRewardsCounter,
        sympathyCount = sympathiesCounter,
        giftsCount = giftsCounter,
        photoUrls = photoUrls,
        gender = sex,
        name = name,
        hasPremium = hasPremium,
        city = locationCity,
        progress = profileProgress,
        // A guest has nothing to buy a subscription for.
        buyButtonVisible = !hasPremium && !isGuest,
        buyButtonText = resources.getString(
            if (subscriptionButtonOption is SubscriptionButtonOption.Free) {
                R.string.common_buttons_buy_subscription_with_trial_tariff
            } else {
                R.string.common_buttons_buy_subscription
            }
        ),
        badgeCount = counter,
    )
}
