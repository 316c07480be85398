/*
 * Declares the fragment-scoped Dagger graph for GameOfSympathyContainerFragment, layered over
 * GameOfSympathyComponent with FragmentModule and GameOfSympathyUIModule.
 */
package com.bratevan.net.di.main.gameofsympathy.ui

import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyComponent
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.di.general.FragmentScope
import dagger.Component

@FragmentScope
@Component(
        dependencies = [GameOfSympathyComponent::class],
        modules = [FragmentModule::class, GameOfSympathyUIModule::class]
)
interface GameOfSympathyUIComponent {

    /**
     * Populates the container fragment's injected members.
     */
    fun inject(fragment: GameOfSympathyContainerFragment)
}
