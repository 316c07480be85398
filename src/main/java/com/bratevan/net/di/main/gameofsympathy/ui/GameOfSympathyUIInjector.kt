/*
 * Creates a fresh GameOfSympathyUIComponent on each call, linking the fragment to the graph
 * returned by GameOfSympathyScopedComponent.getComponent(). Nothing is cached here, so this
 * injector has no release step.
 */
package com.bratevan.net.di.main.gameofsympathy.ui

import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyComponent
import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyScopedComponent
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import belrevia.core.utils.di.general.FragmentModule

object GameOfSympathyUIInjector {

    fun createComponent(fragment: GameOfSympathyContainerFragment): GameOfSympathyUIComponent {
        return DaggerGameOfSympathyUIComponent.builder()
                .setFragmentModule(FragmentModule(fragment))
                .setComponent(GameOfSympathyScopedComponent.getComponent())
                .setModule(GameOfSympathyUIModule(fragment))
                .build()
    }
}
