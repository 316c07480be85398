/*
 * Creates and holds the sympathy game's Dagger component under the ScopedComponent base. It links
 * the component to the app-level graph and names the objects to dispose when the scope ends.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import belrevia.core.utils.di.general.ScopedComponent
import io.reactivex.disposables.Disposable

object GameOfSympathyScopedComponent : ScopedComponent<GameOfSympathyComponent>() {

    override fun createComponent(): GameOfSympathyComponent {
        // The parent returned by the components holder is cast to AppComponent; any other parent
        // type throws ClassCastException here.
        return DaggerGameOfSympathyComponent.builder()
            .appComponent(BrateVanApplication.getInstance().getComponentsHolder().parentComponent(this) as AppComponent)
            .module(GameOfSympathyModule())
            .build()
    }

    // Disposed together with the component when the scope is released
    override fun GameOfSympathyComponent.disposablesFor(): Array<Disposable> {
        // Only the feature is listed, so it must implement Disposable.
        return arrayOf(
            gameOfSympathyFeature
        )
    }
}
