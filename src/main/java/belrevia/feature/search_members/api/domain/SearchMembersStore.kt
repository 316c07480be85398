package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_members.api.domain.models.SearchMember

/**
 * The members that match the member's search criteria, loaded page by page, and the quick
 * filters of the search screen.
 */
interface SearchMembersStore : Store<SearchMembersStore.Intent, SearchMembersStore.State, SearchMembersStore.Label> {

    sealed class Intent {
        data object Refresh : Intent()
        data object NextPage : Intent()
        data object Filter : Intent()
        data object SwitchLocationAll : Intent()
        data object SwitchLocationNearby : Intent()
        data object SwitchActiveAll : Intent()
        data object SwitchActiveRecently : Intent()
        data object SwitchActiveOnline : Intent()
        data class LocationNearbySuccess(val latitude: Double, val longitude: Double) : Intent()
        data class ShowMember(val memberId: Int) : Intent()
        data class PromoRouteById(val target: PromoTarget) : Intent()
        data object Exit : Intent()
    }

    data class State(
        /** Null until the saved criteria are read. */
        val criteria: SearchCriteriaData? = null,
        val members: List<SearchMember> = emptyList(),
        /** The next page to load, from 1. */
        val page: Int = 1,
        val hasNextPage: Boolean = true,
        val isLoading: Boolean = false,
        val error: Error? = null,
    ) {
        sealed class Error {
            data object NetworkError : Error()
            data class ServiceError(val text: String) : Error()
        }
    }

    sealed class Label {
        data object NavigationBack : Label()
    }
}
