package com.bratevan.net.presentation.main

/**
 * The screens of the main host, as Cicerone screens for its router. A screen is added here, and
 * to GlobalRoutingImpl's routes, once its fragment is in the build: the search members screen
 * (belrevia.feature.search_members, RouteScreen.Search) is next.
 */
object Screens
