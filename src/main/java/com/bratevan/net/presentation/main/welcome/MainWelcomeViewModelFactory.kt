/*
 * Builds MainWelcomeViewModel for the lifecycle library's ViewModelProvider, from the interactor
 * and schedulers provider given to this factory.
 */
package com.bratevan.net.presentation.main.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor
import com.bratevan.net.presentation.common.SchedulersProvider

/**
 * Makes the welcome flow's view model; the flow's fragments share the one their host owns.
 */
class MainWelcomeViewModelFactory(
    private val interactor: MainWelcomeInteractor,
    private val schedulersProvider: SchedulersProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MainWelcomeViewModel or any supertype of it, such as ViewModel itself; any other
        // class throws IllegalArgumentException, and this check is what makes the unchecked cast
        // below hold.
        require(modelClass.isAssignableFrom(MainWelcomeViewModel::class.java)) { "Unknown view model $modelClass" }
        return MainWelcomeViewModel(interactor, schedulersProvider) as T
    }
}
