package com.bratevan.net.di.featuresscope.help.newinquiry

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import dagger.Component

/**
 * One new inquiry's form: it lives while the form is open (NewInquiryScopedComponent).
 */
@FeatureScope
@Component(dependencies = [AppComponent::class], modules = [NewInquiryModule::class])
interface NewInquiryComponent {
    fun getNewInquiryFeature(): NewInquiryFeature
}
