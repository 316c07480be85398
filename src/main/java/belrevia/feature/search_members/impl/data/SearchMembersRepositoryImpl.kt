/*
 * Loads one page of search results from the search API, using the criteria stored at the time of
 * the call. It turns the network members into SearchMember values with photos and distance ready
 * for display. On success it first asks the image cache for each member's avatar, then returns the
 * page with the server's next-page flag. A no_result service error becomes an empty last page, and
 * other failures pass through.
 */
package belrevia.feature.search_members.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.search.SearchResultNetwork
import belrevia.core.network.api.toEntityValue
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.SearchMembersPage
import belrevia.feature.search_members.api.domain.SearchMembersRepository
import belrevia.feature.search_members.api.domain.models.SearchMember
import kotlin.math.roundToInt

internal class SearchMembersRepositoryImpl(
    private val searchApiService: SearchApiService,
    private val myProfileDataSource: MyProfileDataSource,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val imagesCacheRepository: ImagesCacheRepository,
) : SearchMembersRepository {

    override suspend fun loadPage(page: Int): ApiResult<SearchMembersPage> {
        // Criteria are read on every call, so each page reflects what is saved at that moment,
        // even partway through a list.
        val criteria = searchCriteriaDataSource.loadSearchCriteria()
        val result = searchApiService.getSearchResult(
            page = page,
            ageFrom = criteria.ageFrom,
            ageTo = criteria.ageTo,
            geoId = criteria.geoId,
            genderId = criteria.gender.toEntityValue(),
            activeMode = when (criteria.activeType) {
                SearchCriteriaData.ActiveType.All -> 0
                SearchCriteriaData.ActiveType.OnlineOnly -> 1
                SearchCriteriaData.ActiveType.Recently -> 2
            },
            hasPhoto = when (criteria.withPhoto) {
                null -> null
                true -> 1
                false -> 0
            },
            areaMode = when (criteria.searchLocationType) {
                SearchCriteriaData.SearchLocationType.Region -> 0
                SearchCriteriaData.SearchLocationType.Nearby -> 1
            },
            radius = criteria.distance,
            hasEducation = if (criteria.withEducation) 2 else 0,
            isChildless = if (criteria.withoutChildren) 1 else 0,
        )
        return when (result) {
            is ApiResult.Success -> {
                // Units are read only on success, to format each member's distance.
                val units = myProfileDataSource.currentProfile().units
                // A missing member list gives an empty page.
                val members = result.data.members.orEmpty().map { it.toSearchMember(units) }
                // The avatars of the page are fetched ahead, so the list shows them at once.
                imagesCacheRepository.cacheImages(members.map { it.mainPhoto })
                ApiResult.Success(SearchMembersPage(members, result.data.nextPage))
            }

            // Nobody on the page: the server answers "no_result", an empty last page here.
            is ApiResult.ServiceError -> if (result.code == NO_RESULT) ApiResult.Success(SearchMembersPage(emptyList(), false)) else result
            is ApiResult.NetworkError -> result
            ApiResult.Loading -> ApiResult.Loading
        }
    }

    /**
     * Missing name and city become empty, and a missing age becomes 0. Any gender id but FEMALE,
     * null included, gives Male. online, favorite and verified are true only for 1. The avatar
     * falls back from the main photo's thumb to its full photo, then to the first listed photo,
     * then to empty.
     */
    private fun SearchResultNetwork.Member.toSearchMember(units: Units): SearchMember {
        // Each photo uses its 500x500 thumb when there is one, or else the full photo; entries
        // with neither are dropped.
        val photos = photos.orEmpty().mapNotNull { it.thumb500x500 ?: it.photo }
        return SearchMember(
            id = memberId,
            name = name.orEmpty(),
            age = age ?: 0,
            gender = if (gender?.id == FEMALE) Gender.Female else Gender.Male,
            city = city.orEmpty(),
            mainPhoto = mainPhoto?.thumb500x500 ?: mainPhoto?.photo ?: photos.firstOrNull().orEmpty(),
            photoList = photos,
            photosCount = totalPhotos,
            distance = distance?.let { km ->
                when (units) {
                    // Example: 10 km gives 10 × 0.621371 = 6.21, shown as "6 mi". Other units show
                    // the server's number followed by km, and an unknown distance gives an empty
                    // string.
                    Units.British -> "${(km * MILES_PER_KM).roundToInt()} mi"
                    else -> "$km km"
                }
            }.orEmpty(),
            isOnline = online == 1,
            isFavorite = favorite == 1,
            isVerified = verified == 1,
        )
    }

    private companion object {
        const val FEMALE = 2
        const val NO_RESULT = "no_result"
        const val MILES_PER_KM = 0.621371
    }
}
