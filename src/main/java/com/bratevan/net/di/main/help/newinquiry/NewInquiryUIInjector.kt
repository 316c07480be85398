package com.bratevan.net.di.main.help.newinquiry

import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryScopedComponent
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment

object NewInquiryUIInjector {

    /**
     * A new UI graph for the fragment on the form's current feature graph, so a fragment made
     * again (after a configuration change) binds to the same feature.
     */
    fun component(fragment: NewInquiryFragment): NewInquiryUIComponent =
        DaggerNewInquiryUIComponent.builder()
            .newInquiryComponent(NewInquiryScopedComponent.getComponent())
            .newInquiryUIModule(NewInquiryUIModule(fragment))
            .build()
}
