/*
 * Feature-scoped Dagger component that builds a user complaint feature, taking shared bindings
 * from the application component and per-user values from its module.
 */
package com.bratevan.net.di.featuresscope.complain

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.complaint.UserComplaintFeature

import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class], modules = [UserComplainModule::class])
interface UserComplainComponent {
    fun getUserComplaintFeature(): UserComplaintFeature
}
