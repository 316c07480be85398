/*
 * Declares the Dagger graph for the sympathy game feature: it draws its inputs from AppComponent,
 * builds them through GameOfSympathyModule, and exposes the feature and LocalCiceroneHolder.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.presentation.routing.LocalCiceroneHolder
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [GameOfSympathyModule::class]
)
interface GameOfSympathyComponent {
    /**
     * Unscoped in GameOfSympathyModule, so Dagger builds a new instance on each read.
     */
    val gameOfSympathyFeature: GameOfSympathyFeature

    val localCiceroneHolder: LocalCiceroneHolder
}
