/*
 * Exposes search-filter screen data as LiveData: a title built once from the interactor and five
 * filter groups read from it. All of them are assigned in init, so the lateinit fields are set by
 * the time construction ends.
 */
package com.bratevan.net.presentation.searchfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bratevan.net.business.searchfilter.SearchFilterInteractor
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi
import com.bratevan.net.models.ui.searchfilter.SearchFilterUi

class SearchFilterViewModel (private val searchFilterInteractor: SearchFilterInteractor) : ViewModel() {

    var searchFilterUi: SearchFilterUi = SearchFilterUi()

    lateinit var title: LiveData<String>

    lateinit var personalDataGroup: LiveData<SearchFilterGroupItemUi>
    lateinit var appearanceGroup: LiveData<SearchFilterGroupItemUi>
    lateinit var habitsGroup: LiveData<SearchFilterGroupItemUi>
    lateinit var countryAndReligionGroup: LiveData<SearchFilterGroupItemUi>
    lateinit var additionallyDataGroup: LiveData<SearchFilterGroupItemUi>



    fun title():LiveData<String> {
        return title
    }

    init {
        // getSuitableTitle calls LiveData.setValue, which requires this ViewModel to be built on
        // the main thread.
        title = getSuitableTitle()

        // Each group is the object the interactor's property returns at construction, read only
        // once.
        personalDataGroup = searchFilterInteractor.personalDataGroup
        appearanceGroup = searchFilterInteractor.appearanceGroup
        habitsGroup = searchFilterInteractor.habitsGroup
        countryAndReligionGroup = searchFilterInteractor.countryAndReligionGroup
        additionallyDataGroup = searchFilterInteractor.additionallyDataGroup

    }

    /**
     * Takes a one-time snapshot, so later changes to suitableTitle never reach this LiveData.
     */
    private fun getSuitableTitle(): LiveData<String> {
        val data = MutableLiveData<String>()
        data.value = searchFilterInteractor.suitableTitle
        // testDb runs once each time the ViewModel is constructed.
        searchFilterInteractor.testDb()
        return data;
    }

    override fun onCleared() {
        super.onCleared()
    }
}
