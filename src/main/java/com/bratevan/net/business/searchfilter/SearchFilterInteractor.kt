/*
 * Supplies the title and filter groups that the search filter screen reads. The title is picked
 * from two flags on the user repository: the user's own gender and the gender being sought. Each
 * filter group is fetched synchronously from the search filter repository and wrapped in a new
 * LiveData that already holds it. No state is kept between calls, so every property read goes back
 * to a repository.
 */
package com.bratevan.net.business.searchfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bratevan.net.data.myprofile.parameters.ProfileParameter
import com.bratevan.net.data.searchfilter.SearchFilterStringResourcesProvider
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.myprofile.ParametersRepository
import com.bratevan.net.repositories.searchfilter.SearchFilterRepository
import com.bratevan.net.repositories.user.UserRepository

/**
 * Interactor for search filter
 */
class SearchFilterInteractor(
    private val searchFilterRepository: SearchFilterRepository,
    private val userRepository: UserRepository,
    private val parametersRepository: ParametersRepository,
    private val searchFilterStringResourcesProvider: SearchFilterStringResourcesProvider,
    private val schedulersProvider: SchedulersProvider
) {

    fun testDb() {
        val profileParameter = ProfileParameter()
        profileParameter.id = 123L
    }

    /**
     * Two flags give four cases. isMale true with isLookingForWoman true yields the
     * man-seeking-woman title, and isMale false with isLookingForWoman false yields the
     * woman-seeking-man title. The two mixed cases map the same way.
     */
    val suitableTitle: String
        get() {
            return if (userRepository.isMale)
                if (userRepository.isLookingForWoman)
                    searchFilterStringResourcesProvider.titleForManLookingForWoman
                else
                    searchFilterStringResourcesProvider.titleForManLookingForMan
            else
                if (userRepository.isLookingForWoman)
                    searchFilterStringResourcesProvider.titleForWomanLookingForWoman
                else
                    searchFilterStringResourcesProvider.titleForWomanLookingForMan
        }

    val personalDataGroup: LiveData<SearchFilterGroupItemUi>
        get() {
            // Assigning value directly goes through MutableLiveData.setValue, which must run on
            // the main thread. Each read returns a separate instance that already holds the group,
            // so observers of an earlier instance are not reached by a later read.
            val response = MutableLiveData<SearchFilterGroupItemUi>()
            response.value = searchFilterRepository.getPersonalDataGroup()
            return response
        }

    val appearanceGroup: LiveData<SearchFilterGroupItemUi>
        get() {
            // This is the same pattern as the personal data group: a new instance per read, filled
            // before it is returned.
            val response = MutableLiveData<SearchFilterGroupItemUi>()
            response.value = searchFilterRepository.getAppearanceGroup()
            return response
        }

    val habitsGroup: LiveData<SearchFilterGroupItemUi>
        get() {
            val response = MutableLiveData<SearchFilterGroupItemUi>()
            response.value = searchFilterRepository.getHabitsGroup()
            return response
        }

    val countryAndReligionGroup: LiveData<SearchFilterGroupItemUi>
        get() {
            val response = MutableLiveData<SearchFilterGroupItemUi>()
            response.value = searchFilterRepository.getCountryAndReligionGroup()
            return response
        }

    val additionallyDataGroup: LiveData<SearchFilterGroupItemUi>
        get() {
            val response = MutableLiveData<SearchFilterGroupItemUi>()
            response.value = searchFilterRepository.getAdditionallyDataGroup()
            return response
        }

}
