package com.bratevan.net.presentation.main.chat

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.chat.ChatFeature
import io.reactivex.Observable

/**
 * Joins the chat screen and its feature for the fragment's life: states become view models, the
 * screen's events become wishes, the feature's news reach the NewsListener.
 */
class BindingsFactory(
    private val view: ChatFragment,
    private val feature: ChatFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    private val bindings: Bindings = Bindings().apply { setup(view) }

    internal inner class Bindings : AndroidBindings<ChatFragment>(view) {

        override fun setup(view: ChatFragment) {
            binder.bind(
                Observable.wrap(feature).distinctUntilChanged() to view.viewModelConsumer
                        using viewModelTransformer
                        named "ChatFragment.ViewModels"
            )
            binder.bind(
                view to feature
                        using UIEventTransformer()
                        named "ChatFragment.UIEvents"
            )
            binder.bind(feature.news to newsListener named "ChatFragment.News")
        }
    }
}
