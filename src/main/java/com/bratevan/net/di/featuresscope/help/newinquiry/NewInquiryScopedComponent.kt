package com.bratevan.net.di.featuresscope.help.newinquiry

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import belrevia.core.utils.di.general.ScopedComponent
import io.reactivex.disposables.Disposable

/**
 * The new inquiry's form has one graph at a time: made when the form opens, released when it
 * closes for good (NewInquiryFragment.onDestroy), which disposes the feature.
 */
object NewInquiryScopedComponent : ScopedComponent<NewInquiryComponent>() {

    override fun createComponent(): NewInquiryComponent {
        val appComponent = BrateVanApplication.getInstance().getComponentsHolder().parentComponent(this) as AppComponent
        return DaggerNewInquiryComponent.builder()
            .appComponent(appComponent)
            .newInquiryModule(NewInquiryModule())
            .build()
    }

    override fun NewInquiryComponent.disposablesFor(): Array<Disposable> = arrayOf(getNewInquiryFeature())

    fun release() = clear()
}
