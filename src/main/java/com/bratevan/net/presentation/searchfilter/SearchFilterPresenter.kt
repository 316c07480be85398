/*
 * Moxy presenter for the search filter screen, built with an interactor and a schedulers provider.
 * @InjectViewState makes Moxy send view commands through a view state.
 */
package com.bratevan.net.presentation.searchfilter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.bratevan.net.business.searchfilter.SearchFilterInteractor
import com.bratevan.net.presentation.common.SchedulersProvider

@InjectViewState
class SearchFilterPresenter (private val searchFilterInteractor: SearchFilterInteractor,
                             private val schedulersProvider: SchedulersProvider)  :
    MvpPresenter<SearchFilterView>() {

}
