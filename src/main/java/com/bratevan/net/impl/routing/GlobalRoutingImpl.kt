/*
 * Turns the app's RouteScreen values into Cicerone screens and hands them to the main host's
 * router. toScreen is the single mapping that both entry points use. navigateTo pushes one screen
 * above the current stack. navigateChain replaces the whole stack with a new root followed by the
 * remaining routes in order. Screens made with FragmentScreen only keep a lambda, so their
 * fragment is built when the navigator asks for it, not when the route is mapped.
 */
package com.bratevan.net.impl.routing

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.balanceScreen
import com.bratevan.net.presentation.main.emailScreen
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.myProfileScreen
import com.bratevan.net.presentation.main.myPhotosScreen
import com.bratevan.net.presentation.main.polls.PollsFragment_
import com.bratevan.net.presentation.main.searchCriteriaScreen
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment
import com.bratevan.net.ui.fragments.main.GiftsFragment_
import com.bratevan.net.ui.fragments.main.MyGuestsFragment_
import com.bratevan.net.ui.fragments.main.SettingsFragment_
import belrevia.feature.liked_list.api.domain.models.LikesType
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import belrevia.core.utils.domain.models.Gender
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

/**
 * Shows RouteScreens through the main host's Cicerone router.
 */
class GlobalRoutingImpl(
    private val router: Router,
) : GlobalRouting {

    /**
     * The first route becomes the new root and each later one is pushed above it. For [Search,
     * Chat], Search ends at the bottom of the stack and Chat on top, so back from Chat returns to
     * Search.
     */
    override fun navigateChain(routes: List<RouteScreen>) {
        val screens = routes.map(::toScreen)
        // Every route is mapped before this check. An empty list returns here without touching the
        // router, so the current stack stays as it is.
        if (screens.isEmpty()) return
        router.newRootChain(*screens.toTypedArray())
    }

    /**
     * Adds the screen above the current one and leaves the rest of the stack untouched, so back
     * returns to the screen shown before.
     */
    override fun navigateTo(route: RouteScreen) {
        router.navigateTo(toScreen(route))
    }

    /**
     * The screen a route opens.
     */
    private fun toScreen(route: RouteScreen): Screen = when (route) {
        // The when is the function's value and has no else branch, so it must cover every
        // RouteScreen. Adding a route therefore means adding a line here.
        RouteScreen.Permissions -> Screens.permissionsScreen()
        RouteScreen.AddAvatar -> Screens.addAvatarScreen()
        RouteScreen.Search -> Screens.searchScreen()
        RouteScreen.Messages -> Screens.messagesScreen()
        // The route knows the member by id and name; the chat loads the rest.
        is RouteScreen.Chat -> Screens.chatScreen(
            ChatFragment.InitialData(route.memberId, null, route.username, 0, "", Gender.Female, null, Profile.OnlineStatus())
        )
        // Routes with no Screens factory build their fragment in a FragmentScreen lambda, and each
        // call of that lambda makes a new instance.
        RouteScreen.GameSympathies -> FragmentScreen { GameOfSympathyContainerFragment() }
        // Both like lists use LikesFragment and differ only in the LikesType passed to
        // newInstance.
        RouteScreen.Sympathies -> FragmentScreen { LikesFragment.newInstance(LikesType.LikedMe) }
        RouteScreen.MatchSympathies -> FragmentScreen { LikesFragment.newInstance(LikesType.CommonLikes) }
        // The drawer's screens that only the older generation has.
        RouteScreen.Guests -> FragmentScreen { MyGuestsFragment_.builder().build() }
        // These fragments come from their builder with no arguments, so they open with no initial
        // data.
        RouteScreen.Gifts -> FragmentScreen { GiftsFragment_.builder().build() }
        RouteScreen.Polls -> FragmentScreen { PollsFragment_.builder().build() }
        RouteScreen.Settings -> FragmentScreen { SettingsFragment_.builder().build() }
        // The route knows the member by name and id; the profile loads the rest by the name.
        is RouteScreen.Profile -> Screens.profileScreen(ProfileInitialData(route.userId, route.username, route.username, 0, true, null, null))
        RouteScreen.MyProfile -> Screens.myProfileScreen()
        RouteScreen.MyPhotos -> Screens.myPhotosScreen()
        RouteScreen.SearchCriteria -> Screens.searchCriteriaScreen()
        RouteScreen.GetAbonement -> Screens.abonementScreen()
        RouteScreen.Balance -> Screens.balanceScreen()
        RouteScreen.DailyRewards -> Screens.dailyRewardsScreen()
        RouteScreen.Help -> FragmentScreen { HelpFragment() }
        RouteScreen.Welcome -> FragmentScreen { MainWelcomeFragment() }
        RouteScreen.ConfirmEmail -> Screens.emailScreen()
    }
}
