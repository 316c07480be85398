package com.bratevan.net.presentation.routing

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * The Cicerone of each container screen that navigates among screens of its own (its child
 * fragments), by the container's name. One for the app, so a container finds its Cicerone again
 * when it is recreated.
 */
class LocalCiceroneHolder {

    private val containers = HashMap<String, Cicerone<Router>>()

    @Synchronized
    fun getCicerone(containerTag: String): Cicerone<Router> =
        containers.getOrPut(containerTag) { Cicerone.create() }
}
