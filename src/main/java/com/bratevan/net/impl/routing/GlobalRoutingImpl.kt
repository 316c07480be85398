package com.bratevan.net.impl.routing

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen

/**
 * Shows RouteScreens through the main host's Cicerone router.
 */
class GlobalRoutingImpl(
    private val router: Router,
) : GlobalRouting {

    override fun navigateChain(routes: List<RouteScreen>) {
        val screens = routes.mapNotNull(::toScreen)
        if (screens.isEmpty()) return
        router.newRootChain(*screens.toTypedArray())
    }

    override fun navigateTo(route: RouteScreen) {
        toScreen(route)?.let(router::navigateTo)
    }

    /**
     * The screen a route opens (see Screens); null for a route whose screen is not part of the app
     * yet, which is then left out of the chain. None is yet: RouteScreen.Search ->
     * Screens.searchScreen() { SearchMembersFragment() } comes with the search members screen.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun toScreen(route: RouteScreen): Screen? = null
}
