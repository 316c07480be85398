package belrevia.core.routing.api.domain

/**
 * Navigation of the main host by RouteScreen.
 */
interface GlobalRouting {

    /**
     * Replaces everything shown with the chain: the first route becomes the root, each next one
     * opens over the one before, so the last is what the user sees and back walks down the list.
     */
    fun navigateChain(routes: List<RouteScreen>)

    /**
     * Opens the route over the current screen.
     */
    fun navigateTo(route: RouteScreen)
}
