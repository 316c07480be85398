/*
 * Provides the sympathy game screen's presentation objects, each built from the single fragment
 * passed to the constructor.
 */
package com.bratevan.net.di.main.gameofsympathy.ui

import com.bratevan.net.presentation.main.gameofsympathy.BindingsFactory
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gameofsympathy.NewsListener
import com.bratevan.net.presentation.main.gameofsympathy.ViewModelTransformer
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import dagger.Module
import dagger.Provides

@Module
class GameOfSympathyUIModule(private val fragment: GameOfSympathyContainerFragment) {

    /**
     * GameOfSympathyFeature has no provider in this module, so Dagger takes it from the
     * GameOfSympathyComponent dependency or FragmentModule; the view parameter comes from
     * provideFragment.
     */
    @Provides
    fun provideBindingsFactory(
            view: GameOfSympathyContainerFragment,
            gameOfSympathyFeature: GameOfSympathyFeature,
            viewModelTransformer: ViewModelTransformer,
            newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(view, gameOfSympathyFeature, viewModelTransformer, newsListener)
    }

    @Provides
    fun provideFragment(): GameOfSympathyContainerFragment = fragment

    /**
     * These providers carry no scope annotation, so each injection request gets new NewsListener
     * and ViewModelTransformer instances.
     */
    @Provides
    fun provideNewsListener(): NewsListener = NewsListener(fragment)

    /**
     * The transformer receives the fragment itself rather than its context, so no attachment check
     * runs at provision time.
     */
    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer = ViewModelTransformer(fragment)

}
