/*
 * Declares the fragment-scoped Dagger graph for ProfileFragment, layered over ProfileComponent
 * with FragmentModule and ProfileUIModule.
 */
package com.bratevan.net.di.main.profile

import com.bratevan.net.di.featuresscope.profile.ProfileComponent
import com.bratevan.net.presentation.main.profile.ProfileFragment
import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.di.general.FragmentScope
import dagger.Component

@FragmentScope
@Component(
        dependencies = [ProfileComponent::class],
        modules = [FragmentModule::class, ProfileUIModule::class]
)
interface ProfileUIComponent {

    /**
     * Populates the profile fragment's injected members.
     */
    fun inject(fragment: ProfileFragment)
}
