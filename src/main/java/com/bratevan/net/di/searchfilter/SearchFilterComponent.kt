package com.bratevan.net.di.searchfilter

import android.content.Context
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.searchfilter.SearchFilterActivity
import com.bratevan.net.repositories.user.UserRepository
import dagger.BindsInstance
import dagger.Component

/**
 * The search filter screen's graph; the app hands in the context, the member and the schedulers
 * (ComponentsManager builds it).
 */
@SearchFilterScope
@Component(modules = [SearchFilterModule::class])
interface SearchFilterComponent {

    fun inject(searchFilterActivity: SearchFilterActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun userRepository(userRepository: UserRepository): Builder

        @BindsInstance
        fun schedulersProvider(schedulersProvider: SchedulersProvider): Builder

        fun build(): SearchFilterComponent
    }
}
