/*
 * Connects ProfileFragment and ProfileFeature through MVICore bindings scoped to the fragment's
 * lifecycle. Feature states go through the view model transformer to the view. UI events go
 * through UIEventTransformer into the feature, and feature news goes to newsListener. The bindings
 * are set up during construction.
 */
package com.bratevan.net.presentation.main.profile

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.profile.ProfileFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: ProfileFragment,
    private val profileFeature: ProfileFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    private var bindings: Bindings = Bindings().apply { setup(view) }

    internal inner class Bindings : AndroidBindings<ProfileFragment>(view) {

        override fun setup(view: ProfileFragment) {

            // distinctUntilChanged drops a state equal to the previous one, so the transformer and
            // view are not rerun for repeats.
            val viewModel = Observable.wrap(profileFeature).distinctUntilChanged()

            binder.bind(
                viewModel to view.viewModelConsumer
                        using viewModelTransformer
                        named ("ProfileFragment.ViewModels")
            )

            binder.bind(
                view to profileFeature
                        using UIEventTransformer()
                        named ("ProfileFragment.UIEventTransformer")
            )

            binder.bind(
                profileFeature.news to newsListener
                        named "ProfileFragment.News"
            )

        }
    }
}
