/*
 * Connects the game-of-sympathy fragment and its feature with MVICore bindings. Feature state goes
 * through the view-model transformer to the fragment's consumer. Fragment UI events become wishes
 * through a new UIEventTransformer. The feature's news stream goes to the news listener. All of
 * this is set up in init, so building the factory is enough, and AndroidBindings ties the
 * connections to the fragment's lifecycle.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import androidx.compose.runtime.internal.StabilityInferred
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature

@StabilityInferred(parameters = 0)
class BindingsFactory(
   private val view: GameOfSympathyContainerFragment,
   gameOfSympathyFeature: GameOfSympathyFeature,
   viewModelTransformer: ViewModelTransformer,
   private val newsListener: NewsListener

) {

   private val gameOfSympathyFeature: GameOfSympathyFeature = gameOfSympathyFeature
   private val viewModelTransformer: ViewModelTransformer = viewModelTransformer

   private var bindings: Bindings

   /**
    * Property initializers run before this block, so setup already sees the feature, the
    * transformer and the view.
    */
   init {
      this.bindings = Bindings()
      bindings.setup(view)
   }

   inner class Bindings : AndroidBindings<GameOfSympathyContainerFragment>(view) {


      override fun setup(view: GameOfSympathyContainerFragment) {

         // The names label each connection inside the binder.
         binder.bind(
            gameOfSympathyFeature to view.viewModelConsumer using viewModelTransformer named "GameOfSympathyFragment.ViewModels"
         )
         binder.bind(
            view to gameOfSympathyFeature using UIEventTransformer() named "GameOfSympathyFragment.UIEventTransformer"
         )
         binder.bind(
            gameOfSympathyFeature.news to newsListener named "GameOfSympathyFragment.News"
         )
      }
   }

}
