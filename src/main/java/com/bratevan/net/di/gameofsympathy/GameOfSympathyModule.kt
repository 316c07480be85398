/*
 * Provides the game-of-sympathy interactor from the advertising factory and the schedulers
 * provider, scoped so that one component reuses a single instance.
 */
package com.bratevan.net.di.gameofsympathy

import com.bratevan.net.business.gameofsympathy.GameOfSympathyInteractorKt
import com.bratevan.net.data.advertising.AdsFactory
import com.bratevan.net.presentation.common.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class GameOfSympathyModule {

    @GameOfSympathyScope
    @Provides
    fun provideInteractor(
        adsFactory: AdsFactory,
        schedulersProvider: SchedulersProvider
    ): GameOfSympathyInteractorKt {
        return GameOfSympathyInteractorKt(adsFactory, schedulersProvider)
    }

}
