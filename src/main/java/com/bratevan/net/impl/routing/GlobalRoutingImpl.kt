package com.bratevan.net.impl.routing

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.bratevan.net.presentation.main.Screens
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
     * The screen a route opens; null for a route whose screen is not part of the app yet, which
     * is then left out of the chain.
     */
    private fun toScreen(route: RouteScreen): Screen? = when (route) {
        RouteScreen.Permissions -> Screens.permissionsScreen()
        RouteScreen.AddAvatar -> Screens.addAvatarScreen()
        RouteScreen.Search -> Screens.searchScreen()
        else -> null
    }
}
