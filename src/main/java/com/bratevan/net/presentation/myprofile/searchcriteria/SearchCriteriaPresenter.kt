/*
 * Keeps an in-memory working copy of the stored search criteria, pushes its values to the view,
 * and shows the save button only while that copy differs from what the data source currently
 * returns. When the view first attaches, the presenter builds the gender switcher from the user's
 * own profile gender and the build flavor, then initializes the screen. Each selection callback
 * replaces criteria through copy and then rechecks the save button. saveCriteria writes the copy
 * to storage, but a gender choice is written straight away.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria

import com.arellomobile.mvp.InjectViewState
import com.bratevan.net.models.ui.myprofile.searchcriteria.GenderItem
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ParentMvpPresenter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import il.co.dateland.R

@InjectViewState
class SearchCriteriaPresenter(private val searchCriteriaDataSource: SearchCriteriaDataSource,
                              private val myProfileDataSource: MyProfileDataSource,
                              private val buildConfigDataSource: BuildConfigDataSource) : ParentMvpPresenter<SearchCriteriaView>() {

    /**
     * Loaded once, when the presenter is built; later edits change only this copy until it is
     * saved.
     */
    private var criteria = searchCriteriaDataSource.loadSearchCriteria()
    /**
     * Stays empty until buildGenderItems fills it.
     */
    private var genderItems = mutableListOf<GenderItem>()

    override fun onFirstViewAttach() {
        // Must run before initializeScreen, or the view would get an empty list and index 0.
        buildGenderItems()
        viewState.initializeScreen(criteria, genderItems, genderItems.findSelectedIndex())
    }

    fun saveCriteria(closeAfter: Boolean) {
        searchCriteriaDataSource.saveSearchCriteria(criteria)
        if (closeAfter) {
            viewState.finish()
        }
    }

    fun onGLookTargetClick() {
        viewState.selectGayTarget()
    }

    fun onLocationClick() {
        viewState.selectLocation(criteria.geoId)
    }

    fun onLookTargetClick() {
        viewState.selectTarget()
    }

    /**
     * The two bounds are stored as given, with no check that ageFrom is at most ageTo.
     */
    fun onAgeRangeChanged(ageFrom: Int, ageTo: Int) {
        criteria = criteria.copy(ageFrom = ageFrom, ageTo = ageTo)
        refreshApplyState()
    }

    fun onGLookTargetSelected(selectedTargetText: String?, selectedTargetId: List<Number>) {
        // Each number is truncated to an Int, so 3.0 and 3.7 both become "3", and duplicates
        // collapse into the set.
        val ids = selectedTargetId.map { it.toInt().toString() }.toSet()
        // Titles come from splitting the display text, so "A, B" gives {"A", "B"}, and null gives
        // an empty set.
        val titles = selectedTargetText?.split(", ")?.toSet() ?: emptySet()
        criteria = criteria.copy(gLookTargetIds = ids, gLookTargetTitles = titles)
        // Null or empty text makes the view show the not_chosen string instead.
        if (!selectedTargetText.isNullOrEmpty()) {
            viewState.selectedGayTargetName(selectedTargetText)
        } else {
            viewState.selectedGayTarget(R.string.not_chosen)
        }
        refreshApplyState()
    }

    fun onLocationSelected(selectedLocationText: String, selectedLocationId: Int) {
        criteria = criteria.copy(geoId = selectedLocationId, lookGeoLocation = selectedLocationText)
        viewState.selectedLocation(selectedLocationText)
        refreshApplyState()
    }

    fun onGenderSelected(gender: Gender) {
        // An item is checked only if its gender equals the chosen one; if the list holds no item
        // for that gender, no item is checked.
        val mappedGenders = genderItems.map {
            it.copy(isChecked = it.gender == gender)
        }
        genderItems = mappedGenders.toMutableList()
        criteria = criteria.copy(gender = gender)
        // Gender is persisted at once rather than through the apply button. Other pending edits
        // held in criteria stay unsaved until applied.
        searchCriteriaDataSource.saveSearchCriteria(searchCriteriaDataSource.loadSearchCriteria().copy(gender = gender))
        // Stored gender now matches criteria.gender, so gender alone never shows the save button.
        refreshApplyState()
    }

    fun onLookTargetSelected(selectedTargetText: String?, selectedTargetId: List<Number>) {
        // Same conversion as onGLookTargetSelected, so 2.0 becomes "2" and "A, B" becomes two
        // titles.
        val ids = selectedTargetId.map { it.toInt().toString() }.toSet()
        val titles = selectedTargetText?.split(", ")?.toSet() ?: emptySet()
        criteria = criteria.copy(lookTargetIds = ids, lookTargetTitles = titles)
        if (!selectedTargetText.isNullOrEmpty()) {
            viewState.selectedTargetName(selectedTargetText)
        } else {
            viewState.selectedTarget(R.string.not_chosen)
        }
        refreshApplyState()
    }

    private fun refreshApplyState() {
        // This compares by value against a fresh load, so changing ageFrom and then setting it
        // back hides the button again.
        if (criteria == searchCriteriaDataSource.loadSearchCriteria()) {
            viewState.hideSaveButton()
        } else {
            viewState.showSaveButton()
        }
    }

    private fun buildGenderItems() {
        val selectedGender = criteria.gender
        // A Male profile gets the _m labels, and any other profile gender gets the _f labels.
        if (myProfileDataSource.getMyProfile().gender == Gender.Male) {
            genderItems.add(GenderItem(Gender.Male, R.string.search_criteria_switcher_look_gender_item_male_m,
                    selectedGender == Gender.Male))
            genderItems.add(GenderItem(Gender.Female, R.string.search_criteria_switcher_look_gender_item_female_m,
                    selectedGender == Gender.Female))
        } else {
            genderItems.add(GenderItem(Gender.Male, R.string.search_criteria_switcher_look_gender_item_male_f,
                    selectedGender == Gender.Male))
            genderItems.add(GenderItem(Gender.Female, R.string.search_criteria_switcher_look_gender_item_female_f,
                    selectedGender == Gender.Female))
        }
        // In this flavor only the checked gender item is offered
        if (buildConfigDataSource.getFlavor() is BuildConfigDataSource.Flavors.Bratevan) {
            // If criteria.gender matches neither item, both items are removed here and the list
            // ends up empty.
            val uncheckedItems = genderItems.filter { !it.isChecked }
            genderItems.removeAll(uncheckedItems)
        }
    }
}

/**
 * For [unchecked, checked] this returns 1, and for an empty or all-unchecked list it returns 0.
 */
fun List<GenderItem>.findSelectedIndex(): Int {
    val index = this.indexOfFirst { it.isChecked }
    return if (index >= 0) index else 0
}
