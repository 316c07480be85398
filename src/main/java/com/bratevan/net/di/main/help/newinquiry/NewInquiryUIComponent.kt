package com.bratevan.net.di.main.help.newinquiry

import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryComponent
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment
import belrevia.core.utils.di.general.FragmentScope
import dagger.Component

/**
 * The form's view side, made anew for each fragment on the form's feature graph.
 */
@FragmentScope
@Component(dependencies = [NewInquiryComponent::class], modules = [NewInquiryUIModule::class])
interface NewInquiryUIComponent {
    fun inject(fragment: NewInquiryFragment)
}
