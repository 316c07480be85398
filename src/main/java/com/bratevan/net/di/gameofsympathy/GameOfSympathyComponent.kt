/*
 * Subcomponent that builds the GameOfSympathyModule bindings under GameOfSympathyScope and injects
 * them into GameOfSympathyFragment.
 */
package com.bratevan.net.di.gameofsympathy

import com.bratevan.net.ui.fragments.main.GameOfSympathyFragment

import dagger.Subcomponent

@Subcomponent(modules = [GameOfSympathyModule::class])
@GameOfSympathyScope
interface GameOfSympathyComponent {

    fun inject(gameOfSympathyFragment: GameOfSympathyFragment)

}
