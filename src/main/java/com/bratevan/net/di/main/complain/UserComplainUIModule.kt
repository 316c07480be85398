/*
 * Provides the complaint screen's presentation objects, each built from the single fragment passed
 * to the constructor, to UserComplainUIComponent.
 */
package com.bratevan.net.di.main.complain

import com.bratevan.net.features.main.complaint.UserComplaintFeature
import com.bratevan.net.presentation.main.common.complaint.BindingsFactory
import com.bratevan.net.presentation.main.common.complaint.NewsListener
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.presentation.main.common.complaint.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class UserComplainUIModule(private val fragment: UserComplaintFragment) {

    /**
     * UserComplaintFeature has no provider here, so Dagger takes it from the UserComplainComponent
     * dependency or FragmentModule; the view argument resolves through provideFragment.
     */
    @Provides
    fun provideBindingsFactory(
            view: UserComplaintFragment,
            userComplaintFeature: UserComplaintFeature,
            viewModelTransformer: ViewModelTransformer,
            newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(
                view,
                userComplaintFeature,
                viewModelTransformer,
                newsListener
        )
    }

    @Provides
    fun provideFragment(): UserComplaintFragment = fragment

    @Provides
    fun provideNewsListener(): NewsListener = NewsListener(fragment)

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so injection
     * must run after attachment.
     */
    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer = ViewModelTransformer(fragment.requireContext())

}
