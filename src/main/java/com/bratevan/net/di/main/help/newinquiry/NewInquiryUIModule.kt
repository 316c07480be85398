/*
 * Dagger module constructed around one NewInquiryFragment, so each fragment needs its own module
 * instance.
 */
package com.bratevan.net.di.main.help.newinquiry

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import com.bratevan.net.presentation.main.help.inquiry.BindingsFactory
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment
import com.bratevan.net.presentation.main.help.inquiry.NewsListener
import com.bratevan.net.presentation.main.help.inquiry.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class NewInquiryUIModule(private val fragment: NewInquiryFragment) {

    /**
     * The feature comes from the graph. The fragment is passed to the BindingsFactory and is also
     * used to build its ViewModelTransformer and NewsListener.
     */
    @Provides
    fun provideBindingsFactory(feature: NewInquiryFeature): BindingsFactory =
        BindingsFactory(fragment, feature, ViewModelTransformer(fragment), NewsListener(fragment))
}
