/*
 * Provides the profile screen's presentation objects, each built from the single fragment passed
 * to the constructor, to ProfileUIComponent.
 */
package com.bratevan.net.di.main.profile

import com.bratevan.net.features.main.profile.ProfileFeature
import com.bratevan.net.presentation.main.profile.BindingsFactory
import com.bratevan.net.presentation.main.profile.NewsListener
import com.bratevan.net.presentation.main.profile.ProfileFragment
import com.bratevan.net.presentation.main.profile.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class ProfileUIModule(private val fragment: ProfileFragment) {

    /**
     * ProfileFeature has no provider here, so Dagger takes it from the ProfileComponent dependency
     * or FragmentModule; the view parameter resolves through provideFragment.
     */
    @Provides
    fun provideBindingsFactory(
            view: ProfileFragment,
            profileFeature: ProfileFeature,
            viewModelTransformer: ViewModelTransformer,
            newsListener: NewsListener
    ): BindingsFactory {
        return BindingsFactory(view, profileFeature, viewModelTransformer, newsListener)
    }

    @Provides
    fun provideNewsListener(): NewsListener = NewsListener(fragment)

    @Provides
    fun provideFragment(): ProfileFragment = fragment

    /**
     * Unscoped like the other providers, so each injection request creates a new transformer.
     */
    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer = ViewModelTransformer(fragment)

}
