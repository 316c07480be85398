/*
 * Creates SearchFilterViewModel for a ViewModelProvider, passing the interactor given to this
 * factory, so every view model it creates shares that one interactor.
 */
package com.bratevan.net.presentation.searchfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratevan.net.business.searchfilter.SearchFilterInteractor

/**
 * Builds the search filter screen's view model on the component's interactor.
 */
class SearchFilterViewModelFactory(
    private val searchFilterInteractor: SearchFilterInteractor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for SearchFilterViewModel or any supertype of it, such as ViewModel; any other
        // class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(SearchFilterViewModel::class.java)) { "Unknown view model $modelClass" }
        return SearchFilterViewModel(searchFilterInteractor) as T
    }
}
