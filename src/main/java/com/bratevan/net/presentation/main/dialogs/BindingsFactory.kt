package com.bratevan.net.presentation.main.dialogs

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.dialogs.DialogsFeature
import io.reactivex.Observable

/**
 * Joins the dialogs screen and its feature for the fragment's life: states become view models,
 * the screen's events become wishes, the feature's news reach the NewsListener.
 */
class BindingsFactory(
    private val view: DialogsFragment,
    private val feature: DialogsFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    private val bindings: Bindings = Bindings().apply { setup(view) }

    internal inner class Bindings : AndroidBindings<DialogsFragment>(view) {

        override fun setup(view: DialogsFragment) {
            binder.bind(
                Observable.wrap(feature).distinctUntilChanged() to view.viewModelConsumer
                        using viewModelTransformer
                        named "DialogsFragment.ViewModels"
            )
            binder.bind(
                view to feature
                        using UIEventTransformer()
                        named "DialogsFragment.UIEvents"
            )
            binder.bind(feature.news to newsListener named "DialogsFragment.News")
        }
    }
}
