/*
 * Drives the member search filter screen on top of a SearchCriteriaDataSource. It reads the stored
 * criteria to show them, merges the user's choices into them and writes them back. Every view call
 * goes through Moxy's viewState, which passes commands to the attached view and keeps them for
 * views that attach later. Both applySearchCriteria and showResults end by asking the view to
 * finish.
 */
package com.bratevan.net.mvp.presenters

import com.arellomobile.mvp.InjectViewState
import belrevia.core.utils.presentation.common.ParentMvpPresenter
import com.bratevan.net.mvp.views.FilterSearchMemberView
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

@InjectViewState
class FilterSearchMemberPresenter(
    private val searchCriteriaDataSource : SearchCriteriaDataSource
) : ParentMvpPresenter<FilterSearchMemberView>() {

    fun showFilters() {
        viewState.startChangeRegions()
    }

    fun applySearchCriteria(lookWithPhoto: Int,
                            lookEducation: Int, lookNoChildren: Int, lookFromAge: Int, lookToAge: Int,
                            lookDistance : Int,
                            geoId : Int,
                            lookGeoLocation: String,
                            lookGeoLocationShort: String,
                            gayPartnersRoleIds: List<String>,
                            gayPartnersRoleValue: List<String>,
                            distanceMode:Boolean) {

        // Starts from the stored criteria, so any field not passed here keeps its value. Only an
        // lookEducation of 2 sets withEducation, while lookWithPhoto and lookNoChildren need a 1.
        // Empty role lists become null and other lists lose their duplicates; for example,
        // ["3","3","5"] gives {"3","5"}.
        val data = searchCriteriaDataSource
            .loadSearchCriteria()
            .copy(
                ageFrom = lookFromAge,
                ageTo = lookToAge,
                geoId = geoId,
                lookGeoLocation = lookGeoLocation,
                lookGeoLocationShort = lookGeoLocationShort,
                withPhoto = lookWithPhoto == 1,
                withEducation = lookEducation == 2,
                withoutChildren = lookNoChildren == 1,
                distance = lookDistance,
                gLookTargetIds = if (gayPartnersRoleIds.isEmpty()) {null} else HashSet(gayPartnersRoleIds),
                gLookTargetTitles = if (gayPartnersRoleValue.isEmpty()) {null} else HashSet(gayPartnersRoleValue),
                searchLocationType = if (distanceMode)
                    SearchCriteriaData.SearchLocationType.Nearby
                else
                    SearchCriteriaData.SearchLocationType.Region
            )
        // The criteria are saved before the view is told to finish.
        searchCriteriaDataSource.saveSearchCriteria(data)
        viewState.finish()
    }

    fun showResults() {
        // The filter closes and the list behind it shows the results.
        viewState.finish()
    }

    fun onRetryCancelled() {
        viewState.hideError()
    }

    fun showCurrentCriteria(){
        val data = searchCriteriaDataSource.loadSearchCriteria()
        viewState.changeSearchCriteriaData(data)
    }

}
