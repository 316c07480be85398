/*
 * Wires the complaint screen's loop in both directions: feature states reach the fragment's
 * view-model consumer through the view-model transformer, fragment UI events become feature wishes
 * through UIEventTransformer, and the feature's one-off news goes to the listener. Constructing
 * the factory creates and sets up all three bindings at once.
 */
package com.bratevan.net.presentation.main.common.complaint

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.complaint.UserComplaintFeature

class BindingsFactory(
  private val view: UserComplaintFragment,
  private val feature: UserComplaintFeature,
  private val viewModelTransformer: ViewModelTransformer,
  private val newsListener: NewsListener
) {

  /**
   * Initialised after the constructor properties, so the inner Bindings can already read feature,
   * the transformer and the listener from the outer instance.
   */
  private val bindings = Bindings()
    .apply {
      setup(view)
    }

  inner class Bindings(): AndroidBindings<UserComplaintFragment>(view){
    override fun setup(
      view: UserComplaintFragment
    ) {
      binder.bind(feature to view.viewModelConsumer using viewModelTransformer named "UserComplaintFragment.ViewModels")
      binder.bind(view to feature using UIEventTransformer() named "UserComplaintFragment.UIEventTransformer")
      binder.bind(feature.news to newsListener named "UserComplaintFragment.News")
    }
  }
}
