/*
 * Declares the fragment-scoped Dagger graph for UserComplaintFragment, combining FragmentModule
 * and UserComplainUIModule with bindings exposed by UserComplainComponent.
 */
package com.bratevan.net.di.main.complain

import com.bratevan.net.di.featuresscope.complain.UserComplainComponent
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.di.general.FragmentScope
import dagger.Component

@FragmentScope
@Component(
        dependencies = [UserComplainComponent::class],
        modules = [FragmentModule::class, UserComplainUIModule::class]
)
interface UserComplainUIComponent {

    /**
     * Populates the fragment's injected members; use the component returned by
     * UserComplainUIInjector.createComponent.
     */
    fun inject(fragment: UserComplaintFragment)
}
