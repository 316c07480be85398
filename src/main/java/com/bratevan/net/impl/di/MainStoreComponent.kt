package com.bratevan.net.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

/**
 * Keeps the main host's component, and so its AppStore, from the first AppActivity until the
 * activity finishes; a recreated activity gets the same store.
 */
object MainStoreComponent : StoreComponent<MainComponent, MainDependencies>() {

    override fun createComponent(dependencies: MainDependencies): MainComponent =
        DaggerMainComponent.builder()
            .mainDependencies(dependencies)
            .mainModule(MainModule())
            .build()

    override fun MainComponent.provideStores(): Array<out Store<*, *, *>> = arrayOf(
        appStore()
    )
}
