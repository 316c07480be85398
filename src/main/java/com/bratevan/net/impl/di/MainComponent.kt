package com.bratevan.net.impl.di

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.bratevan.net.api.domain.AppStore
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import dagger.Component

/**
 * The main host's graph: its store, built once per component, and the navigation it drives.
 */
@PerFeature
@Component(
    modules = [MainModule::class],
    dependencies = [MainDependencies::class]
)
interface MainComponent {
    fun dispatchersProvider(): DispatchersProvider
    fun globalRouting(): GlobalRouting
    fun router(): Router
    fun navigatorHolder(): NavigatorHolder
    fun appStore(): AppStore
}
