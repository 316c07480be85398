/*
 * Connects the new-inquiry screen to its feature with MVICore bindings. Feature state passes
 * through viewModelTransformer into the fragment's view-model consumer, the fragment's UI events
 * pass through UIEventTransformer into the feature, and feature news goes to newsListener, each
 * connection under its own name.
 */
package com.bratevan.net.presentation.main.help.inquiry

import com.badoo.binder.named
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature

class BindingsFactory(
    private val view: NewInquiryFragment,
    private val feature: NewInquiryFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    /**
     * Built eagerly, so all three connections are set up as soon as the factory is constructed.
     */
    private var bindings: Bindings = Bindings().apply { setup(view) }

    inner class Bindings : AndroidBindings<NewInquiryFragment>(view){
        override fun setup(view: NewInquiryFragment) {

            binder.bind(
                (feature to view.viewModelConsumer using viewModelTransformer) named "NewInquiryFragment.ViewModels"
            )

            binder.bind(
                (view to feature using UIEventTransformer()) named "NewInquiryFragment.UIEventTransformer"
            )

            binder.bind((feature.news to newsListener) named "NewInquiryFragment.News")

        }

    }
}
